/*
 * Binds each NewPptModel row of the plan list: a 1-based index label, one of five index icons
 * cycled by position, the model's name, and a completion icon when status is 1. The planType given
 * at construction picks the margins set on the row container at every bind.
 */
package com.qualevia.future.plan;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

public class PlanAdapter extends BaseRecyclerAdapter<NewPptModel> {
    /**
     * Layout variant, 1 or 2 as the plan fragments pass it; any other value leaves the container
     * margins as the layout or an earlier bind set them.
     */
    private int planType;

    public PlanAdapter(int type) {
        planType = type;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_new_plan;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int position, NewPptModel model) {
        // Position 0 displays "1".
        holder.setText(R.id.tv_index, "" + (position + 1));
        ViewGroup linearLayout = (ViewGroup) holder.getView(R.id.layout_plan);
        // Set on every bind because holders are reused; type 1 passes 0, 0, d330, d16 and type 2
        // passes d250, 0, d250, d16.
        if (planType == 1) {
            ViewUtils.setMargins(linearLayout, 0, 0, ResourceUtils.getDimen(R.dimen.d330), ResourceUtils.getDimen(R.dimen.d16));
        } else if (planType == 2) {
            ViewUtils.setMargins(linearLayout, ResourceUtils.getDimen(R.dimen.d250), 0, ResourceUtils.getDimen(R.dimen.d250), ResourceUtils.getDimen(R.dimen.d16));
        }

        ImageView imageView = (ImageView) holder.getView(R.id.iv_index);
        // The icon repeats every five rows, so position 7 gives 7 % 5 = 2 and shows
        // ic_plan_index3.
        int mod = position % 5;
        switch (mod) {
            case 0:
                imageView.setImageResource(R.drawable.ic_plan_index1);
                break;
            case 1:
                imageView.setImageResource(R.drawable.ic_plan_index2);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_plan_index3);
                break;
            case 3:
                imageView.setImageResource(R.drawable.ic_plan_index4);
                break;
            case 4:
                imageView.setImageResource(R.drawable.ic_plan_index5);
                break;
            default:
                break;
        }
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(model.name);

        if (model.status == 1) {
            Drawable drawable = AppContext.getContext().getResources().getDrawable(R.drawable.ic_status_comp);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_name.setCompoundDrawables(null, null, drawable, null);
            tv_name.setCompoundDrawablePadding(8);
        } else {
            // A recycled holder may still carry the icon of a completed item, so it is cleared
            // here.
            tv_name.setCompoundDrawables(null, null, null, null);
        }
    }
}
