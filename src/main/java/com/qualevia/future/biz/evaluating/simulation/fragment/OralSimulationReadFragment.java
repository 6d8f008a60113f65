package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.qualevia.future.R;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationDetailsActivity;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationRequestFactory;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationResultModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.CusSeekBar;
import com.qualevia.future.view.shape.layout.ShapeLinearLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * 朗读: one passage read aloud. The recording is uploaded by the activity, then scored on the
 * server (onPartialResult, onDetailResult); the page shows the score with fluency and integrity,
 * and the original button plays the student's recording back.
 */
public class OralSimulationReadFragment extends OralRecordListener implements OralSimulationView {

    TextView tv_tigan;
    TextView tv_ti_num;
    CircleRecordView sv_record;
    CheckBox iv_player;
    CusSeekBar cusSeekBar;
    LinearLayout llTile;
    GifImageView ivOriginal;
    LinearLayout llBottom;
    LinearLayout llCnegjiTitle;
    LinearLayout dengji;
    ImageView ivEmpty;
    ShapeTextView tvNoStart;
    RelativeLayout rlEmpty;
    CircularProgressView progressView;
    TextView tvCompleteScore;
    ProgressBar pbComplete;
    TextView tvSmoothScore;
    ProgressBar pbSmooth;
    ShapeLinearLayout llScoreDetails;
    TextView tvLeft1;
    TextView tvRightAnwer;
    TextView tvLeft2;
    TextView tvRightJiexi;
    NestedScrollView nestScroll;
    TextView tv_right_answer_text;

    private OralSimulationDetailsModel.EvaluationBean.QuestionListBean question;
    private OralSimulationDetailsActivity activity2;
    private OralSimulationPresenterImpl presenter;
    private int durationSeconds;

    public static OralSimulationReadFragment newInstance(int count, OralSimulationDetailsModel.EvaluationBean.QuestionListBean item) {
        OralSimulationReadFragment fragment = new OralSimulationReadFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuestionListBeanRead", item);
        bundle.putInt("TiNum", count);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oral_simulation_read;
    }

    @Override
    protected void initView(View view) {
        activity2 = (OralSimulationDetailsActivity) getActivity();
        question = getArguments().getParcelable("QuestionListBeanRead");
        presenter = new OralSimulationPresenterImpl(this, this);
        tv_ti_num.setText("朗读(共" + getArguments().getInt("TiNum") + "个大题,每题" + question.getScore() + "分");
        tv_tigan.setText(StringUtils.formatText(question.getQuestionLatexContent().getQstcContentTxt()));
        tvRightAnwer.setVisibility(View.GONE);
        sv_record.setStartBitmap(R.drawable.record_n);
        sv_record.setStopBitmap(R.drawable.record_no_click);
        sv_record.setArcColor(ContextCompat.getColor(getActivity(), R.color.discuss_all_color));
        sv_record.setDuration(question.getAnswerTime() > 0 ? question.getAnswerTime() : 60);
        sv_record.setStopListener(this::stopRecording);
        iv_player.setOnCheckedChangeListener(this::onPlayerChecked);
        showScore();
    }

    private void onPlayerChecked(CompoundButton button, boolean checked) {
        if (TextUtils.isEmpty(question.getQstAttachUrl())) {
            return;
        }
        String url = AppConfig.mediaBaseUrl + question.getQstAttachUrl();
        iv_player.setBackground(getResources().getDrawable(checked ? R.drawable.oral_simulation_player_y : R.drawable.oral_simulation_player_n));
        if (checked) {
            activity2.startPlayer(url);
            cusSeekBar.resume();
        } else {
            activity2.pausePlayer(url);
            cusSeekBar.pause();
        }
    }

    void onClick(View view) {
        if (view.getId() == R.id.sv_record) {
            if (sv_record.getRecord()) {
                stopRecording();
            } else if (question.getAnswerList() == null) {
                iv_player.setChecked(false);
                activity2.stopPlayer();
                activity2.startRecordAudio();
                sv_record.startRecord();
            }
        } else if (view.getId() == R.id.iv_original && question.getAnswerList() != null) {
            activity2.startPlayer(AppConfig.resourceBaseUrl + question.getAnswerList().get(0).getVoiceAnswerPath());
        }
    }

