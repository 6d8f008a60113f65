/*
 * Shows one listening-and-choosing question as a pager of sub-questions and scores each chosen
 * option. newInstance packs the question and the question count into the arguments, and initView
 * reads them back. initView then builds the pager from the question's children, or from one child
 * made out of the question itself, and shows the stored score for the current page. When the
 * adapter reports a chosen option, onOptionSelected sends it through the presenter. onScoreResult
 * writes the returned answer back into the question model, refreshes the score, tells the host
 * activity whether the last page was answered, and moves to the result screen once every child has
 * an answer. A checkbox drives audio playback in the host activity and keeps the seek bar in step
 * with it.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.os.Build;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationDetailsActivity;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationRequestFactory;
import com.qualevia.future.biz.evaluating.simulation.QuestionAdapter;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationResultModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ViewPagerAnimator;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.CusSeekBar;
import com.qualevia.future.view.shape.layout.ShapeLinearLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.RequestBody;

public class OralSimulationChoseFragment extends OralRecordListener implements OralSimulationView, QuestionAdapter.QuestionListener {


    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_no_start)
    ShapeTextView tvNoStart;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    @BindView(R.id.tv_complete_score)
    TextView tvCompleteScore;
    @BindView(R.id.pb_complete)
    ProgressBar pbComplete;
    @BindView(R.id.tv_smooth_score)
    TextView tvSmoothScore;
    @BindView(R.id.pb_smooth)
    ProgressBar pbSmooth;
    @BindView(R.id.ll_score_details)
    ShapeLinearLayout llScoreDetails;
    @BindView(R.id.tv_left1)
    TextView tvLeft1;
    @BindView(R.id.tv_right_anwer)
    TextView tvRightAnwer;
    @BindView(R.id.tv_left2)
    TextView tvLeft2;
    @BindView(R.id.tv_right_jiexi)
    TextView tvRightJiexi;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;
    @BindView(R.id.tv_right_anwer_text)
    TextView tvRightAnwerText;
    @BindView(R.id.rl_viewpager)
    ScrollShapeRelativeLayout rl_viewpager;
    @BindView(R.id.viewpager_item)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_ti_num)
    TextView tv_ti_num;
    @BindView(R.id.iv_player)
    CheckBox iv_player;
    @BindView(R.id.cus_seekbar)
    CusSeekBar cusSeekBar;
    @BindView(R.id.ll_tile)
    LinearLayout llTile;
    @BindView(R.id.ll_cnegji_title)
    LinearLayout llCnegjiTitle;
    @BindView(R.id.dengji)
    LinearLayout dengji;
    /**
     * The question from the arguments. onScoreResult mutates it by storing answers on it or on its
     * children.
     */
    private OralSimulationDetailsModel.EvaluationBean.QuestionListBean question;
    /**
     * Latest progress value in seconds from onProgress, read later by the runnables it posts to
     * the main thread.
     */
    private int durationSeconds;
    private int totalQuestions;
    private QuestionAdapter questionAdapter;
    private OralSimulationPresenterImpl presenter;
    /**
     * The pages in the pager: either the question's own child list or a one-element list built in
     * initView. Every page lookup and the all-answered check read this list.
     */
    ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean> childQuestions = new ArrayList<>();
    /**
     * Host activity, cast in initView. The fragment assumes it always runs inside
     * OralSimulationDetailsActivity.
     */
    private OralSimulationDetailsActivity activity2;

    /**
     * Index of the current page. Both page selection and option selection update it, and
     * onScoreResult writes the answer at this index.
     */
    private int currentIndex = 0;
    private String audioUrl;
    /**
     * Becomes true on the first onProgress call and stays true, and canRecord returns it.
     */
    private boolean recorded;
    private int submitCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oral_simulation_chose;
    }

    /**
     * Toggling the checkbox starts or pauses the question's audio in the host activity and resumes
     * or pauses the seek bar to match.
     */
    private void initPlayer() {

        iv_player.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // With no attachment URL the listener returns at once, so the checkbox still flips
                // but its background and playback stay unchanged.
                if (TextUtils.isEmpty(question.getQstAttachUrl())) {
                    return;
                }
                // The full URL is the configured media base plus the relative attachment path.
                audioUrl = AppConfig.mediaBaseUrl + question.getQstAttachUrl();
                LogUtil.logError("dsafaa " + audioUrl);
                if (isChecked) {
                    iv_player.setBackground(getResources().getDrawable(R.drawable.oral_simulation_player_y));
                    if (!TextUtils.isEmpty(audioUrl)) {
                        activity2.startPlayer(audioUrl);
                    }

                    cusSeekBar.resume();
                } else {
                    iv_player.setBackground(getResources().getDrawable(R.drawable.oral_simulation_player_n));
                    if (!TextUtils.isEmpty(audioUrl)) {
                        activity2.pausePlayer(audioUrl);
                    }

                    cusSeekBar.pause();
                }

            }
        });
    }


    @Override
    public boolean canRecord() {
        return recorded;
    }


    @Override
    public void onRecordStart() {
        // Unchecking fires the listener only if the box was checked, which pauses playback before
        // the seek bar is reset to zero.
        iv_player.setChecked(false);
        cusSeekBar.reset();
        cusSeekBar.setProgress(0);
    }

    @Override
    public void onRecordStop() {

        // Guarded so an already stopped player is not touched. The listener then pauses the audio,
        // and the extra pause keeps the seek bar stopped.
        if (iv_player.isChecked()) {
            iv_player.setChecked(false);
            cusSeekBar.pause();
        }
    }


    @Override
    public void onRecordStop(CircleRecordView view) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.logError("Fdsfafdafa  onDestroyView");
    }


    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Playback finished: unchecking restores the idle icon, and the seek bar goes back to zero for
     * the next play.
     */
    @Override
    public void onCompletion(String url) {
        iv_player.setChecked(false);
        cusSeekBar.reset();
        cusSeekBar.setProgress(0);
    }

    /**
     * State 1 shows the empty placeholder and hides the score ring and the answer area. State 2
     * does the reverse. Both keep dengji and llScoreDetails hidden, and any other value changes
     * nothing.
     */
    private void showViewState(int state) {
        switch (state) {
            case 1:
                dengji.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
                llScoreDetails.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                nestScroll.setVisibility(View.GONE);
                break;
            case 2:
                dengji.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.GONE);
                llScoreDetails.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                nestScroll.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initView(View rootView) {
        activity2 = (OralSimulationDetailsActivity) getActivity();
        // Keys must match those written in newInstance.
        question = getArguments().getParcelable("QuestionListBeanChose");
        presenter = new OralSimulationPresenterImpl(this, this);
        totalQuestions = getArguments().getInt("TiNum");
        // Header text built from the question count and the per-question score.
        tv_ti_num.setText("听后选择(共" + totalQuestions + "个大题,每题" + question.getScore() + "分");

        tvRightAnwerText.setVisibility(View.GONE);
        tvRightAnwer.setVisibility(View.VISIBLE);

        questionAdapter = new QuestionAdapter(R.layout.oral_simulation_details_item_item, new ArrayList<>(), "1");
        questionAdapter.setListener(this);
        viewPager2.setAdapter(questionAdapter);
        // With children, each child becomes one page and the intro text comes from the parent
        // question.
        if (question.getChildQuestionList() != null) {
            childQuestions = (ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean>) question.getChildQuestionList();
            questionAdapter.setList(question.getChildQuestionList());
            tv_introduce.setText(StringUtils.formatText(question.getQuestionLatexContent().getQstcContentTxt()));

        } else {
            //没有小题时，用大题的数据构造一个小题
            tv_introduce.setVisibility(View.GONE);
            // The synthesized child copies the parent's content and evaluation id, and its first
            // answer when one exists. This way a question without children still has exactly one
            // page and goes through the same page and answer logic.
            OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean childQuestionListBean = new OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean();
            OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.QuestionLatexContentBean questionLatexContentBean = new OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.QuestionLatexContentBean();
            questionLatexContentBean = StringUtils.convert(question.getQuestionLatexContent(), OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.QuestionLatexContentBean.class);
            childQuestionListBean.setQuestionLatexContent(questionLatexContentBean);
            childQuestionListBean.setEvaluationQstId(question.getEvaluationQstId());

            ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean> answerListBeans = new ArrayList<>();
            if (question.getAnswerList() != null) {
                OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean answerListBean = StringUtils.convert(question.getAnswerList().get(0), OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean.class);
                answerListBeans.add(answerListBean);
                childQuestionListBean.setAnswerList(answerListBeans);
            }
            questionAdapter.addData(childQuestionListBean);
            childQuestions.add(childQuestionListBean);
        }
        // Keeps every child page alive, so pages are not rebuilt while swiping between them.
        viewPager2.setOffscreenPageLimit(childQuestions.size());
        showScore(question, currentIndex);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int i) {
                super.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageSelected(int i) {
                // On each page change the score view is redrawn. The host is told with a true
                // first argument when this page has no answer yet, and with false when it does.
                currentIndex = i;
                showScore(question, currentIndex);
                LogUtil.logError("fdsafadaf  " + i);
                if (childQuestions.get(i).getAnswerList() == null) {
                    activity2.setDispatch(true, false);
                } else {
                    activity2.setDispatch(false, false);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                super.onPageScrolled(i, v, i1);
            }
        });
        iv_player.setChecked(false);
        initPlayer();


        progressView.setProgColor(R.color.cha);
        progressView.setTextColor(R.color.cha);
        progressView.setProgress(100);
    }

    /**
     * Any value other than -1 moves to that page, with an animation on Android N and later. The
     * page callback then updates the score view and dispatch for the new page.
     */
    @Override
    public void onVolumeChanged(int volume, int currentItem) {

        // -1 means stay on the current page and only update dispatch, read from childQuestions.
        if (currentItem != -1) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ViewPagerAnimator.animateScroll(viewPager2, currentItem, 0L);
            } else {
                viewPager2.setCurrentItem(currentItem);
            }
        } else {
            if (childQuestions.get(currentIndex).getAnswerList() == null) {
                activity2.setDispatch(true, false);
            } else {
                activity2.setDispatch(false, false);
            }
        }
    }

    /**
     * Packs the question and the question count under the keys initView reads.
     */
    public static OralSimulationChoseFragment newInstance(int i, OralSimulationDetailsModel.EvaluationBean.QuestionListBean item) {
        OralSimulationChoseFragment oralSimulationIntelligentFragment = new OralSimulationChoseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuestionListBeanChose", item);
        bundle.putInt("TiNum", i);
        oralSimulationIntelligentFragment.setArguments(bundle);
        return oralSimulationIntelligentFragment;
    }

    /**
     * 显示成绩
     */
    private void showScore(OralSimulationDetailsModel.EvaluationBean.QuestionListBean questionListBean, int index) {
        //大题
        if (questionListBean.getChildQuestionList() == null) {
            if (questionListBean.getAnswerList() != null) {
                //得分 总成绩
                double discriminationDegree = new BigDecimal(questionListBean.getAnswerList().get(0).getAnswerScore()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                progressView.setText(discriminationDegree + "");
                progressView.setProgress(questionListBean.getAnswerList().get(0).getAnswerScore() == 0 ? 0 : 100);
                tvRightAnwer.setText(questionListBean.getQuestionLatexContent().getQstcAnswerTxt());
                String path = StringUtils.formatText(questionListBean.getQuestionLatexContent().getQstcAnalyticTxtOne());
                tvRightJiexi.setText(path);
                showViewState(2);
            } else {
                showViewState(1);
            }
        } else {
            //小题

            OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean childQuestionListBean = questionListBean.getChildQuestionList().get(index);
            if (childQuestionListBean.getAnswerList() != null) {
                //得分 总成绩
                double answerScore = childQuestionListBean.getAnswerList().get(0).getAnswerScore();
                double discriminationDegree = new BigDecimal(answerScore).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                progressView.setText(discriminationDegree + "");
                progressView.setProgress(answerScore == 0 ? 0 : 100);
                tvRightAnwer.setText(childQuestionListBean.getQuestionLatexContent().getQstcAnswerTxt());
                // The analysis text always comes from the parent question, even when a child's
                // answer is shown.
                String path = StringUtils.formatText(questionListBean.getQuestionLatexContent().getQstcAnalyticTxtOne());
                tvRightJiexi.setText(path);
                showViewState(2);
            } else {
                showViewState(1);
            }
        }
    }

    @Override
    public void onOptionSelected(OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean childQuestionListBean, String path, int index) {
        // currentIndex is set to the page the option came from, because onScoreResult stores the
        // returned answer at currentIndex.
        submitCount++;
        currentIndex = index;
        showLoading("");
        // The request carries the parent question id, the chosen option path, and the child's
        // question and evaluation ids.
        RequestBody body = OralSimulationRequestFactory.buildListenAnswerBody(question.getId(), path, childQuestionListBean.getQstId(), childQuestionListBean.getEvaluationQstId());
        presenter.loadScore(body);
    }

    @Override
    public void onProgress(int progress, int type) {

        // Any progress report marks that something was recorded, which turns canRecord to true.
        recorded = true;
        durationSeconds = progress;
        LogUtil.logError("fsdafafdaf  " + Thread.currentThread().getName());
        // The seek bar is a view, so its updates are posted to the main thread. While audio plays
        // the value becomes the seek bar's duration, and for type 4 it becomes its current time,
        // both converted to milliseconds (12 s becomes 12000). Other types only store the value.
        if (iv_player.isChecked()) {

            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {

                    cusSeekBar.setDuration(durationSeconds * 1000);
                }
            });
        } else if (type == 4) {

            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    cusSeekBar.setTime(durationSeconds * 1000);
                }
            });
        }
    }

    @Override
    public void onRecordResult(OralSimulationResultModel model) {

    }

    @Override
    public void onScoreResult(OralSimulationResultModel model) {
        // Hides the loading shown in onOptionSelected and turns swiping back on before the result
        // is handled. A null model shows the empty state.
        hideLoading2();
        viewPager2.setUserInputEnabled(true);
        if (model != null) {
            // Without children the answer is stored on the parent for showScore, which ignores the
            // -1 index here. It is also copied to the single synthesized page, so the page
            // callback and checkAllAnswered see it as answered.
            if (question.getChildQuestionList() == null) {
                OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean answerListBean = StringUtils.convert(model, OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean.class);
                ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean> answerListBeans = new ArrayList<>();
                answerListBeans.add(answerListBean);
                question.setAnswerList(answerListBeans);
                showScore(question, -1);
                ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean> answerListBeans1 = new ArrayList<>();
                answerListBeans1.add(StringUtils.convert(model, OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean.class));
                childQuestions.get(0).setAnswerList(answerListBeans1);
            } else {
                OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean answerListBean = StringUtils.convert(model, OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean.class);
                ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean> list = new ArrayList<>();
                list.add(answerListBean);
                // With children the answer goes onto the parent's child at currentIndex.
                // childQuestions is then pointed back at that same list, so page lookups read the
                // updated entry.
                question.getChildQuestionList().get(currentIndex).setAnswerList(list);
                showScore(question, currentIndex);
                childQuestions = (ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean>) question.getChildQuestionList();
            }
            checkAllAnswered();
            // The second argument is true only when the answered page is the last one. With 3
            // children, answering index 2 passes true and index 1 passes false.
            activity2.setDispatch(false, childQuestions.size() - 1 == currentIndex);


        } else {
            showViewState(1);
        }
    }


    /**
     * 所有小题都已作答时跳转到结果页
     */
    private void checkAllAnswered() {
        // Any child still without an answer list stops the check. If every child has one,
        // including the single synthesized child, the host moves on to the result screen.
        boolean allAnswered = true;
        for (OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean child : childQuestions) {
            if (child.getAnswerList() == null) {
                allAnswered = false;
                break;
            }
        }
        if (allAnswered) {
            activity2.toResultActivity();
        }
    }

    @Override
    public void onDetailResult(OralSimulationResultModel model) {

    }

    @Override
    public void onSubmitResult(OralSimulationResultModel model) {

    }
}
