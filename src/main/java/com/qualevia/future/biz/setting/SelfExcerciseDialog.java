package com.qualevia.future.biz.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.model.SelfPracticeModel;
import com.qualevia.future.utils.AppConfig;

/**
 * Introduces a self-practice on a knowledge point (selfPractice/api/answerQuestionIntroduction or
 * the page's onSelfPracticeData): subject, knowledge point, number of questions and time limit;
 * "开始练习" opens the practice's questions page.
 */
public class SelfExcerciseDialog extends BaseFragment {

    public static SelfExcerciseDialog newInstance(SelfPracticeModel model) {
        SelfExcerciseDialog dialog = new SelfExcerciseDialog();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_self_exercise, container, false);
        SelfPracticeModel model = (SelfPracticeModel) getArguments().getSerializable("model");
        ((TextView) view.findViewById(R.id.tv_content)).setText(model.subject_name + " · " + model.knowledge_simple_name
                + "\n题目数：" + model.question_count + "  限时：" + model.limit_time);
        view.findViewById(R.id.tv_start).setOnClickListener(v -> {
            NormalWebViewActivity.launch(getActivity(), AppConfig.selfPracticeQuestionsUrl + model.knowledge_id);
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
