/*
 * Binds one mixed list of grade, version and material models to a single name-row layout, taking
 * the text from whichever of the three types the item is. The item's check flag then picks a
 * selected or an unselected background and text colour, so the same adapter can serve any of the
 * three pickers.
 */
package com.qualevia.future.biz.evaluating;

import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.model.OralGradeModel;
import com.qualevia.future.model.OralMaterialModel;
import com.qualevia.future.model.OralVersionModel;
import com.qualevia.future.utils.AppContext;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChangeVersionAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {

    public ChangeVersionAdapter(List<Object> data) {
        super(R.layout.change_version_item,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TextView textView = helper.getView(R.id.tv_item_name);

        // Stays false for an item that is none of the three model types, so such a row gets the
        // unselected style and its text is left as it was.
        boolean isCheck = false;

        if (item instanceof OralGradeModel){
           OralGradeModel oralGradeModel = (OralGradeModel) item;
            textView.setText(oralGradeModel.getName());
            isCheck = oralGradeModel.isCheck();
        }else if (item instanceof OralVersionModel){
            OralVersionModel oralVersionModel = (OralVersionModel) item;
            textView.setText(oralVersionModel.getName());
            isCheck = oralVersionModel.isCheck();
        }else if (item instanceof OralMaterialModel){
            OralMaterialModel oralMaterialModel = (OralMaterialModel) item;
            textView.setText(oralMaterialModel.getName());
            isCheck = oralMaterialModel.isCheck();
        }

        // Both branches set the background and the colour, because rows are reused and would
        // otherwise keep the previous item's style.
        if (isCheck){
            textView.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.change_version_bg_y));
            textView.setTextColor(AppContext.getContext().getResources().getColor(R.color.orange));
        }else {
            textView.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.change_version_bg_n));
            textView.setTextColor(AppContext.getContext().getResources().getColor(R.color.black));
        }
    }
}
