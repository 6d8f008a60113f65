/*
 * Shows a list of OralExpandModel items, setting each row only to the item's klName in the
 * tv_expand_name view of the expand item layout.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.R;
import com.qualevia.future.model.OralExpandModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OralExpandAdapter extends BaseQuickAdapter<OralExpandModel, BaseViewHolder> {

    public OralExpandAdapter(List<OralExpandModel> data) {
        super(R.layout.oral_expand_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OralExpandModel item) {
        helper.setText(R.id.tv_expand_name, item.getKlName());
    }
}
