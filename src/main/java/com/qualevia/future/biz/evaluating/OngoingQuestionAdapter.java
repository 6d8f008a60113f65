package com.qualevia.future.biz.evaluating;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualevia.future.R;
import com.qualevia.future.model.OngoingModel;

/**
 * One page per oral question: its number among all questions and its text. The colour helpers
 * grade a pronunciation score as 优 (85 and up), 良 (70), 中 (60) or 差.
 */
public class OngoingQuestionAdapter extends BaseQuickAdapter<OngoingModel, BaseViewHolder> {
    private int total;

    public OngoingQuestionAdapter() {
        super(R.layout.item_ongoing_question);
    }

    /** The counts of the three question kinds; their sum is the number of questions shown. */
    public void setQuestionCounts(int typeOneCount, int typeTwoCount, int otherCount) {
        total = typeOneCount + typeTwoCount + otherCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, OngoingModel item) {
        holder.setText(R.id.tv_question_index, (getItemPosition(item) + 1) + "/" + total);
        String text = item.getQuestionContent() == null ? "" : item.getQuestionContent().getQstcContentTxt();
        holder.setText(R.id.tv_question_content, text == null ? "" : Html.fromHtml(text));
    }

    /** The HTML colour of a pronunciation score. */
    public static String getScoreColor(Double score) {
        double s = score == null ? 0 : score;
        return s >= 85 ? "#43A047" : s >= 70 ? "#1E88E5" : s >= 60 ? "#FDD835" : "#F4511E";
    }

    public static String pronunciationColor(Double score) {
        return getScoreColor(score);
    }
}
