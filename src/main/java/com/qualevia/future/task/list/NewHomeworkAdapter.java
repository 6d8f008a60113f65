/*
 * Binds homework entries (NewPptModel) to adapter_new_homework rows. Each row gets a margin preset
 * chosen at construction, a 1-based number over five cycling index images, the deadline formatted
 * by DateUtils, a status line, and the name, with a completion icon when the item is submitted. A
 * status of 1 means submitted, 2 means reviewed, and any other value means not submitted.
 */
package com.qualevia.future.task.list;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

/**
 * 作业适配器
 */
public class NewHomeworkAdapter extends BaseRecyclerAdapter<NewPptModel> {

    /**
     * Margin preset: 1 and 2 set fixed margins, and any other value leaves the row's margins as
     * they are.
     */
    private int mode;

    public NewHomeworkAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    protected void bindItem(final ItemViewHolder holder, int position, final NewPptModel item) {
        // Mode 1 passes 0, 0, d330, d16 and mode 2 passes d250, 0, d250, d16 to
        // ViewUtils.setMargins.
        ViewGroup layout = holder.getView(R.id.layout_homework);
        if (mode == 1) {
            ViewUtils.setMargins(layout, 0, 0, ResourceUtils.getDimen(R.dimen.d330), ResourceUtils.getDimen(R.dimen.d16));
        } else if (mode == 2) {
            ViewUtils.setMargins(layout, ResourceUtils.getDimen(R.dimen.d250), 0, ResourceUtils.getDimen(R.dimen.d250), ResourceUtils.getDimen(R.dimen.d16));
        }

        holder.setText(R.id.tv_index, "" + (position + 1));
        // The label reads "deadline:" followed by endTime in DateUtils' short date-time format.
        holder.setText(R.id.tv_end_time, "时限：" + DateUtils.formatShortDateTime(item.endTime));
        if (item.status == 1) {//已交
            holder.setText(R.id.tv_status, "状态：已交");
        } else if (item.status == 2) {//已批阅
            holder.setText(R.id.tv_status, "状态：已批阅");
        } else {//没交
            holder.setText(R.id.tv_status, "状态：未交");
        }
        ImageView ivIndex = holder.getView(R.id.iv_index);
        // Same five-image cycle as the class-activity rows: positions 0 and 5 both show index1.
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

        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.name);
        // Only status 1 gets the icon. Status 2 (reviewed) shows its text but no icon.
        if (item.status == 1) {
            Drawable drawable = AppContext.getContext().getResources().getDrawable(R.drawable.ic_status_comp);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first. Without this step the icon has empty bounds and does not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, drawable, null);
            // Leaves a gap of 8 pixels between the name text and the icon.
            tvName.setCompoundDrawablePadding(8);
        } else {
            // Rows are reused, so the icon must be cleared here. Otherwise a row that was last
            // bound to a submitted item would keep its icon.
            tvName.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_new_homework;
    }
}
