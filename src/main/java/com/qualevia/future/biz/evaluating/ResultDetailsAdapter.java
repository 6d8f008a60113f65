/*
 * Lays out evaluation result details in three row kinds chosen by item type: 0 is a section
 * header, 1 a row with number and score, and 2 the same row plus fluency and integrity.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.R;
import com.qualevia.future.model.OralResultDetailsModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class ResultDetailsAdapter extends BaseMultiItemQuickAdapter<OralResultDetailsModel, BaseViewHolder> {

    public ResultDetailsAdapter(List<OralResultDetailsModel> data) {
        super(data);
        addItemType(0, R.layout.def_section_head);
        addItemType(1, R.layout.def_section_item);
        addItemType(2, R.layout.def_section_items);

    }

    @Override
    protected void convert(BaseViewHolder helper, OralResultDetailsModel item) {
        // Types 1 and 2 read getEvaluationBean(), so items of those types must carry one. Scores
        // are rounded with Math.round, so 86.5 shows as 87 and 86.4 as 86.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.header, item.getAnswer());
                helper.setText(R.id.more,item.getNum());
                break;
            case 1:
                helper.setText(R.id.number, item.getEvaluationBean().getNumber() + "");
                helper.setText(R.id.score, Math.round(item.getEvaluationBean().getScore()) + "");

                break;
            case 2:
                // Fluency and integrity get a unit suffix after rounding, while number and score
                // are shown bare.
                helper.setText(R.id.fluency, Math.round(item.getEvaluationBean().getFluency()) + "分");
                helper.setText(R.id.integrity, Math.round(item.getEvaluationBean().getIntegrity()) + "分");
                helper.setText(R.id.number, item.getEvaluationBean().getNumber() + "");
                helper.setText(R.id.score, Math.round(item.getEvaluationBean().getScore()) + "");
                break;
        }
    }
}
