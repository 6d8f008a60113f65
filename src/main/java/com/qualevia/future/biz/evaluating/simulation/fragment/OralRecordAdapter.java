/*
 * Shows each answer entry of a question as a numbered row with a text field and reports what the
 * user types back to OnAnswerChangedListener. convert fills the field from the entry's listen
 * answer; only a row with no stored answer gets an AnswerTextWatcher, which forwards each edit
 * with the row's position. The entry's isClick flag then enables or disables the field.
 * setListener has to be called before typing starts in an empty row, because the watcher calls the
 * listener without a null check.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.qualevia.future.R;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OralRecordAdapter extends BaseQuickAdapter<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean, BaseViewHolder> {

    private OnAnswerChangedListener listener;

    public void setListener(OnAnswerChangedListener listener) {
        this.listener = listener;
    }

    public OralRecordAdapter(List<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean> data) {
        super(R.layout.oral_simulation_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean item) {
        EditText editText = helper.getView(R.id.et_content);
        // Labels are 1-based: adapter position 0 shows "1." and position 4 shows "5.".
        helper.setText(R.id.tv_order, (helper.getAdapterPosition() + 1) + ".");

        // An empty stored answer clears the field and starts reporting edits; a non-empty one is
        // shown as given, and its edits are not reported.
        if (TextUtils.isEmpty(item.getListenAnswer())) {
            editText.setText("");
            AnswerTextWatcher mWatcher = new AnswerTextWatcher(helper);
            editText.addTextChangedListener(mWatcher);

        } else {
            editText.setText(item.getListenAnswer());
        }

        // Only isClick 0 leaves the field editable; any other value disables it.
        if (item.isClick() == 0) {
            editText.setClickable(true);
            editText.setEnabled(true);
        } else {
            editText.setClickable(false);
            editText.setEnabled(false);
        }

    }


    class AnswerTextWatcher implements TextWatcher {
        private BaseViewHolder holder;

        public AnswerTextWatcher(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                // The position is read when the text changes, not when the row was bound, so it
                // follows the row if items shift.
                listener.onAnswerChanged(holder.getAdapterPosition(), s.toString());
            }
        }
    }

    public interface OnAnswerChangedListener {
        void onAnswerChanged(int position, String answer);
    }

}
