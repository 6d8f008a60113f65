/*
 * Runs a spoken-answer practice session over a list of questions fetched for a knowledge id: it
 * records an answer per question, uploads it, saves it as an evaluation detail and shows the
 * returned scores. initData binds the audio playback service, builds the presenter, configures the
 * recorder and pager, then loads the questions; selectQuestionByKnowledgeIdSucc numbers and sorts
 * them and asks for existing results, which getVoiceEvaluationDetailsSucc attaches before choosing
 * a page. A record tap runs checkVoiceEvaluationTime, recording, recorder onResult,
 * uploadVoiceFile, simpleUploadSucc, saveVoiceEvaluationDetail and finally a details reload.
 * currentIndex, the isRecording flag and the adapter's list are shared by all these steps.
 */
package com.qualevia.future.biz.evaluating;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.audio.PlayMusicService;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.model.VoiceEvaluationDetailModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.PermissionUtils;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.utils.ViewPagerAnimator;
import com.qualevia.future.view.CircleRecordSurfaceView;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.shape.layout.ShapeRelativeLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import pl.droidsonroids.gif.GifImageView;

import static android.util.TypedValue.COMPLEX_UNIT_PX;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;

/**
 * 口语进行中
 */
public class OralOngoingActivity extends BaseActivity implements VoiceEvaluationView, ServiceConnection, PlayMusicService.PlayListener {


    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.iv_original)
    GifImageView iv_original;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.rl_original)
    RelativeLayout rlOriginal;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.sv_record)
    CircleRecordSurfaceView sv_record;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.iv_playback)
    GifImageView ivPlayback;
    @BindView(R.id.tv_playback)
    TextView tvPlayback;
    @BindView(R.id.rl_playback)
    RelativeLayout rlPlayback;
    @BindView(R.id.rl_bottom)
    ShapeRelativeLayout rlBottom;
    @BindView(R.id.tv_yinbiao)
    ShapeTextView tvYinbiao;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    @BindView(R.id.iv_oral)
    GifImageView ivOral;
    @BindView(R.id.tv_look_result)
    ShapeTextView tvLookResult;
    @BindView(R.id.tv_complete_score)
    TextView tvCompleteScore;
    @BindView(R.id.pb_complete)
    ProgressBar pbComplete;
    @BindView(R.id.tv_smooth_score)
    TextView tvSmoothScore;
    @BindView(R.id.pb_smooth)
    ProgressBar pbSmooth;
    @BindView(R.id.ll_score_details)
    LinearLayout llScoreDetails;
    @BindView(R.id.dengji)
    LinearLayout dengji;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;


    /**
     * Built in initData. Every network request goes through it, and its answers come back through
     * the VoiceEvaluationView methods below.
     */
    private EvaluationPresenterImpl presenter;
    private OngoingQuestionAdapter adapter;
    /**
     * Set only in selectQuestionByKnowledgeIdSucc, after numbering and sorting.
     * getVoiceEvaluationDetailsSucc walks it to attach results and passes it to the adapter.
     */
    private ArrayList<OngoingModel> questionList;
    /**
     * Read from the intent with a default of 0. It is sent with detail loads, saves and
     * finishEvaluation.
     */
    private Long evaluationId;
    private String knowledgeId;
    /**
     * Shared recorder instance. initRecorder configures it once and registers this screen's
     * listeners on it.
     */
    private RecordManager recorder = RecordManager.getInstance();
    /**
     * Position of the page on screen, kept up to date by onPageSelected. The record, playback,
     * upload and card steps use it to find their question, so swiping is locked while a recording
     * is in progress.
     */
    private int currentIndex = 0;
    /**
     * Null until onServiceConnected runs, and every use in this class checks for null first.
     */
    private PlayMusicService playService;
    /**
     * Most recent URL handed to the service for each button. onCompletion and onPause compare the
     * playing URL with them to decide which icon to reset.
     */
    private String originalUrl = "";
    private String playbackUrl = "";
    /**
     * Running per-sub-type counters, filled while numbering questions (sub-type 1, sub-type 2,
     * everything else).
     */
    int typeOneCount = 0;
    int typeTwoCount = 0;
    int otherTypeCount = 0;
    /**
     * Holds the three counters in the order 1, 2, other. It is passed to the card screen and the
     * result screen.
     */
    ArrayList<Integer> questionCounts = new ArrayList<>();
    /**
     * Busy flag for one evaluation round. It is set before the attempt check and stays set through
     * recording, upload and save. It is cleared on an attempt refusal, a save or upload failure, a
     * recorder error, or after the post-save reload.
     */
    boolean isRecording;
    /**
     * -1 means normal mode. Any other value is a single-question view: the record controls and
     * card are hidden, swiping is locked, and the view-results button is never shown.
     */
    int initialIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_ongoing;
    }


    /**
     * Opens the screen in single-question mode on the question at position.
     */
    public static void launch(Context context, String id, Long evaluationId, int position) {
        Intent intent = new Intent(context, OralOngoingActivity.class);
        intent.putExtra("klId", id);
        intent.putExtra("evaluationId", evaluationId);
        intent.putExtra("index", position);
        context.startActivity(intent);
    }


    /**
     * Leaves out the "index" extra, so initData reads -1 and the screen opens in normal mode.
     */
    public static void launch(Context context, String id, Long evaluationId) {
        Intent intent = new Intent(context, OralOngoingActivity.class);
        intent.putExtra("klId", id);
        intent.putExtra("evaluationId", evaluationId);
        context.startActivity(intent);
    }


    /**
     * 加载数据
     */

    private void loadData() {
        // The loading view shown here is dismissed either in selectQuestionByKnowledgeIdSucc, when
        // there are no questions, or in getVoiceEvaluationDetailsSucc.
        showLoadingView("");
        presenter.loadQuestionsByKnowledgeId(knowledgeId);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ll_card.setVisibility(View.VISIBLE);
        tv_title_right.setVisibility(View.VISIBLE);
        knowledgeId = getIntent().getStringExtra("klId");
        evaluationId = getIntent().getLongExtra("evaluationId", 0);
        initialIndex = getIntent().getIntExtra("index", -1);
        // In single-question mode the record controls are made invisible, not gone, so the layout
        // keeps its space, and the card entry is removed.
        if (initialIndex != -1) {
            rlRecord.setVisibility(View.INVISIBLE);
            sv_record.setVisibility(View.INVISIBLE);
            ll_card.setVisibility(View.GONE);
        }
        // This activity is the ServiceConnection, so playService is filled in later by
        // onServiceConnected, not here.
        PlayMusicService.bindSilently(this);
        presenter = new EvaluationPresenterImpl(this, this);
        // The start and stop states use the same drawable, so the button looks the same whether or
        // not it is recording.
        sv_record.setStartBitmap(R.drawable.record_n);
        sv_record.setStopBitmap(R.drawable.record_n);
        sv_record.setArcColor(ContextCompat.getColor(this, R.color.discuss_all_color));
        sv_record.setDefaultRadius(73);
        // Whenever the surface view reports that it stopped, the recorder is stopped too, so the
        // two stay in step. The recorder's result listener then starts the upload.
        sv_record.setRecordStopListener(new CircleRecordSurfaceView.RecordStopListener() {
            @Override
            public void stop() {
                stopRecording();
            }

        });

        // Configures the recorder and registers its listeners before any tap can start a
        // recording.
        initRecorder();
        /**
         * 提高预加载数量
         */
        viewpager2.setOffscreenPageLimit(3);
        adapter = new OngoingQuestionAdapter();
        viewpager2.setAdapter(adapter);
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                // Updates currentIndex first because the later steps read it. The new page is then
                // redrawn as IDLE from its own stored result, and the record countdown takes that
                // question's answer time.
                currentIndex = position;
                updateViewState(RecordHelper.RecordState.IDLE, position, false);
                sv_record.setDuration(adapter.getData().get(position).getAnswerTime());
                // Sends the service the same command 3 that the record tap sends while audio is
                // playing.
                if (playService != null && playService.isPlaying()) {
                    playService.handleCommand(3, "", "");
                }
            }
        });

        // Asks for the microphone up front with request code 4. The record tap asks again and goes
        // on only when this returns true.
        PermissionUtils.getInstance().requestPermission(this, Manifest.permission.RECORD_AUDIO, 4);
        loadData();

    }


    @Override
    public void selectQuestionByKnowledgeIdSucc(ArrayList<OngoingModel> questionList) {
        if (adapter != null && questionList != null) {
            tv_title_right.setText("(共" + questionList.size() + "题)");
            for (OngoingModel question : questionList) {
                if (question.getQstTypeSubId() == 1) {
                    typeOneCount++;
                    question.setQstindex(typeOneCount);
                } else if (question.getQstTypeSubId() == 2) {
                    typeTwoCount++;
                    question.setQstindex(typeTwoCount);
                } else {
                    otherTypeCount++;
                    question.setQstindex(otherTypeCount);
                }
            }
            questionCounts.add(typeOneCount);
            questionCounts.add(typeTwoCount);
            questionCounts.add(otherTypeCount);
            // Uses OngoingModel's own ordering.
            Collections.sort(questionList);
            adapter.setQuestionCounts(typeOneCount, typeTwoCount, otherTypeCount);
            this.questionList = questionList;
            // An empty state marks this as the first load, which sends
            // getVoiceEvaluationDetailsSucc down its page-choosing branch.
            presenter.loadVoiceEvaluationDetails(evaluationId, "");
        } else {
            dismissProgressView();
        }
    }

    @Override
    public void getVoiceEvaluationDetailsSucc(ArrayList<OngoingModel.EvaluationBean> temp, String state) {
        dismissProgressView();
        // A failed fetch (null) adds no results, and the questions are still shown.
        if (temp == null) {
            temp = new ArrayList<>();
        }
        for (int i = 0; i < this.questionList.size(); i++) {
            for (OngoingModel.EvaluationBean evaluationBean : temp) {
                if (evaluationBean.getQuestionId().equals(this.questionList.get(i).getQstId())) {
                    this.questionList.get(i).setEvaluationBean(evaluationBean);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Swiping was locked when recording began, and is unlocked here for every outcome.
        viewpager2.setUserInputEnabled(true);
        if (TextUtils.isEmpty(state)) {
            if (this.questionList != null) {
                adapter.setList(this.questionList);
            }
            // Normal mode jumps to the first question without a result. For example, if questions
            // 0 and 1 of four have results, the pager moves to 2 and onPageSelected redraws it.
            if (initialIndex == -1) {
                int index = 0;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).getEvaluationBean() == null) {
                        index = i;
                        // The animated scroll helper is used from Android N upward, and a plain
                        // setCurrentItem below that.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ViewPagerAnimator.animateScroll(viewpager2, i, 0);
                        } else {
                            viewpager2.setCurrentItem(i);
                        }
                        break;
                    }
                }

                // When the target is page 0, or every question already has a result, the pager
                // does not change page and onPageSelected never fires, so page 0 is drawn here
                // instead.
                if (index == 0) {
                    updateViewState(RecordHelper.RecordState.IDLE, index, false);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ViewPagerAnimator.animateScroll(viewpager2, initialIndex, 0);
                } else {
                    viewpager2.setCurrentItem(initialIndex);
                }
                // Single-question mode locks the pager on the requested question.
                viewpager2.setUserInputEnabled(false);
            }
        } else {
            // After a save the pager stays on the answered question, and the IDLE redraw shows its
            // new score.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ViewPagerAnimator.animateScroll(viewpager2, currentIndex, 0);
            } else {
                viewpager2.setCurrentItem(currentIndex);
            }

            updateViewState(RecordHelper.RecordState.IDLE, currentIndex, false);
            isRecording = false;
        }

        updateLookResultButton();

    }

    /**
     * 查看评测结果出现
     */
    private void updateLookResultButton() {
        // The button appears only in normal mode and only once every question has a result. An
        // empty list leaves hasEvaluationAll true, so the button is shown.
        if (initialIndex == -1) {
            boolean hasEvaluationAll = true;
            List<OngoingModel> l = adapter.getData();
            for (int i = 0; i < l.size(); i++) {
                if (l.get(i).getEvaluationBean() == null) {
                    hasEvaluationAll = false;
                    break;
                }
            }
            if (hasEvaluationAll) {
                tvLookResult.setVisibility(View.VISIBLE);
            } else {
                tvLookResult.setVisibility(View.GONE);
            }
        } else {
            tvLookResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkVoiceEvaluationTimeSucc(String state) {
        // Dismisses the loading view shown by the record tap.
        dismissProgressView();
        // "失败" means no attempts are left today. The busy flag is cleared so the user can tap
        // again later.
        if (state.equals("失败")) {
            isRecording = false;
            ToastUtils.showToast("今天本题练习机会用完啦!");
        } else {
            // Locks swiping so currentIndex cannot change before the upload and save use it.
            viewpager2.setUserInputEnabled(false);
            // updateViewState chooses its text from sv_record.getRecord(), so recording is started
            // before the view is switched.
            startRecording();
            updateViewState(RecordHelper.RecordState.RECORDING, -1, false);
            // Clears the old result for this page so the re-recorded answer is not shown beside a
            // stale score. The scroll afterwards keeps the pager on the same page after the item
            // is redrawn.
            if (adapter.getData().get(currentIndex).getEvaluationBean() != null) {
                adapter.getData().get(currentIndex).setEvaluationBean(null);
                adapter.notifyItemChanged(currentIndex);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ViewPagerAnimator.animateScroll(viewpager2, currentIndex, 0);
                } else {
                    viewpager2.setCurrentItem(currentIndex);
                }
            }

        }
    }

    @Override
    public void hasPrepare(int rx_code, int result) {

    }

    @Override
    public void newEvaluationSucc(Long evaluationId, int questionId) {

    }

    @Override
    public void saveVoiceEvaluationDetailSucc(String state) {
        if (state.equals("失败")) {
            viewpager2.setUserInputEnabled(true);
            updateViewState(RecordHelper.RecordState.FINISH, -1, false);
            isRecording = false;
            ToastUtils.showToast("保存评测失败");
        } else {
            presenter.loadVoiceEvaluationDetails(evaluationId, state);
        }
    }

    @Override
    public void finEvaluationSucc(Boolean state) {
        if (state) {
            OralResultDetailsActivity.launch(this, knowledgeId, evaluationId, questionCounts);
        }
    }

    @Override
    public void simpleUploadSucc(String info) {
        if (info.equals("失败")) {
            viewpager2.setUserInputEnabled(true);
            updateViewState(RecordHelper.RecordState.FINISH, -1, false);
            isRecording = false;
        } else {
            VoiceEvaluationDetailModel voiceEvaluationModel = new VoiceEvaluationDetailModel();
            voiceEvaluationModel.setAnswer(adapter.getData().get(currentIndex).getQuestionContent().getQstcAnswerTxt());
            voiceEvaluationModel.setAnswerPath(info);
            voiceEvaluationModel.setEvaluationId(evaluationId);
            voiceEvaluationModel.setNumber(currentIndex + 1);
            voiceEvaluationModel.setQuestionId(adapter.getData().get(currentIndex).getQstId());
            voiceEvaluationModel.setQuestionType(adapter.getData().get(currentIndex).getQstTypeSubId());
            // The model is serialised with Gson and posted as a JSON body with UTF-8 charset.
            String resquestData = new Gson().toJson(voiceEvaluationModel);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resquestData);
            presenter.saveVoiceEvaluationDetail(body);
        }


    }


    /**
     * One handler for every button on the screen. The record branch drives the evaluation round,
     * and the other branches control playback and navigation.
     */
    @OnClick({R.id.iv_back, R.id.sv_record, R.id.iv_playback, R.id.iv_original, R.id.ll_card, R.id.tv_look_result
    })

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sv_record:
                // Taps that arrive within 1000 ms, as judged by isIntervalElapsed, are ignored.
                // This stops double taps from starting and stopping a recording.
                if (!isIntervalElapsed(System.currentTimeMillis(), 1000)) {
                    return;
                }
                // Any playing audio is sent command 3 before recording, and both audio icons are
                // reset. The playback icon depends on whether this question already has a result.
                if (playService != null && playService.isPlaying()) {
                    playService.handleCommand(3, "", "");
                    iv_original.setImageResource(R.drawable.original_n);
                    if (adapter != null && adapter.getData().get(currentIndex).getEvaluationBean() != null) {
                        ivPlayback.setImageResource(R.drawable.playback_y);
                    } else {
                        ivPlayback.setImageResource(R.drawable.playback_n);
                    }
                }
                // A second tap while recording stops it, and the result listener then uploads the
                // file. A tap while an upload or save is pending only shows a wait message.
                if (sv_record.getRecord()) {
                    stopRecording();
                } else if (isRecording) {
                    ToastUtils.showToast("请等待本次评测完成");
                } else if (PermissionUtils.getInstance().requestPermission(this, Manifest.permission.RECORD_AUDIO, 4)) {
                    showLoadingView("");
                    // The busy flag is set before the attempt check, so a tap made while waiting
                    // for it hits the wait branch.
                    isRecording = true;
                    presenter.checkVoiceEvaluationTime(adapter.getData().get(currentIndex).getQstId());
                }
                break;
            case R.id.iv_playback:  //回放
                // Playback needs a stored result, because its URL is built from the result's
                // answer path.
                if (playService != null && adapter.getData().get(currentIndex).getEvaluationBean() != null) {
                    playbackUrl = AppConfig.resourceBaseUrl + adapter.getData().get(currentIndex).getEvaluationBean().getAnswerPath();
                    // On the same URL the button toggles: while playing it sends 2 and shows the
                    // idle icon, otherwise it sends 1 and shows the playing icon. A different URL
                    // starts fresh with 1 and resets the original-audio icon.
                    if (playService.isCurrentUrl(playbackUrl)) {
                        if (playService.isPlaying()) {
                            /**
                             * 更改按钮状态和播放状态
                             */
                            ivPlayback.setImageResource(R.drawable.playback_y);
                            playService.handleCommand(2, playbackUrl, "");
                        } else {
                            //更改按钮状态和播放状态
                            ivPlayback.setImageResource(R.drawable.play_sound);
                            playService.handleCommand(1, playbackUrl, "");
                        }
                    } else {
                        ivPlayback.setImageResource(R.drawable.play_sound);
                        iv_original.setImageResource(R.drawable.original_n);
                        playService.handleCommand(1, playbackUrl, "");
                    }
                }
                break;
            case R.id.iv_original://原声
                if (playService != null) {
                    // The original-audio URL comes from the question's attachment. Its toggle
                    // works like playback's, and switching away from playback resets the playback
                    // icon by whether a result exists.
                    originalUrl = AppConfig.questionMediaBaseUrl + adapter.getData().get(currentIndex).getQstAttachUrl();
                    if (playService.isCurrentUrl(originalUrl)) {
                        if (playService.isPlaying()) {
                            playService.handleCommand(2, originalUrl, "");
                            iv_original.setImageResource(R.drawable.original_n);
                        } else {
                            //更改按钮状态和播放状态
                            playService.handleCommand(1, originalUrl, "");
                            iv_original.setImageResource(R.drawable.play_sound);
                        }
                    } else {
                        if (adapter != null && adapter.getData().get(currentIndex).getEvaluationBean() != null) {
                            ivPlayback.setImageResource(R.drawable.playback_y);
                        } else {
                            ivPlayback.setImageResource(R.drawable.playback_n);
                        }
                        playService.handleCommand(1, originalUrl, "");
                        //更改按钮状态和播放状态
                        iv_original.setImageResource(R.drawable.play_sound);

                    }
                }
                break;
            case R.id.ll_card://卡片
                // The card screen is blocked while audio plays or a round is busy. Otherwise the
                // whole list is stored as JSON under "oralData" for it, and it is opened with
                // request code 100.
                if (playService != null && playService.isPlaying()) {
                    ToastUtils.showToast("正在播放，请稍后");
                } else if (isRecording) {
                    ToastUtils.showToast("正在录音，请稍后");
                } else {
                    if (adapter.getData() != null) {
                        SpUtils.putString("oralData", new Gson().toJson((ArrayList<OngoingModel>) adapter.getData()));
                        OralCardActivity.launch(this, questionCounts, 100);
                    }
                }
                break;
            case R.id.tv_look_result:  //查看结果
                // Asks the presenter to finish the evaluation. finEvaluationSucc opens the result
                // screen.
                presenter.finishEvaluation(evaluationId);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one used when opening the card screen. Result code 502 carries
        // the chosen position in "result", which defaults to 0.
        if (requestCode == 100) {
            if (resultCode == 502) {
                int position = data.getIntExtra("result", 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ViewPagerAnimator.animateScroll(viewpager2, position, 0);
                } else {
                    viewpager2.setCurrentItem(position);
                }
            }
        }
    }

    @Override
    public void onCompletion(String playUrl) {
        if (playUrl.equals(playbackUrl)) {//播放回放
            ivPlayback.setImageResource(R.drawable.playback_y);
        } else {
            iv_original.setImageResource(R.drawable.original_n);
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Registers this screen for completion callbacks and turns off the service timer.
        playService = ((PlayMusicService.PlayBinder) iBinder).getService();
        playService.setPlayListener(this);
        playService.setTimerEnabled(false);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    @Override
    protected void onDestroy() {
        // Stops any recording before unbinding from the service.
        stopRecording();
        PlayMusicService.unbindClient(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops recording when the screen leaves the foreground. If audio is playing, it sends
        // command 2 for that URL and resets whichever icon matches it.
        super.onPause();
        stopRecording();
        if (playService != null && playService.isPlaying()) {
            if (playService.getPlayUrl().equals(originalUrl)) {
                iv_original.setImageResource(R.drawable.original_n);
            } else {
                ivPlayback.setImageResource(R.drawable.playback_y);
            }
            playService.handleCommand(2, playService.getPlayUrl(), "");
        }
    }


    /**
     * 录音初始化
     */
    private void registerRecorderCallbacks() {
        // Recorder state only affects clickability and the record label. The pager and the result
        // view are handled by updateViewState.
        recorder.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                switch (state) {
                    case RECORDING:
                        // 录音时不可用
                        ivPlayback.setClickable(false);
                        ivOral.setClickable(false);
                        tvRecord.setText("录音中");
                        break;
                    case STOP:
                        tvRecord.setText("录音");
                        break;
                    case FINISH:
                        // 录音结束后可用
                        ivPlayback.setClickable(true);
                        ivOral.setClickable(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String errorInfo) {
                stopRecording();
                viewpager2.setUserInputEnabled(true);
                LogUtil.logError(errorInfo);
                isRecording = false;
                updateViewState(RecordHelper.RecordState.IDLE, -1, false);
            }
        });
        recorder.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int volume) {
                LogUtil.logError("onSoundSize  " + volume);
            }
        });
        // Once a file exists, the view returns to the RECORDING state to show progress while the
        // upload runs, and the upload result arrives in simpleUploadSucc. A missing file only
        // shows a toast.
        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                LogUtil.logError("=============文件位置  " + file.getAbsolutePath());
                if (file.exists()) {
                    updateViewState(RecordHelper.RecordState.RECORDING, -1, false);
                    presenter.uploadVoiceFile(file);
                } else {
                    ToastUtils.showToast("录音文件不存在");
                }
            }
        });
        recorder.setRecordDataListener(new RecordDataListener() {
            @Override
            public void onData(byte[] data) {
            }
        });
    }

    /**
     * 录音参数设置
     */
    private void initRecorder() {
        // Each setting is applied by reading the current config, changing one value and applying
        // it again. The result is WAV at 16000 Hz with encoding setting 2. Files are saved in the
        // ".record" directory, and the listeners are registered last.
        recorder.init(StuApplication.getInstance(), false);
        recorder.changeFormat(RecordConfig.RecordFormat.WAV);
        RecordConfig sampleRateConfig = recorder.getRecordConfig();
        sampleRateConfig.setSampleRate(16000);
        recorder.changeRecordConfig(sampleRateConfig);
        RecordConfig encodingConfig = recorder.getRecordConfig();
        encodingConfig.setEncodingConfig(2);
        recorder.changeRecordConfig(encodingConfig);
        String savePath = AppPathUtils.getInstance().getDirPath(".record");
        recorder.changeRecordDir(savePath);
        registerRecorderCallbacks();
    }

    /**
     * 本地录音
     */
    private void startRecording() {
        // Starts the recorder and the surface view's recording state together, so a later stop can
        // end both.
        recorder.start();
        sv_record.startRecord();
    }

    /**
     * 关闭录音
     */
    private void stopRecording() {
        // Called whether or not a recording is running, from onPause, onDestroy, errors and the
        // FINISH view. It stops the recorder and resets the surface view.
        LogUtil.logError("fdafasffdfs  doStop");
        recorder.stop();
        sv_record.stopRecord();
        sv_record.reset();

    }


    /**
     * Redraws the result panel and audio buttons for a state. With an index of -1 no question is
     * looked up, so IDLE shows the not-started view. showEmptyView is read only by FINISH.
     */
    private void updateViewState(RecordHelper.RecordState state, int index, boolean showEmptyView) {
        OngoingModel ongoingQuestionModel = null;
        if (index != -1) {
            ongoingQuestionModel = adapter.getData().get(index);
        }
        switch (state) {
            case IDLE://初始化
                if (ongoingQuestionModel == null) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    ivOral.setVisibility(View.GONE);
                    llScoreDetails.setVisibility(View.GONE);
                    tvYinbiao.setVisibility(View.VISIBLE);
                    tvYinbiao.setTextSize(COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size3));
                    tvYinbiao.setText("还未开始评测");
                    ivPlayback.setImageResource(R.drawable.playback_n);
                    iv_original.setImageResource(R.drawable.original_n);
                    iv_original.setClickable(true);
                    ivPlayback.setClickable(true);
                } else {
                    // A question without a result shows the same not-started view as a missing
                    // question.
                    if (ongoingQuestionModel.getEvaluationBean() == null) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                        ivOral.setVisibility(View.GONE);
                        llScoreDetails.setVisibility(View.GONE);
                        tvYinbiao.setVisibility(View.VISIBLE);
                        tvYinbiao.setTextSize(COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size3));
                        tvYinbiao.setText("还未开始评测");
                        ivPlayback.setImageResource(R.drawable.playback_n);
                        iv_original.setImageResource(R.drawable.original_n);
                        iv_original.setClickable(true);
                        ivPlayback.setClickable(true);
                    } else {
                        ivEmpty.setVisibility(View.GONE);
                        progressView.setVisibility(View.VISIBLE);
                        ivOral.setVisibility(View.GONE);
                        OngoingModel.EvaluationBean.AnalysisDetailBean analysisDetailBean = ongoingQuestionModel.getEvaluationBean().getAnalysisDetailBean();
                        // Sub-type 1 shows each phoneme coloured by
                        // OngoingQuestionAdapter.pronunciationColor. Two phonemes build "<font
                        // color=A>p1</font><font color=B>p2</font>", rendered through
                        // Html.fromHtml.
                        if (ongoingQuestionModel.getQstTypeSubId() == 1) {
                            tvYinbiao.setVisibility(View.VISIBLE);
                            llScoreDetails.setVisibility(View.GONE);
                            String html = "";
                            for (int i = 0; i < analysisDetailBean.getWords().size(); i++) {
                                List<OngoingModel.EvaluationBean.AnalysisDetailBean.WordsEntity.PhonemesEntity> phonemesEntities = analysisDetailBean.getWords().get(i).getPhonemes();
                                for (int j = 0; j < phonemesEntities.size(); j++) {
                                    html += "<font color=" + OngoingQuestionAdapter.pronunciationColor(phonemesEntities.get(j).getPronunciation()) + ">" + phonemesEntities.get(j).getPhoneme() + "</font>";
                                }
                            }
                            tvYinbiao.setTextSize(COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size7));
                            tvYinbiao.setText(Html.fromHtml(html));
                        } else {
                            // Other sub-types show integrity and fluency instead, each rounded.
                            // For example, 87.6 becomes "88分" and a progress value of 88.
                            tvYinbiao.setVisibility(View.GONE);
                            llScoreDetails.setVisibility(View.VISIBLE);
                            Long integrity = Math.round(analysisDetailBean.getIntegrity());
                            Long fluency = Math.round(analysisDetailBean.getFluency());
                            tvCompleteScore.setText(integrity + "分");
                            tvSmoothScore.setText(fluency + "分");
                            pbComplete.setProgress(Math.round(integrity));
                            pbSmooth.setProgress(Math.round(fluency));

                        }
                        // The colour band is chosen from the unrounded overall score: below 70, 70
                        // up to 80, 80 up to 90, then 90 and above. A score of 79.6 is therefore
                        // coloured in the 70–80 band but displays "80".
                        if (analysisDetailBean.getOverall() < 70) {
                            progressView.setProgColor(R.color.cha);
                            progressView.setTextColor(R.color.cha);
                        } else if (70 <= analysisDetailBean.getOverall() && analysisDetailBean.getOverall() < 80) {
                            progressView.setProgColor(R.color.zhong);
                            progressView.setTextColor(R.color.zhong);
                        } else if (80 <= analysisDetailBean.getOverall() && analysisDetailBean.getOverall() < 90) {
                            progressView.setProgColor(R.color.liang);
                            progressView.setTextColor(R.color.liang);
                        } else if (90 <= analysisDetailBean.getOverall()) {
                            progressView.setProgColor(R.color.you);
                            progressView.setTextColor(R.color.you);
                        }
                        Long overall = Math.round(analysisDetailBean.getOverall());
                        LogUtil.logError("Fsdfsdfsf " + overall);
                        progressView.setText(overall.toString());
                        progressView.setProgressWithAnimation(overall.intValue(), 500);

                        // Playback is enabled only when the result has a non-empty answer path.
                        if (!TextUtils.isEmpty(ongoingQuestionModel.getEvaluationBean().getAnswerPath())) {
                            ivPlayback.setImageResource(R.drawable.playback_y);
                            ivPlayback.setClickable(true);
                        } else {
                            ivPlayback.setImageResource(R.drawable.playback_n);
                            ivPlayback.setClickable(false);
                        }

                        // The original-audio button is clickable only when the question has an
                        // attachment. Without one, its icon is left unchanged.
                        if (!TextUtils.isEmpty(ongoingQuestionModel.getQstAttachUrl())) {
                            iv_original.setImageResource(R.drawable.original_n);
                            iv_original.setClickable(true);
                        } else {
                            iv_original.setClickable(false);
                        }
                    }
                }
                // Every IDLE case ends with the record button clickable.
                sv_record.setClickable(true);
                break;
            case RECORDING:  //录音状态
                // Hides the score and shows the reviewing animation. Both audio buttons are
                // disabled, but the record button stays clickable so a recording can be stopped.
                ivEmpty.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                ivOral.setVisibility(View.VISIBLE);
                llScoreDetails.setVisibility(View.GONE);
                tvYinbiao.setVisibility(View.VISIBLE);
                tvYinbiao.setTextSize(COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size3));
                if (sv_record.getRecord()) {
                    tvYinbiao.setText("正在录音中...");
                } else {
                    tvYinbiao.setText("正在评测中，请稍后...");
                }
                ivOral.setImageResource(R.drawable.reviewing);
                iv_original.setClickable(false);
                ivPlayback.setClickable(false);
                sv_record.setClickable(true);
                break;
            case FINISH://停止
                // Re-enables all three buttons and stops the recorder. Without showEmptyView the
                // not-started view is shown, and with it the score circle is shown instead.
                iv_original.setClickable(true);
                ivPlayback.setClickable(true);
                sv_record.setClickable(true);
                stopRecording();
                ivOral.setVisibility(View.GONE);
                if (!showEmptyView) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    tvYinbiao.setVisibility(View.VISIBLE);
                    llScoreDetails.setVisibility(View.GONE);
                    tvYinbiao.setTextSize(COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size3));
                    tvYinbiao.setText("还未开始评测");
                } else {
                    ivEmpty.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
