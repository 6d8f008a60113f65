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

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.qualevia.future.R;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationDetailsActivity;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationRequestFactory;
import com.qualevia.future.biz.evaluating.simulation.QuestionAdapter;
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
import java.util.List;

/**
 * 听后回答: after the recording, each small question is answered by voice on its own page. The
 * activity uploads each recording, the server scores it (onPartialResult, onSubmitResult), and
 * once every small question has its score the exam moves on.
 */
public class OralSimulationAnswerFragment extends OralRecordListener implements OralSimulationView, QuestionAdapter.QuestionListener {

    ViewPager2 viewPager2;
    TextView tv_introduce;
    TextView tv_ti_num;
    CheckBox iv_player;
    CusSeekBar cusSeekBar;
    LinearLayout llTile;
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
    TextView tvRightAnwerText;

    private OralSimulationDetailsModel.EvaluationBean.QuestionListBean question;
    private List<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean> children = new ArrayList<>();
    private OralSimulationDetailsActivity activity2;
    private OralSimulationPresenterImpl presenter;
    private QuestionAdapter questionAdapter;
    private CircleRecordView recordView;
    private int currentIndex;
    private int durationSeconds;
    private boolean recorded;

    public static OralSimulationAnswerFragment newInstance(int count, OralSimulationDetailsModel.EvaluationBean.QuestionListBean item) {
        OralSimulationAnswerFragment fragment = new OralSimulationAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuestionListBeanAnswer", item);
        bundle.putInt("TiNum", count);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oral_simulation_chose;
    }

