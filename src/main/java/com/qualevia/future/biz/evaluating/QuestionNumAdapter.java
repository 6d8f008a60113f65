package com.qualevia.future.biz.evaluating;

import com.qualevia.future.R;
import com.qualevia.future.model.QuestionNumModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Sectioned adapter: header rows use the head layout, content rows the answer-card layout.
 */
public class QuestionNumAdapter extends d.f.a.a.a.d_2 {


    public QuestionNumAdapter(List data) {
        super(R.layout.oral_card_item_head, data);
        //注册内容条目的布局
        e(R.layout.oral_card_item_content);
    }


    @Override
    protected void a(BaseViewHolder helper, Object item) {
        convertAnswer(helper, (QuestionNumModel) item);
    }

    @Override
    protected void a(BaseViewHolder helper, d.f.a.a.a.f.c_2 item) {
        convertHeader(helper, (QuestionNumModel) item);
    }

    protected void convertHeader(BaseViewHolder helper, QuestionNumModel item) {
        helper.setText(R.id.header, item.getObject())
                .setText(R.id.more, item.getAnswer());
    }

    protected void convertAnswer(BaseViewHolder helper, QuestionNumModel data) {
        // Finished questions get the tick image and green text, others the cross image and gray
        // text.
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