    private void stopRecording() {
        sv_record.stopRecord();
        activity2.showLoadingView("");
        activity2.stopRecordAudio();
    }

    @Override
    public void onPartialResult(String url) {
        presenter.loadDetail(OralSimulationRequestFactory.buildVoiceAnswerBody(question.getId(), url, question.getQstId(), question.getEvaluationQstId()));
    }

    @Override
    public void onDetailResult(OralSimulationResultModel model) {
        activity2.dismissProgressView();
        if (model != null) {
            ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean> answers = new ArrayList<>();
            answers.add(StringUtils.convert(model, OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean.class));
            question.setAnswerList(answers);
            showScore();
            activity2.setDispatch(false, true);
            activity2.toResultActivity();
        } else {
            sv_record.reset();
        }
    }

    /** The score of an answered passage; before that, the empty view and the record button. */
    private void showScore() {
        boolean answered = question.getAnswerList() != null;
        rlEmpty.setVisibility(answered ? View.GONE : View.VISIBLE);
        progressView.setVisibility(answered ? View.VISIBLE : View.GONE);
        llScoreDetails.setVisibility(answered ? View.VISIBLE : View.GONE);
        nestScroll.setVisibility(answered ? View.VISIBLE : View.GONE);
        sv_record.setIsClick(!answered);
        ivOriginal.setImageResource(answered ? R.drawable.original_n : R.drawable.original_no_click);
        if (answered) {
            OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean answer = question.getAnswerList().get(0);
            progressView.setText(new BigDecimal(answer.getAnswerScore()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            progressView.setProgress((int) (answer.getAnswerScore() / question.getScore() * 100));
            tvCompleteScore.setText(Math.round(answer.getVoiceIntegrity()) + "分");
            pbComplete.setProgress((int) Math.round(answer.getVoiceIntegrity()));
            tvSmoothScore.setText(Math.round(answer.getVoiceFluency()) + "分");
            pbSmooth.setProgress((int) Math.round(answer.getVoiceFluency()));
            tv_right_answer_text.setText(StringUtils.formatText(question.getQuestionLatexContent().getQstcAnswerTxt()));
            tvRightJiexi.setText(StringUtils.formatText(question.getQuestionLatexContent().getQstcAnalyticTxtOne()));
        }
    }

    @Override
    public boolean canRecord() {
        // nothing to listen to first: the passage is read at once
        return true;
    }

    @Override
    public void onRecordStart() {
        iv_player.setChecked(false);
        cusSeekBar.reset();
        cusSeekBar.setProgress(0);
    }

    @Override
    public void onProgress(int duration, int type) {
        durationSeconds = duration;
        if (iv_player.isChecked()) {
            HandlerUtil.postMain(() -> cusSeekBar.setDuration(durationSeconds * 1000));
        } else if (type == 4) {
            HandlerUtil.postMain(() -> cusSeekBar.setTime(durationSeconds * 1000));
        }
    }

    @Override
    public void onRecordStop() {
        if (sv_record.getRecord()) {
            sv_record.reset();
        }
        if (iv_player.isChecked()) {
            iv_player.setChecked(false);
            cusSeekBar.pause();
        }
    }

    @Override
    public void onVolumeChanged(int page, int child) {
        if (child == -1) {
            activity2.setDispatch(question.getAnswerList() == null, false);
        }
    }

    @Override
    public void onCompletion(String url) {
        iv_player.setChecked(false);
        cusSeekBar.reset();
        cusSeekBar.setProgress(0);
    }

    @Override
    public void onSubmitResult(OralSimulationResultModel model) {
    }

    @Override
    public void onScoreResult(OralSimulationResultModel model) {
    }

    @Override
    public void onRecordResult(OralSimulationResultModel model) {
    }
}