    @Override
    protected void initView(View view) {
        activity2 = (OralSimulationDetailsActivity) getActivity();
        question = getArguments().getParcelable("QuestionListBeanAnswer");
        presenter = new OralSimulationPresenterImpl(this, this);
        tv_ti_num.setText("听后回答(共" + getArguments().getInt("TiNum") + "个大题,每题" + question.getScore() + "分");
        tv_introduce.setText(StringUtils.formatText(question.getQuestionLatexContent().getQstcContentTxt()));
        tvRightAnwer.setVisibility(View.GONE);
        if (question.getChildQuestionList() != null) {
            children = question.getChildQuestionList();
        }
        questionAdapter = new QuestionAdapter(R.layout.oral_simulation_answer_item, children, "4");
        questionAdapter.setListener(this);
        questionAdapter.addChildClickViewIds(R.id.sv_record, R.id.iv_original);
        questionAdapter.setOnItemChildClickListener((adapter, child, position) -> onChildClick(child, position));
        viewPager2.setAdapter(questionAdapter);
        viewPager2.setOffscreenPageLimit(Math.max(1, children.size()));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                showScore(position);
                activity2.setDispatch(children.get(position).getAnswerList() == null, false);
            }
        });
        iv_player.setOnCheckedChangeListener(this::onPlayerChecked);
        showScore(currentIndex);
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

    private void onChildClick(View view, int position) {
        OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean child = children.get(position);
        if (view.getId() == R.id.sv_record) {
            CircleRecordView record = (CircleRecordView) view;
            if (record.getRecord()) {
                onRecordStop(record);
            } else if (child.getAnswerList() == null) {
                currentIndex = position;
                recordView = record;
                iv_player.setChecked(false);
                activity2.stopPlayer();
                viewPager2.setUserInputEnabled(false);
                activity2.startRecordAudio();
                record.startRecord();
            }
        } else if (child.getAnswerList() != null) {
            activity2.startPlayer(AppConfig.resourceBaseUrl + child.getAnswerList().get(0).getVoiceAnswerPath());
        }
    }

    /** The small question's recording ends: pressed again, or its time is up. */
    @Override
    public void onRecordStop(CircleRecordView view) {
        view.stopRecord();
        activity2.showLoadingView("");
        activity2.stopRecordAudio();
    }

    @Override
    public void onOptionSelected(OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean item, String optionName, int position) {
    }

    @Override
    public void onPartialResult(String url) {
        OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean child = children.get(currentIndex);
        presenter.loadRecord(OralSimulationRequestFactory.buildVoiceAnswerBody(question.getId(), url, child.getQstId(), child.getEvaluationQstId()));
    }

    @Override
    public void onSubmitResult(OralSimulationResultModel model) {
        activity2.dismissProgressView();
        viewPager2.setUserInputEnabled(true);
        if (model == null) {
            if (recordView != null) {
                recordView.reset();
            }
            return;
        }
        ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean> answers = new ArrayList<>();
        answers.add(StringUtils.convert(model, OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean.class));
        children.get(currentIndex).setAnswerList(answers);
        questionAdapter.notifyItemChanged(currentIndex);
        showScore(currentIndex);
        activity2.setDispatch(false, children.size() - 1 == currentIndex);
        for (OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean child : children) {
            if (child.getAnswerList() == null) {
                return;
            }
        }
        activity2.toResultActivity();
    }

    /** The small question's score, or the empty view while it has none. */
    private void showScore(int index) {
        boolean answered = index < children.size() && children.get(index).getAnswerList() != null;
        rlEmpty.setVisibility(answered ? View.GONE : View.VISIBLE);
        progressView.setVisibility(answered ? View.VISIBLE : View.GONE);
        llScoreDetails.setVisibility(answered ? View.VISIBLE : View.GONE);
        nestScroll.setVisibility(answered ? View.VISIBLE : View.GONE);
        if (answered) {
            OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean child = children.get(index);
            OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean answer = child.getAnswerList().get(0);
            progressView.setText(new BigDecimal(answer.getAnswerScore()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            progressView.setProgress(child.getScore() == 0 ? 0 : (int) (answer.getAnswerScore() / child.getScore() * 100));
            tvCompleteScore.setText(Math.round(answer.getVoiceIntegrity()) + "分");
            pbComplete.setProgress((int) Math.round(answer.getVoiceIntegrity()));
            tvSmoothScore.setText(Math.round(answer.getVoiceFluency()) + "分");
            pbSmooth.setProgress((int) Math.round(answer.getVoiceFluency()));
            tvRightAnwerText.setText(StringUtils.formatText(child.getQuestionLatexContent().getQstcAnswerTxt()));
            tvRightJiexi.setText(StringUtils.formatText(question.getQuestionLatexContent().getQstcAnalyticTxtOne()));
        }
    }

    @Override
    public boolean canRecord() {
        return recorded;
    }

    @Override
    public void onRecordStart() {
        iv_player.setChecked(false);
        cusSeekBar.reset();
        cusSeekBar.setProgress(0);
    }

    @Override
    public void onProgress(int duration, int type) {
        recorded = true;
        durationSeconds = duration;
        if (iv_player.isChecked()) {
            HandlerUtil.postMain(() -> cusSeekBar.setDuration(durationSeconds * 1000));
        } else if (type == 4) {
            HandlerUtil.postMain(() -> cusSeekBar.setTime(durationSeconds * 1000));
        }
    }

    @Override
    public void onRecordStop() {
        if (recordView != null && recordView.getRecord()) {
            recordView.reset();
            viewPager2.setUserInputEnabled(true);
        }
        if (iv_player.isChecked()) {
            iv_player.setChecked(false);
            cusSeekBar.pause();
        }
    }

    @Override
    public void onVolumeChanged(int page, int child) {
        if (child != -1) {
            viewPager2.setCurrentItem(child, false);
        } else if (currentIndex < children.size()) {
            activity2.setDispatch(children.get(currentIndex).getAnswerList() == null, false);
        }
    }

    @Override
    public void onCompletion(String url) {
        iv_player.setChecked(false);
        cusSeekBar.reset();
        cusSeekBar.setProgress(0);
    }

    @Override
    public void onDetailResult(OralSimulationResultModel model) {
    }

    @Override
    public void onScoreResult(OralSimulationResultModel model) {
    }

    @Override
    public void onRecordResult(OralSimulationResultModel model) {
    }
}
