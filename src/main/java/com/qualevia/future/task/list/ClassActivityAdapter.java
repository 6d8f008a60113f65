/*
 * Binds each NewPptModel of a class-activity list to a row of adapter_class_activity. The row gets
 * margins chosen by the view mode passed at construction, a 1-based number over one of five
 * cycling index images, the item's name, and an icon picked by the item's type.
 * BaseRecyclerAdapter calls bindItem for each row and getItemLayoutId for the layout to inflate.
 */
package com.qualevia.future.task.list;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

public class ClassActivityAdapter extends BaseRecyclerAdapter<NewPptModel> {

    /**
     * Margin preset fixed at construction. Only the values 1 and 2 change the row's margins.
     */
    private int viewMode;


    public ClassActivityAdapter(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    protected void bindItem(final ItemViewHolder holder, int position, final NewPptModel item) {
        ViewGroup layout = holder.getView(R.id.layout_homework);
        // Mode 1 passes 0, 0, d330, d16 and mode 2 passes d250, 0, d250, d16. Any other mode skips
        // the call, so the row keeps whatever margins it already had.
        if (viewMode == 1) {
            ViewUtils.setMargins(layout, 0, 0, ResourceUtils.getDimen(R.dimen.d330), ResourceUtils.getDimen(R.dimen.d16));
        } else if (viewMode == 2) {
            ViewUtils.setMargins(layout, ResourceUtils.getDimen(R.dimen.d250), 0, ResourceUtils.getDimen(R.dimen.d250), ResourceUtils.getDimen(R.dimen.d16));
        }

        holder.setText(R.id.tv_index, "" + (position + 1));
        ImageView ivIndex = holder.getView(R.id.iv_index);
        // The five index images repeat in order. For example, position 7 gives 7 % 5 = 2, so the
        // row labelled 8 shows ic_homework_index3.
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

        ImageView ivActivityType = holder.getView(R.id.iv_activity_type);
        // Type 0 shows the task icon, and every other type value shows the card icon.
        if (item.type == 0) {
            ivActivityType.setImageResource(R.drawable.ic_class_task_big);
        } else {
            ivActivityType.setImageResource(R.drawable.ic_class_card_big);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_class_activity;
    }
}
