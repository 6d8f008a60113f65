/*
 * Renders OralSimulationModel rows. The question type string picks a label text and an icon for
 * tv_ti_sort, and the item's score string goes to tv_ti_score. The icon is drawn to the left of
 * the label, with a gap read from a dimension resource.
 */
package com.qualevia.future.biz.evaluating.simulation;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.model.OralSimulationModel;
import com.qualevia.future.utils.AppContext;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OralSimulationAdapter extends BaseQuickAdapter<OralSimulationModel, BaseViewHolder> {



    public OralSimulationAdapter(List<OralSimulationModel> data) {
        super(R.layout.oral_simulation_item, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, OralSimulationModel item) {
        TextView tv_ti_sort = holder.getView(R.id.tv_ti_sort);
        Drawable drawable = null;
        // Types "1" to "4" each set their own label and icon. Any other value shows the type "1"
        // icon and sets no label text, so the view keeps whatever text it already had.
        switch (item.getQuestionsType()) {
            case "1":
                tv_ti_sort.setText("听后选择");
                drawable = AppContext.getContext().getResources().getDrawable(com.qualevia.future.R.drawable.oral_simulation_chose);
                break;
            case "2":
                tv_ti_sort.setText("听后记录");
                drawable = AppContext.getContext().getResources().getDrawable(com.qualevia.future.R.drawable.oral_simulation_record);
                break;
            case "3":
                tv_ti_sort.setText("朗读");
                drawable = AppContext.getContext().getResources().getDrawable(com.qualevia.future.R.drawable.oral_simulation_read);
                break;
            case "4":
                tv_ti_sort.setText("听后回答");
                drawable = AppContext.getContext().getResources().getDrawable(com.qualevia.future.R.drawable.oral_simulation_answer);
                break;
            default:
                drawable = AppContext.getContext().getResources().getDrawable(com.qualevia.future.R.drawable.oral_simulation_chose);
                break;
        }

        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to the
        // minimum size first; a drawable with empty bounds would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_ti_sort.setCompoundDrawables(drawable,null,null,null);
        // The d7 dimension is read in pixels, which is what setCompoundDrawablePadding expects.
        tv_ti_sort.setCompoundDrawablePadding(AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d7));
        holder.setText(com.qualevia.future.R.id.tv_ti_score,item.getScore());
    }



}
