/*
 * Builds a sectioned question list in which header rows show two texts and content rows show a
 * done or not-done mark. Both kinds of row are cast to QuestionNumModel, so every entry in the
 * list must be one.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.R;
import com.qualevia.future.model.QuestionNumModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

public class QuestionNumAdapter extends BaseSectionQuickAdapter {


    public QuestionNumAdapter(List data) {
        super(R.layout.oral_card_item_head, data);
        //注册内容条目的布局
        setNormalLayout(R.layout.oral_card_item_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertAnswer(helper, (QuestionNumModel) item);
    }

    /**
     * The cast gives the argument the static type QuestionNumModel, so Java picks the more
     * specific overload below and this call does not recurse.
     */
    @Override
    protected void convertHeader(BaseViewHolder helper, SectionEntity item) {
        convertHeader(helper, (QuestionNumModel) item);
    }

    protected void convertHeader(BaseViewHolder helper, QuestionNumModel item) {
        helper.setText(R.id.header, item.getObject())
                .setText(R.id.more, item.getAnswer());
    }

    protected void convertAnswer(BaseViewHolder helper, QuestionNumModel data) {
        // The icon and the colour are set in both branches, so a reused row never keeps the
        // previous item's mark.
        if (data.isFinish()) {
            helper.setImageResource(R.id.iv, R.drawable.answer_true);
            helper.setTextColorRes(R.id.tv, R.color.green);
        } else {
            helper.setImageResource(R.id.iv, R.drawable.answer_false);
            helper.setTextColorRes(R.id.tv, R.color.gray3);
        }
        helper.setText(R.id.tv, data.getObject());
    }
}
