/*
 * Shows one answer-card cell for each QuestionNumModel in oral_card_item_content. A finished
 * question gets the answer_true icon and a green number; an unfinished one gets the answer_false
 * icon and a gray3 number.
 */
package com.qualevia.future.biz.inclass;

import com.qualevia.future.R;
import com.qualevia.future.model.QuestionNumModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OralCardAdapter extends BaseQuickAdapter<QuestionNumModel, BaseViewHolder> {
    public OralCardAdapter(List<QuestionNumModel> data) {
        super(R.layout.oral_card_item_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionNumModel item) {
        // Both branches set the icon and the color, so a recycled cell never keeps the previous
        // question's state.
        if (item.isFinish()) {
            helper.setImageResource(R.id.iv, R.drawable.answer_true);
            helper.setTextColorRes(R.id.tv, R.color.green);
        } else {
            helper.setImageResource(R.id.iv, R.drawable.answer_false);
            helper.setTextColorRes(R.id.tv, R.color.gray3);
        }
        // The count is turned into a string by concatenation before it is set as the cell's text.
        helper.setText(R.id.tv, item.getCount() + "");
    }
}
