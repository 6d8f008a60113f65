/*
 * Shows one listen-and-record question: prompt HTML in a WebView, a three-column grid of answer
 * slots, an audio toggle with a seek bar, and either a submit button or a score panel. newInstance
 * packs the question and total count into arguments, and initView reads them back, so initView
 * must run before any other callback touches questionBean or the views. Typed answers reach
 * answerMap through onAnswerChanged. Submit joins them and sends them through the presenter.
 * onRecordResult then fills the score view and hands control to the activity. Playback and
 * recording callbacks from the base listener keep the checkbox and seek bar in step.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationDetailsActivity;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationRequestFactory;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationResultModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.CusSeekBar;
import com.qualevia.future.view.GridSpacingDecoration;
import com.qualevia.future.view.shape.layout.ShapeLinearLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OralSimulationRecordFragment extends OralRecordListener implements
                                                                     OralSimulationView,
                                                                     OralRecordAdapter.OnAnswerChangedListener {

  @BindView(R.id.tv_tigan)
  TextView tv_tigan;
  @BindView(R.id.recyc_record)
  RecyclerView recyc_record;
  @BindView(R.id.tv_ti_num)
  TextView tv_ti_num;
  @BindView(R.id.iv_player)
  CheckBox iv_player;
  @BindView(R.id.cus_seekbar)
  CusSeekBar cusSeekBar;
  @BindView(R.id.dengji)
  LinearLayout dengji;
  @BindView(R.id.ll_answer)
  LinearLayout llAnswer;
  @BindView(R.id.ll_cnegji_title)
  LinearLayout llCnegjiTitle;
  @BindView(R.id.tv_submit)
  ShapeTextView tv_submit;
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
  @BindView(R.id.webview)
  WebView webView;
  @BindView(R.id.tv_right_anwer_text)
  TextView tvRightAnwerText;
  @BindView(R.id.ll_tile)
  LinearLayout llTile;

  /**
   * Created in initView with this fragment as both arguments; its submit result comes back through
   * onRecordResult.
   */
  private OralSimulationPresenterImpl presenter;
  /**
   * The question from the arguments; updated in onRecordResult with the graded answers so later
   * checks see it as answered.
   */
  private OralSimulationDetailsModel.EvaluationBean.QuestionListBean questionBean;
  private int tiNum;

  private OralRecordAdapter recordAdapter;
  /**
   * Answer text by slot index, pre-filled with a single space per slot in initView and overwritten
   * from the adapter.
   */
  private HashMap<Integer, String> answerMap = new HashMap<>();

  private String playUrl;
  private OralSimulationDetailsActivity detailsActivity;

  /**
   * Last duration reported by onProgress, read later by posted runnables rather than captured per
   * call.
   */
  private int durationSeconds;
  /**
   * Becomes true on the first onProgress callback and never resets here; canRecord reports it.
   */
  private boolean recorded = false;

  /**
   * The argument keys written here must match the ones initView reads.
   */
  public static OralSimulationRecordFragment newInstance(int tiNum, OralSimulationDetailsModel.EvaluationBean.QuestionListBean bean) {

    OralSimulationRecordFragment recordFragment = new OralSimulationRecordFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("QuestionListBeanRecord", bean);
    bundle.putInt("TiNum", tiNum);
    recordFragment.setArguments(bundle);
    return recordFragment;
  }

  @Override
  public boolean canRecord() {
    return recorded;
  }

  /**
   * Stops local playback and rewinds the seek bar to zero whenever recording begins.
   */
  @Override
  public void onRecordStart() {
    iv_player.setChecked(false);
    cusSeekBar.reset();
    cusSeekBar.setProgress(0);
  }

  /**
   * Pauses only if playback was on, so the seek bar is not paused twice.
   */
  @Override
  public void onRecordStop() {
    if (iv_player.isChecked()) {
      iv_player.setChecked(false);
      cusSeekBar.pause();
    }
  }

  /**
   * Both branches post to HandlerUtil.postMain and read durationSeconds when the runnable runs, so
   * a newer callback may already have replaced it. The value is scaled by 1000 before reaching the
   * seek bar. Which branch runs depends on the checkbox state; the time branch runs only when
   * progress equals 4.
   */
  @Override
  public void onProgress(final int duration, int progress) {
    recorded = true;
    durationSeconds = duration;
    if (iv_player.isChecked()) {
      HandlerUtil.postMain(new Runnable() {
        @Override
        public void run() {
          cusSeekBar.setDuration(durationSeconds * 1000);
        }
      });
    } else if (progress == 4) {
      HandlerUtil.postMain(new Runnable() {
        @Override
        public void run() {
          cusSeekBar.setTime(durationSeconds * 1000);
        }
      });
    }

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_oral_simulation_record;
  }

  @Override
  protected void initView(View view) {
    // Assumes the host activity is an OralSimulationDetailsActivity; another host fails with
    // ClassCastException here.
    detailsActivity = (OralSimulationDetailsActivity) getActivity();
    questionBean = getArguments().getParcelable("QuestionListBeanRecord");
    tiNum = getArguments().getInt("TiNum");
    presenter = new OralSimulationPresenterImpl(this, this);
    tv_ti_num.setText("听后记录(共" + tiNum + "个大题,每题" + questionBean.getScore() + "分");

    // This layout shows the answer as plain text and hides the other answer view.
    tvRightAnwerText.setVisibility(View.VISIBLE);
    tvRightAnwer.setVisibility(View.GONE);

    recordAdapter = new OralRecordAdapter(new ArrayList<OralSimulationDetailsModel.EvaluationBean.QuestionListBean
        .AnswerListBean>());
    recordAdapter.setListener(this);
    recyc_record.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    // The decoration takes the same span of 3 as the layout manager so spacing matches the
    // columns.
    recyc_record.addItemDecoration(new GridSpacingDecoration(3, getResources().getDimensionPixelSize(R.dimen.d100),
                                             getResources().getDimensionPixelSize(R.dimen.d20), false));
    recyc_record.setAdapter(recordAdapter);

    // With no saved answers, one blank slot with click 0 is built per expected voice answer (for
    // example, a count of 3 gives three empty slots). With saved answers, the stored list is shown
    // as is.
    if (questionBean.getAnswerList() == null) {
      List<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean> answerList = new ArrayList<>();
      if (questionBean != null) {
        for (int i = 0; i < questionBean.getVoiceAnswerCount(); i++) {
          OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean bean = new OralSimulationDetailsModel
              .EvaluationBean.QuestionListBean.AnswerListBean();
          bean.setClick(0);
          answerList.add(bean);
        }
      }
      recordAdapter.setList(answerList);
      detailsActivity.setDispatch(true, false);
    } else {
      detailsActivity.setDispatch(false, true);
      for (int i = 0; i < questionBean.getVoiceAnswerCount(); i++) {
        OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean bean = new OralSimulationDetailsModel
            .EvaluationBean.QuestionListBean.AnswerListBean();
        bean.setClick(1);

      }
      recordAdapter.setList(questionBean.getAnswerList());
    }

    // Every slot starts as " ", so a submit always sends one entry per slot even if the user typed
    // nothing there.
    for (int i = 0; i < questionBean.getVoiceAnswerCount(); i++) {
      answerMap.put(i, " ");
    }

    // JavaScript is on for the question HTML, while file access, password saving and the listed
    // bridge objects are turned off or removed.
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setSavePassword(false);
    settings.setAllowFileAccess(false);
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    webView.removeJavascriptInterface("searchBoxJavaBridge");
    webView.removeJavascriptInterface("accessibility");
    webView.removeJavascriptInterface("accessibilityTraversal");

    // A null base URL loads the HTML as data with no origin.
    webView.loadDataWithBaseURL(null, questionBean.getQuestionContent().getQstcContentTxt(), "text/html", "utf-8", null);
    // With child questions this page shows the first one's score.
    showScoreDetails(questionBean, 0);
    initPlayerListener();
  }

  /**
   * Picks the score source: the question's own answers when it has no child questions, otherwise
   * the child at index i. The index is read only in the child branch. The score is the sum of
   * answerScore values rounded half-up to 2 places, and the ring percent is the truncated share of
   * the full score. Example: 1.25 + 2.2 of 5 gives "3.45" and 69.
   */
  private void showScoreDetails(OralSimulationDetailsModel.EvaluationBean.QuestionListBean response, int i) {
    //判断当前题目有没有小题
    if (response.getChildQuestionList() == null){ //没有小题
      if (response.getAnswerList() != null) { //有答案显示等级
        tvRightAnwerText.setText(response.getQuestionLatexContent().getQstcAnswerTxt());

        tvRightJiexi.setText(response.getQuestionLatexContent().getQstcAnalyticTxtOne());
        double totalScore = 0;
        List<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean> answerList =
            response.getAnswerList();
        for (OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean bean : answerList) {
          totalScore += bean.getAnswerScore();
        }
        BigDecimal decimal = new BigDecimal(totalScore);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double total = decimal.doubleValue();
        int totalProgress = (int) (totalScore / response.getScore() * 100);

        progressView.setText(total + "");
        progressView.setProgress(totalProgress);

        showState(2);
        // An answered question hides submit; setSubmitVisible also refreshes the answer grid.
        setSubmitVisible(false);
      } else { //无答案等级显示为空
        showState(1);
        setSubmitVisible(true);
      }
    } else {
      //有小题的情况
      OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean childQuestionListBean =
          response.getChildQuestionList().get(i);

      if (childQuestionListBean.getAnswerList() != null) { //有答案
        double totalScore = 0;
        for (OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean bean :
            childQuestionListBean.getAnswerList()) {
          totalScore += bean.getAnswerScore();
        }

        BigDecimal decimal = new BigDecimal(totalScore);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double total = decimal.doubleValue();
        int totalProgress = (int) (totalScore / childQuestionListBean.getScore() * 100);

        progressView.setText(total + "");
        progressView.setProgress(totalProgress);

        tvRightAnwerText.setText(childQuestionListBean.getQuestionLatexContent().getQstcAnswerTxt());
        tvRightJiexi.setText(childQuestionListBean.getQuestionLatexContent().getQstcAnalyticTxtOne());

        showState(2);
        tv_submit.setVisibility(View.GONE);
        setSubmitVisible(false);
      } else {
        showState(1);
        setSubmitVisible(true);
      }
    }
  }

  /**
   * Refreshes every adapter row after each visibility change, not just when it differs.
   */
  private void setSubmitVisible(boolean isVisible) {
    if (isVisible) {
      tv_submit.setVisibility(View.VISIBLE);
    } else {
      tv_submit.setVisibility(View.GONE);
    }
    recordAdapter.notifyDataSetChanged();
  }

  /**
   * 1 没有做 2 做了
   */
  private void showState(int i) {
    // State 1 shows the empty placeholder and hides the score ring and answer text. State 2 does
    // the opposite. Both always hide dengji and the score-detail block. Other values change
    // nothing.
    switch (i) {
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

  /**
   * Joins answerMap values in the map's iteration order, each followed by a comma (" ", "cat"
   * gives " ,cat,"), shows a loading view and sends the body. The reply arrives in onRecordResult.
   */
  @OnClick(R.id.tv_submit)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_submit:
        String answerNumbers = "";

        for (Map.Entry<Integer, String> entry : answerMap.entrySet()) {
          answerNumbers += entry.getValue() + ",";
        }
        showLoading("");
        LogUtil.logError("Fdfafa " + answerNumbers);

        RequestBody body = OralSimulationRequestFactory.buildAnswersBody(questionBean.getId(),
                                                                answerNumbers, questionBean.getQstId(), questionBean.getEvaluationQstId());
        presenter.submitRecord(body);
        break;
    }
  }

  /**
   * Closes the loading view first. A null model shows the empty state. Otherwise, for a question
   * without children, the server answers become click-1 beans that replace both the adapter list
   * and questionBean's list before the score is drawn. In every non-null case the activity then
   * moves on to its result screen.
   */
  @Override
  public void onRecordResult(OralSimulationResultModel model) {
    hideLoading2();
    if (model != null) {
      if (questionBean.getChildQuestionList() == null) {
        List<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean> answerListBeanList = new ArrayList<>();

        for (OralSimulationResultModel.VoiceListenEvaluationAnswerListBean listBean : model
            .getVoiceListenEvaluationAnswerList()) {
          OralSimulationDetailsModel.EvaluationBean.QuestionListBean.AnswerListBean bean = new OralSimulationDetailsModel
              .EvaluationBean.QuestionListBean.AnswerListBean();
          bean.setListenAnswer(listBean.getListenAnswer());
          bean.setAnswerNumber(listBean.getAnswerNumber());
          bean.setClick(1);
          bean.setAnswerScore(listBean.getAnswerScore());
          answerListBeanList.add(bean);
        }

        recordAdapter.setList(answerListBeanList);
        questionBean.setAnswerList(answerListBeanList);
        // The -1 index is never read, because this branch only runs when there are no child
        // questions.
        showScoreDetails(questionBean, -1);
        tv_submit.setVisibility(View.GONE);
      }
      detailsActivity.setDispatch(false, true);
      detailsActivity.toResultActivity();

    } else {
      showState(1);
    }
  }

  private void initPlayerListener() {
    // When the question has no attachment URL, toggling changes nothing: no background swap,
    // player call or seek bar change. Otherwise the URL is rebuilt on each toggle from
    // AppConfig.mediaBaseUrl.
    iv_player.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (TextUtils.isEmpty(questionBean.getQstAttachUrl())) {
          return;
        }
        playUrl = AppConfig.mediaBaseUrl + questionBean.getQstAttachUrl();
        LogUtil.logError("dsafaa " + playUrl);
        if (checked) {
          iv_player.setBackground(getResources().getDrawable(R.drawable.oral_simulation_player_y));
          if (!TextUtils.isEmpty(playUrl)) {
            detailsActivity.startPlayer(playUrl);
          }
          cusSeekBar.resume();
        } else {
          iv_player.setBackground(getResources().getDrawable(R.drawable.oral_simulation_player_n));
          if (!TextUtils.isEmpty(playUrl)) {
            detailsActivity.pausePlayer(playUrl);
          }
          cusSeekBar.pause();
        }
      }
    });

  }

  /**
   * Called by the adapter on edits; a later edit to the same slot replaces the earlier text.
   */
  @Override
  public void onAnswerChanged(int position, String content) {
    answerMap.put(position, content);
  }

  /**
   * Same reset as the start of recording: playback off and seek bar back to zero.
   */
  @Override
  public void onCompletion(String url) {
    iv_player.setChecked(false);
    cusSeekBar.reset();
    cusSeekBar.setProgress(0);
  }

  /**
   * Acts only when len is -1, and picks the dispatch flags by whether questionBean already holds
   * answers.
   */
  @Override
  public void onVolumeChanged(int code, int len) {
    if (len == -1) {
      if (questionBean.getAnswerList() != null) {
        detailsActivity.setDispatch(false, false);
      } else {
        detailsActivity.setDispatch(true, false);
      }
    }
  }

  /**
   * This fragment handles results only through onRecordResult; this callback and the two below do
   * nothing.
   */
  @Override
  public void onScoreResult(OralSimulationResultModel model) {

  }

  @Override
  public void onSubmitResult(OralSimulationResultModel model) {

  }

  @Override
  public void onDetailResult(OralSimulationResultModel model) {

  }
}
