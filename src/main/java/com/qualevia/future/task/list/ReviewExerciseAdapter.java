/*
 * Binds consolidation exercises (NewPptModel) to adapter_review_exercise rows, filling in the
 * name, a 1-based number, the deadline and a two-state status. It also picks one of five index
 * images by position. The margins on layout_exercise follow the mode given at construction.
 */
package com.qualevia.future.task.list;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualevia.future.R;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

/**
 * 巩固适配器
 */
public class ReviewExerciseAdapter extends BaseRecyclerAdapter<NewPptModel> {
    /**
     * Margin preset fixed at construction. Only 1 and 2 change the margins.
     */
    private int mode;

    public ReviewExerciseAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    protected void bindItem(final ItemViewHolder holder, int position, final NewPptModel item) {
        ViewGroup layout = holder.getView(R.id.layout_exercise);
        // Mode 1 passes 0, 0, d330, d16 and mode 2 passes d250, 0, d250, d16. Other modes keep the
        // row's current margins.
        if (mode == 1) {
            ViewUtils.setMargins(layout, 0, 0, ResourceUtils.getDimen(R.dimen.d330), ResourceUtils.getDimen(R.dimen.d16));
        } else if (mode == 2) {
            ViewUtils.setMargins(layout, ResourceUtils.getDimen(R.dimen.d250), 0, ResourceUtils.getDimen(R.dimen.d250), ResourceUtils.getDimen(R.dimen.d16));
        }

        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_index, "" + (position + 1));
        holder.setText(R.id.tv_end_time, "时限：" + DateUtils.formatShortDateTime(item.endTime));
        // Only two states are shown here: status 1 reads submitted, and every other value,
        // including 2, reads not submitted.
        if (item.status == 1) {
            holder.setText(R.id.tv_status, "状态：已交");
        } else {
            holder.setText(R.id.tv_status, "状态：未交");
        }
        ImageView ivIndex = holder.getView(R.id.iv_index);
        // position % 5 picks the image, so rows 1 to 5 and rows 6 to 10 show the same sequence.
        switch (position % 5) {
            case 0:
                ivIndex.setImageResource(R.drawable.ic_homework_index1);
                break;
            case 1:
                ivIndex.setImageResource(R.drawable.ic_homework_index2);
                break;
            case 2:
                ivIndex.setImageResource(R.drawable.ic_homework_index3);
                break;
            case 3:
                ivIndex.setImageResource(R.drawable.ic_homework_index4);
                break;
            case 4:
                ivIndex.setImageResource(R.drawable.ic_homework_index5);
                break;
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_review_exercise;
    }
}
