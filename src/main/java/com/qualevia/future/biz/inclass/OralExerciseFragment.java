/*
 * Runs an in-class oral exercise: questions are shown one per ViewPager2 page, the student records
 * an answer for each, each recording is uploaded and scored through OralExercisePresenterImpl, and
 * all answers are then submitted together. initView parses the launch arguments into the question
 * references for either a class record or a pushed command. fetchEvaluations then loads the
 * questions, and in record mode getOngoingSucc goes on to load earlier results. A recording
 * travels from the sv_record tap through RecordManager's result callback to simpleUpload,
 * simpleUploadSucc, loadAnalysisDetail and getAnalysisDetailSucc. The recording flag and a locked
 * pager hold the page until that chain ends. updateViewState redraws the score panel from the
 * current question, and PlayMusicService, bound as a client, plays the original and the recorded
 * audio.
 */
package com.qualevia.future.biz.inclass;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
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
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.audio.PlayMusicService;
import com.qualevia.future.biz.evaluating.OngoingQuestionAdapter;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.ClassRecordModel;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.model.OralExerciseDetailsModel;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.PermissionUtils;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.utils.ViewPagerAnimator;
import com.qualevia.future.view.CircleRecordSurfaceView;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.shape.layout.ShapeLinearLayout;
import com.qualevia.future.view.shape.layout.ShapeRelativeLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;
import com.qualevia.future.dialog.DialogListener;
import com.qualevia.future.dialog.NoticeDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts in three roles: the presenter's OralExerciseView, the ServiceConnection that receives the
 * PlayMusicService instance, and that service's PlayListener for completion callbacks. All three
 * roles write to the same fields, so musicService stays null until onServiceConnected runs.
 */
public class OralExerciseFragment extends BaseFragment2 implements OralExerciseView, ServiceConnection, PlayMusicService.PlayListener {
    @BindView(R.id.dengji)
    LinearLayout dengji;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.iv_oral)
    GifImageView ivOral;
    @BindView(R.id.iv_playback)
    GifImageView ivPlayback;
    @BindView(R.id.iv_func)
    ImageView iv_func;
    @BindView(R.id.iv_original)
    GifImageView iv_original;
    @BindView(R.id.ll_score_details)
    LinearLayout llScoreDetails;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.pb_complete)
    ProgressBar pbComplete;
    @BindView(R.id.pb_smooth)
    ProgressBar pbSmooth;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    @BindView(R.id.rl_bottom)
    ShapeRelativeLayout rlBottom;
    @BindView(R.id.rl_original)
    RelativeLayout rlOriginal;
    @BindView(R.id.rl_playback)
    RelativeLayout rlPlayback;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.sl_con)
    ShapeLinearLayout sl_con;
    @BindView(R.id.sv_record)
    CircleRecordSurfaceView sv_record;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_complete_score)
    TextView tvCompleteScore;
    @BindView(R.id.tv_look_result)
    ShapeTextView tvLookResult;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_playback)
    TextView tvPlayback;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_smooth_score)
    TextView tvSmoothScore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yinbiao)
    ShapeTextView tvYinbiao;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;

    /**
     * Set when a recording starts and cleared when its evaluation chain ends, whether by an
     * analysis result, a failed upload, a recorder error or a missing file. While it is set, a new
     * recording or a submission is refused.
     */
    boolean recording;
    /**
     * Set in onDestroy right after the recorder is stopped, so a recording result that arrives
     * afterwards is not uploaded.
     */
    private boolean released = false;
    /**
     * RecordManager is a shared singleton, so the format, sample rate, directory and listeners set
     * in initRecorder apply to every user of it.
     */
    private RecordManager recorder = RecordManager.getInstance();
    private OralExercisePresenterImpl presenter;
    /**
     * Index of the page shown in viewpager2, kept in step by onPageSelected; it picks the question
     * for playback, recording and uploads.
     */
    private int currentPosition = 0;
    private OngoingQuestionAdapter exerciseAdapter;
    private PlayMusicService musicService;
    /**
     * originalUrl and playbackUrl hold the last URLs built for the two play buttons. onClick,
     * submitAnswers, onStop and onCompletion compare the service's URL with them to decide which
     * icon to reset.
     */
    private String originalUrl = "";
    private String playbackUrl = "";
    /**
     * True when opened from a ClassRecordModel and false when opened from a PushCommandModel. It
     * selects which ids are sent on submission and whether earlier results are loaded.
     */
    private boolean isRecordMode;
    /**
     * Questions in display order, set by getOngoingSucc; submitAnswers iterates it, and the result
     * callbacks index it by page position.
     */
    private ArrayList<OngoingModel> questionList;
    /**
     * Question references parsed from the launch data. They supply the ids for loading and the
     * sortId and preLessionQuestionId that each loaded question is given.
     */
    private ArrayList<ClassRecordModel.DataBean> classRecordData;
    private ClassRecordModel classRecord;
    private PushCommandModel pushCommand;
    /**
     * Once true, the record button is refused, and the empty panel shows the submitted text
     * instead of the not-started text.
     */
    private boolean submitted;//是否提交过答案
    /**
     * Running per-type counters that number questions within their type in getOngoingSucc;
     * typeCounts receives their final values in the order type 1, type 2, other.
     */
    int qstType1Count = 0;
    int qstType2Count = 0;
    int qstOtherCount = 0;
    ArrayList<Integer> typeCounts = new ArrayList<>();
    //答题计数
    public HashMap<String, Integer> recordCounts = new HashMap<>();
    /**
     * Identifier of the lesson operation record, taken from classRecord.id or from pushCommand's
     * lessionOperatorRecordId. Together with the student id it forms the SpUtils key under which
     * recordCounts, keyed by qstId + "_" + preLessionQuestionId, is saved and restored.
     */
    private String recordId = "";
    /**
     * Per-question limit on started recordings; with 5, a question whose count has already reached
     * 5 is refused on the next tap.
     */
    private int maxAttempts = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oral_exercise;
    }

    /**
     * Handles taps on the two play buttons, the record button, the submit button and the answer
     * card. Several branches index exerciseAdapter.getData() by currentPosition, so they need the
     * question list to have loaded.
     */
    @OnClick({R.id.iv_original, R.id.iv_playback, R.id.sv_record, R.id.tv_look_result, R.id.iv_func, R.id.tv_card, R.id.ll_card})
    void onClick(View view) {
        switch (view.getId()) {
            // Toggles the question's original audio. The URL is rebuilt from
            // AppConfig.mediaBaseUrl on each tap, and then the service's current URL and playing
            // state decide which command is sent and which icon is shown.
            case R.id.iv_original:
                if (musicService != null) {
                    if (exerciseAdapter.getData().get(currentPosition).getQstAttachUrl() != null) {
                        originalUrl = AppConfig.mediaBaseUrl + exerciseAdapter.getData().get(currentPosition).getQstAttachUrl();
                    } else {
                        ToastUtils.showToast("原声数据为空");
                        return;
                    }
                    // With the same URL the tap alternates on isPlaying: command 2 with original_n
                    // while playing, command 1 with play_sound otherwise.
                    if (musicService.isCurrentUrl(originalUrl)) {
                        if (musicService.isPlaying()) {
                            musicService.handleCommand(2, originalUrl, "");
                            iv_original.setImageResource(R.drawable.original_n);
                        } else {
                            musicService.handleCommand(1, originalUrl, "");
                            iv_original.setImageResource(R.drawable.play_sound);
                        }
                    } else {
                        // When the service holds another URL, possibly the playback, the playback
                        // icon is first reset to its enabled or disabled form, depending on
                        // whether this question has an evaluation.
                        if(exerciseAdapter!=null){
                            if(exerciseAdapter.getData().get(currentPosition).getEvaluationBean()!=null){
                                ivPlayback.setImageResource(R.drawable.playback_y);
                            }else{
                                ivPlayback.setImageResource(R.drawable.playback_n);
                            }
                        }
                        musicService.handleCommand(1, originalUrl, "");
                        iv_original.setImageResource(R.drawable.play_sound);
                    }
                }


                break;
            // Plays the student's own evaluated recording. The evaluation and its analysis detail
            // must both exist, and the URL is AppConfig.resourceBaseUrl plus the attach path
            // stored on the analysis detail.
            case R.id.iv_playback:
                //1、如果回放关联的数据为空，则不播放
                if (exerciseAdapter.getData().get(currentPosition).getEvaluationBean() == null) return;
                if (exerciseAdapter.getData().get(currentPosition).getEvaluationBean().getAnalysisDetailBean() == null) return;
                if (exerciseAdapter.getData().get(currentPosition).getEvaluationBean().getAnalysisDetailBean().getAttachPath() != null) {
                    playbackUrl = AppConfig.resourceBaseUrl + exerciseAdapter.getData().get(currentPosition).getEvaluationBean().getAnalysisDetailBean().getAttachPath();
                    LogUtil.logError("fdsffas s  " + playbackUrl);
                } else {
                    ToastUtils.showToast("回放数据为空");
                    return;
                }
                // The same URL alternates on isPlaying. A different URL is sent command 1, and the
                // original icon is reset to original_n because the original no longer holds the
                // service's URL.
                if (musicService.isCurrentUrl(playbackUrl)) {
                    if (musicService.isPlaying()) {
                        ivPlayback.setImageResource(R.drawable.playback_y);
                        musicService.handleCommand(2, playbackUrl, "");
                    } else {
                        ivPlayback.setImageResource(R.drawable.play_sound);
                        musicService.handleCommand(1, playbackUrl, "");
                    }
                } else {
                    ivPlayback.setImageResource(R.drawable.play_sound);
                    iv_original.setImageResource(R.drawable.original_n);
                    musicService.handleCommand(1, playbackUrl, "");
                }
                break;
            case R.id.sv_record:
                // The tap is ignored when isIntervalElapsed rejects the current time for a 1000 ms
                // interval.
                if (!isIntervalElapsed(System.currentTimeMillis(), 1000L)) return;

                // Any preparing or playing audio gets command 3 first, and both play icons are
                // reset to their idle forms for this question.
                if (musicService != null && (musicService.isPreparing() || musicService.isPlaying())) {
                    musicService.handleCommand(3, "", "");
                    iv_original.setImageResource(R.drawable.original_n);
                 if(exerciseAdapter!=null){
                        if(exerciseAdapter.getData().get(currentPosition).getEvaluationBean()!=null){
                            ivPlayback.setImageResource(R.drawable.playback_y);
                        }else{
                            ivPlayback.setImageResource(R.drawable.playback_n);
                        }
                 }
                }
                // A tap while sv_record is recording only stops it. The recorder's result callback
                // then uploads the file, so this path skips the attempt counting below.
                if (sv_record.getRecord()) {
                    stopRecorder();
                    return;
                }
                //是否正处于录音状态
                if (recording) {
                    ToastUtils.showToast("请等待本次评测完成");
                    return;
                }
                if (submitted) {
                    ToastUtils.showToast("您已提交答案，不能使用录音功能");
                    return;
                }
                // Attempt limit per question key, applied only when question references exist. For
                // example, a key absent from the map starts at 1, a count of 4 becomes 5 and
                // recording proceeds, and a count of 5 shows the exhausted toast and nothing
                // starts.
                if (classRecordData != null) {
                    if (exerciseAdapter != null && exerciseAdapter.getData().get(currentPosition) != null) {
                        OngoingModel data = exerciseAdapter.getData().get(currentPosition);
                        String key = data.getQstId() + "_" + data.getPreLessionQuestionId();
                        if (recordCounts.get(key) != null) {
                            if (recordCounts.get(key) >= maxAttempts) {
                                ToastUtils.showToast("此题答题次数已用完");
                                return;
                            } else {
                                recordCounts.put(data.getQstId() + "_" + data.getPreLessionQuestionId(), recordCounts.get(key) + 1);
                            }

                        } else {
                            recordCounts.put(data.getQstId() + "_" + data.getPreLessionQuestionId(), 1);
                        }
                    }
                }

                // Recording starts only when requestPermission returns true. Swiping is then
                // locked and the pager is re-aligned on currentPosition, so the upload and
                // analysis that follow stay tied to this question.
                if (PermissionUtils.getInstance().requestPermission(getContext(), android.Manifest.permission.RECORD_AUDIO, 4)) {
                    recording = true;
                    viewpager2.setUserInputEnabled(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Both branches land on the same page; only API level N and later go
                        // through ViewPagerAnimator, with a 0 ms duration.
                        ViewPagerAnimator.animateScroll(viewpager2, currentPosition, 0L);
                    } else {
                        viewpager2.setCurrentItem(currentPosition);
                    }
                    startRecorder();
                    //刷新右边数据
                    updateViewState(RecordHelper.RecordState.RECORDING, -1, false);
                    // An existing evaluation is cleared and the page marked as recording, so the
                    // page shows the new attempt instead of the earlier score.
                    if(exerciseAdapter.getData().get(currentPosition).getEvaluationBean()!=null){
                        exerciseAdapter.getData().get(currentPosition).setEvaluationBean(null);
                        exerciseAdapter.getData().get(currentPosition).setRecording(true);
                        exerciseAdapter.notifyItemChanged(currentPosition);
                    }

                }
                break;

            // Submission is refused while an evaluation is pending. Otherwise a NoticeDialog asks
            // for confirmation, and only onConfirm calls submitAnswers.
            case R.id.tv_look_result:
                if (recording) {
                    ToastUtils.showToast("评测未完成，暂时不能提交");
                    return;
                }
                NoticeDialog.newInstance(new DialogListener() {
                    @Override
                    public void onConfirm(String value) {
                        submitAnswers();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "提示", "确定提交答案?").show(getFragmentManager());

                break;
            // Opens the answer card, refused during playback or recording. The adapter's questions
            // travel as JSON through SpUtils under exerciseData rather than in the intent, and
            // request code 100 is matched in onActivityResult.
            case R.id.ll_card:
                if (musicService != null && musicService.isPlaying()) {
                    ToastUtils.showToast("正在播放，请稍后");
                    return;
                }


                if (recording) {
                    ToastUtils.showToast("正在录音，请稍后");
                    return;
                }
                if (exerciseAdapter.getData() != null) {
                    SpUtils.putString("exerciseData", new Gson().toJson((ArrayList<OngoingModel>) exerciseAdapter.getData()));
                    OralExerciseCardActivity.launch(OralExerciseFragment.this, 100);
                }
                break;
        }
    }

    /**
     * Stops any playback, restoring the icon of whichever URL was playing. It then builds one JSON
     * object per question, in questionList order, with preLessionQuestionId, sortId, answer and
     * attachPath, and posts the result through presenter.uploadAnswer. Unevaluated questions are
     * sent with empty answer and attachPath strings.
     */
    private void submitAnswers() {
        //停止正在进行的播放
        showLoading("");
        if (musicService != null && musicService.isPlaying()) {
            if (musicService.getPlayUrl().equals(originalUrl)) {
                iv_original.setImageResource(R.drawable.original_n);
            } else {
                ivPlayback.setImageResource(R.drawable.playback_y);
            }
            musicService.handleCommand(2, musicService.getPlayUrl(), "");

        }
        Gson gson = new Gson();
        JsonArray jsonArray = new JsonArray();
        for (OngoingModel model : questionList) {
            JsonObject questionObject = new JsonObject();
            questionObject.addProperty("preLessionQuestionId", model.getPreLessionQuestionId());
            questionObject.addProperty("sortId", model.getSortId());
            String answer = "";
            String path = "";
            // answer is the whole analysis detail serialized by Gson, and path is the uploaded
            // recording's location kept on that same bean.
            if (model.getEvaluationBean() != null && model.getEvaluationBean().getAnalysisDetailBean() != null) {
                answer = gson.toJson(model.getEvaluationBean().getAnalysisDetailBean());
                path = model.getEvaluationBean().getAnalysisDetailBean().getAttachPath();
            }
            questionObject.addProperty("answer", answer);
            questionObject.addProperty("attachPath", path);
            jsonArray.add(questionObject);
        }
        LogUtil.logError("fdsfasdfaf  " + jsonArray.toString());
        JsonObject object = new JsonObject();
        object.addProperty("studentId", UserSession.getInstance().getStudentId());
        // The array is embedded as a string value, not as a nested array, for example
        // "data":"[{\"preLessionQuestionId\":...}]", next to studentId.
        object.addProperty("data", jsonArray.toString());
        // Record mode takes the ids from classRecord. Push mode takes them from pushCommand.data,
        // where classType is a string converted by Integer.valueOf and Integer.parseInt, both of
        // which throw NumberFormatException on non-numeric text.
        if (isRecordMode) {
            object.addProperty("lessionOperatorRecordId", classRecord.id);
            object.addProperty("style", classRecord.classtype);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            presenter.uploadAnswer(classRecord.id, classRecord.classtype, requestBody);
        } else {
            object.addProperty("lessionOperatorRecordId", pushCommand.data.lessionOperatorRecordId);
            object.addProperty("style", Integer.valueOf(pushCommand.data.classType));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            presenter.uploadAnswer(pushCommand.data.lessionOperatorRecordId, Integer.parseInt(pushCommand.data.classType), requestBody);
        }

    }

    /**
     * The shared recorder and the sv_record animation start together, so the button's getRecord
     * state follows the recorder.
     */
    private void startRecorder() {
        recorder.start();
        sv_record.startRecord();
    }

    /**
     * Called from the record button, sv_record's stop listener, onStop, onDestroy, the recorder's
     * onError and the FINISH view state. Each call stops the shared recorder and resets the
     * sv_record drawing.
     */
    private void stopRecorder() {

        recorder.stop();
        sv_record.stopRecord();
        sv_record.reset();
    }

    public static OralExerciseFragment newInstance() {
        return new OralExerciseFragment();
    }

    /**
     * jsonData is ClassRecordModel JSON when type is true and PushCommandModel JSON when it is
     * false; initView reads both back under the keys "jsonData" and "isRecord".
     */
    public static OralExerciseFragment newInstance(String jsonData, boolean type) {
        OralExerciseFragment fragment = new OralExerciseFragment();
        Bundle args = new Bundle();
        args.putString("jsonData", jsonData);
        args.putBoolean("isRecord", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 开始请求评测
     */
    private void fetchEvaluations() {
        //检索题目
        showLoading("");
        // Joins every question id from classRecordData with commas, so ids 11, 12 and 13 give
        // "11,12,13". With no references an empty string is sent to loadOngoing.
        StringBuilder prelesionQuestion = new StringBuilder();
        if (classRecordData != null) {
            for (int i = 0; i < classRecordData.size(); i++) {
                if (i == classRecordData.size() - 1) {
                    prelesionQuestion.append(classRecordData.get(i).getQuestionId());
                } else {
                    prelesionQuestion.append(classRecordData.get(i).getQuestionId()).append(",");
                }
            }
        }
        presenter.loadOngoing(prelesionQuestion.toString());
    }


    /**
     * Posts ORAL_BIND_SERVICE instead of binding directly. onEventMainThread receives the event
     * and calls PlayMusicService.bindClient, so the client is bound again on every start as well
     * as in initView.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.ORAL_BIND_SERVICE, null, null));
    }

    /**
     * Stops recording and sets released so a late recording result is not uploaded. It then
     * unbinds from the music service and saves recordCounts as JSON under the same SpUtils key
     * that initView reads.
     */
    @Override
    public void onDestroy() {
        stopRecorder();
        released = true;
        PlayMusicService.unbindClient((ServiceConnection) this);
        Gson gson = new Gson();
        String s = gson.toJson(recordCounts);
        SpUtils.putString("RecordNum" + recordId + UserSession.getInstance().getStudentId(), s);
        super.onDestroy();
    }

    /**
     * Prepares the loaded questions. Each one is matched to its classRecordData entry by qstId to
     * receive sortId and preLessionQuestionId, ordered by sortId, numbered within its type, and
     * then sorted with Collections.sort by OngoingModel's own ordering before being handed to the
     * adapter.
     */
    @Override
    public void getOngoingSucc(ArrayList<OngoingModel> data) {
        hideLoading2();
        // Nothing is shown when the adapter does not exist yet or the presenter returned no list.
        if (exerciseAdapter == null || data == null) return;
        tv_title_right.setText("(共" + data.size() + "题)");

        // A question with no matching reference keeps its existing sortId and
        // preLessionQuestionId, and the inner break keeps only the first match.
        for (OngoingModel model : data) {
            for (ClassRecordModel.DataBean bean : classRecordData) {
                if (model.getQstId().equals(bean.getQuestionId())) {
                    model.setSortId(bean.getSortId());
                    model.setPreLessionQuestionId(bean.getPrelessionQuestionId());
                    break;
                }
            }
        }
        // Exchange sort by ascending sortId: sortIds 3,1,2 become 1,3,2 after i=0 and 1,2,3 after
        // i=1.
        for (int i = 0; i < data.size() - 1; i++) {
            for (int j = i + 1; j < data.size(); j++) {
                if (data.get(i).getSortId() > data.get(j).getSortId()) {
                    OngoingModel model = data.get(i);

                    data.set(i, data.get(j));
                    data.set(j, model);
                }
            }
        }
        // Numbers questions within each qstTypeSubId group in sorted order, so types 1,2,1,3 get
        // qstindex 1,1,2,1.
        for (OngoingModel model : data) {
            if (model.getQstTypeSubId() == 1) {
                qstType1Count++;
                model.setQstindex(qstType1Count);
            } else if (model.getQstTypeSubId() == 2) {
                qstType2Count++;
                model.setQstindex(qstType2Count);
            } else {
                qstOtherCount++;
                model.setQstindex(qstOtherCount);
            }
        }
        // typeCounts and setQuestionCounts receive the totals in the order type 1, type 2, other.
        typeCounts.add(qstType1Count);
        typeCounts.add(qstType2Count);
        typeCounts.add(qstOtherCount);
        Collections.sort(data);
        exerciseAdapter.setQuestionCounts(qstType1Count, qstType2Count, qstOtherCount);
        // questionList keeps this sorted list for submitAnswers and for the result callbacks,
        // which update it and then notify exerciseAdapter.
        questionList = data;
        exerciseAdapter.setList(data);
        //获取上一次评测的结果
        if (isRecordMode){
            presenter.loadExerciseDetails(classRecord.id);
        }

    }

    /**
     * 获取上一次评测数据
     *
     * @param data
     */
    @Override
    public void getExerciseDetailsSucc(ArrayList<OralExerciseDetailsModel> data) {
        hideLoading2();
        // A non-empty result means answers were already submitted. Each question receives the
        // first detail whose answer qstId matches, the submit button is hidden, and submitted
        // blocks further recording. A null or empty result shows the submit button instead.
        if (data != null && data.size() > 0) {
            Gson gson = new Gson();
            for (OngoingModel questionModel : questionList) {
                for (OralExerciseDetailsModel model : data) {
                    if (model.getAnswer().getQstId() != null && model.getAnswer().getQstId().equals(questionModel.getQstId())) {
                        OngoingModel.EvaluationBean bean = new OngoingModel.EvaluationBean();
                        bean.setAnswerPath(model.getAttachPath());
                        // The answer is converted to AnalysisDetailBean by serializing it with
                        // Gson and parsing it back, so only fields with matching JSON names carry
                        // over. The stored attach path goes to answerPath, not to the bean's
                        // attachPath.
                        bean.setAnalysisDetailBean(gson.fromJson(gson.toJson(model.getAnswer()), new TypeToken<OngoingModel.EvaluationBean.AnalysisDetailBean>() {
                        }.getType()));
                        questionModel.setEvaluationBean(bean);
                        break;
                    }
                }
            }
            exerciseAdapter.notifyDataSetChanged();
            viewpager2.setUserInputEnabled(true);
            submitted = true;
            updateViewState(RecordHelper.RecordState.IDLE, currentPosition, false);
            tvLookResult.setVisibility(View.GONE);

        } else {
            submitted = false;
            tvLookResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Second step of an evaluation: the presenter reports either the uploaded file's URL or its
     * failure marker string. On failure the pager is unlocked, the panel is reset and recording is
     * cleared. On success the URL and the current question's qstcAnswerTxt go to
     * loadAnalysisDetail together with currentPosition.
     */
    @Override
    public void simpleUploadSucc(String url) {
        if (url.equals("失败")) {
            viewpager2.setUserInputEnabled(true);
            updateViewState(RecordHelper.RecordState.FINISH, -1, false);
            recording = false;
        } else {
            presenter.loadAnalysisDetail(currentPosition, url, exerciseAdapter.getData().get(currentPosition).getQuestionContent().getQstcAnswerTxt());

        }
    }

    @Override
    public void uploadAnswerSucc(String str) {
        hideLoading2();
        if (str != null) {
            tvLookResult.setVisibility(View.GONE);
            ToastUtils.showToast("提交成功");
            //提交成功以后，设置不允许播放
            submitted = true;
            updateViewState(RecordHelper.RecordState.IDLE, currentPosition, false);
            SpUtils.putString("RecordNum" + recordId + UserSession.getInstance().getStudentId(), "");
        } else {
            ToastUtils.showToast("提交失败");
        }
    }

    /**
     * 获取数据成功
     *
     * @param currentPosition
     * @param evaluationBean
     */
    @Override
    public void getAnalysisDetailSucc(String path, int currentPosition, OngoingModel.EvaluationBean.AnalysisDetailBean evaluationBean) {
        hideLoading2();
        // The position parameter shadows the field. It picks the question that receives the
        // result, while OralExerciseFragment.this.currentPosition, the page now shown, drives
        // scrolling and redrawing. The result is stamped with that question's qstId and the
        // uploaded path before it is stored as a new EvaluationBean.
        if (evaluationBean != null) {
            evaluationBean.setQstId(questionList.get(currentPosition).getQstId());
            evaluationBean.setAttachPath(path);
            OngoingModel.EvaluationBean bean = new OngoingModel.EvaluationBean();
            bean.setAnalysisDetailBean(evaluationBean);
            questionList.get(currentPosition).setEvaluationBean(bean);
            exerciseAdapter.notifyDataSetChanged();
            //滑动到当前页，刷新右侧数据
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ViewPagerAnimator.animateScroll(viewpager2, OralExerciseFragment.this.currentPosition, 0L);
            } else {
                viewpager2.setCurrentItem(OralExerciseFragment.this.currentPosition);
            }
            updateViewState(RecordHelper.RecordState.IDLE, OralExerciseFragment.this.currentPosition, false);
            // "recording" is cleared when the evaluation ends, which lets the next recording start.
            recording = false;
        } else {
            ToastUtils.showToast("获取返回值失败");
            updateViewState(RecordHelper.RecordState.IDLE, OralExerciseFragment.this.currentPosition, false);
            recording = false;
        }

        // Swiping is unlocked on both outcomes, ending the lock set when the recording started.
        viewpager2.setUserInputEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logError("dsfafdfaf  onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logError("dsfafdfaf  onResume");

    }

    /**
     * Leaving the screen stops any recording. While audio is playing, it also resets the icon of
     * the button that owns the playing URL and sends command 2 for that URL, as submitAnswers
     * does.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtil.logError("dsfafdfaf  onstop");
        stopRecorder();
        if (musicService != null && musicService.isPlaying()) {
            if (musicService.getPlayUrl().equals(originalUrl)) {
                iv_original.setImageResource(R.drawable.original_n);
            } else {
                ivPlayback.setImageResource(R.drawable.playback_y);
            }
            musicService.handleCommand(2, musicService.getPlayUrl(), "");
        }
    }

    /**
     * Configures the shared recorder for WAV at a 16000 Hz sample rate with encoding config 2,
     * writing into the .record directory from AppPathUtils, and then installs the callbacks. Each
     * change reads the current RecordConfig, edits it and writes it back with changeRecordConfig,
     * so the two edits are applied in turn.
     */
    private void initRecorder() {
        recorder.init(StuApplication.getInstance(), false);
        recorder.changeFormat(RecordConfig.RecordFormat.WAV);
        //音频采样率
        RecordConfig sampleRateConfig = recorder.getRecordConfig();
        sampleRateConfig.setSampleRate(16000);
        recorder.changeRecordConfig(sampleRateConfig);
        RecordConfig config = recorder.getRecordConfig();
        config.setEncodingConfig(2);
        recorder.changeRecordConfig(config);
        String audioFilePath = AppPathUtils.getInstance().getDirPath(".record");
        recorder.changeRecordDir(audioFilePath);
        setupRecorderCallbacks();
    }

    /**
     * Installs the recorder listeners that drive the evaluation chain. State changes toggle the
     * clickability of the playback button and ivOral and set the record label, errors unwind the
     * recording state, and a finished file is handed to presenter.simpleUpload.
     */
    private void setupRecorderCallbacks() {
        recorder.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState status) {
                switch (status) {
                    case RECORDING:
                        ivPlayback.setClickable(false);
                        ivOral.setClickable(false);
                        tvRecord.setText("录音中");
                        break;
                    case STOP:
                        tvRecord.setText("录音");
                        // "recording" stays set until the evaluation of this recording ends.
                        break;
                    case FINISH:
                        ivPlayback.setClickable(true);
                        ivOral.setClickable(true);
                        break;
                }
            }

            @Override
            public void onError(String error) {
                // On a recorder error the pager is unlocked, recording is cleared and the panel is
                // reset to the empty state, so the student can tap record again.
                stopRecorder();
                viewpager2.setUserInputEnabled(true);
                LogUtil.logError(error);
                recording = false;
                updateViewState(RecordHelper.RecordState.IDLE, -1, false);
            }
        });

        recorder.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int volume) {
                LogUtil.logError("onSoundSize  " + volume);
            }
        });
        recorder.setRecordResultListener(new RecordResultListener() {

            @Override
            public void onResult(File file) {
                LogUtil.logError("===========文件位置  " + file.getAbsolutePath());
                // The file is uploaded only while the fragment is alive. The panel is set to
                // RECORDING again, and because sv_record has stopped it now shows the evaluating
                // text.
                if (file.exists()) {
                    if (!released) {
                        updateViewState(RecordHelper.RecordState.RECORDING, -1, false);
                        presenter.simpleUpload(file);
                    }
                } else {
                    ToastUtils.showToast("录音文件不存在");
                    recording = false;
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
     * Reads the launch arguments, then binds the music service, creates the presenter, configures
     * sv_record and the recorder, and attaches the adapter and page callback. It goes on to
     * request the record permission, start loading questions and restore the saved attempt counts;
     * recordId must be set before the restore because it is part of the SpUtils key.
     */
    @Override
    protected void initView(View rootView) {

        ll_card.setVisibility(View.VISIBLE);
        isRecordMode = getArguments().getBoolean("isRecord");

        String classData = getArguments().getString("jsonData");
        Gson gson = new Gson();
        // Record mode parses a ClassRecordModel and uses its data list directly. Push mode parses
        // a PushCommandModel whose data.trigger is itself a JSON string holding the question
        // references.
        if (isRecordMode) {
            tvLookResult.setVisibility(View.GONE);
            classRecord = gson.fromJson(classData, new TypeToken<ClassRecordModel>() {
            }.getType());
            classRecordData = (ArrayList<ClassRecordModel.DataBean>) classRecord.data;
            tvTitle.setText("随堂练口语评测(" + classRecord.name + ")");
            recordId = classRecord.id;
        } else {
            pushCommand = gson.fromJson(classData, new TypeToken<PushCommandModel>() {
            }.getType());
            classRecordData = gson.fromJson(pushCommand.data.trigger, new TypeToken<ArrayList<ClassRecordModel.DataBean>>() {
            }.getType());
            tvTitle.setText("随堂练口语评测(" + pushCommand.data.title + ")");
            recordId = pushCommand.data.lessionOperatorRecordId;
        }
        LogUtil.logError("fdsafaadffdss  " + recordId);
        PlayMusicService.bindClient(this);
        presenter = new OralExercisePresenterImpl(this);

        // Start and stop use the same drawable. The radius of 73 and the arc color are sv_record's
        // drawing settings, and its stop listener runs stopRecorder when the view invokes it.
        sv_record.setStartBitmap(R.drawable.record_n);
        sv_record.setStopBitmap(R.drawable.record_n);
        sv_record.setArcColor(ContextCompat.getColor(getContext(), R.color.discuss_all_color));
        sv_record.setDefaultRadius(73);
        sv_record.setRecordStopListener(new CircleRecordSurfaceView.RecordStopListener() {
            @Override
            public void stop() {
                stopRecorder();
            }
        });
        //初始化录音
        initRecorder();
        //初始化适配器数据
        exerciseAdapter = new OngoingQuestionAdapter();
        viewpager2.setAdapter(exerciseAdapter);
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int position) {
                super.onPageScrollStateChanged(position);

            }

            // Each page change updates currentPosition, redraws the panel for that question, sets
            // sv_record's duration to the question's answer time, and sends command 3 to any
            // playing audio.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                //每切换一页刷新数据
                updateViewState(RecordHelper.RecordState.IDLE, position, false);
                //设置当前题目的录音时长
                sv_record.setDuration(exerciseAdapter.getData().get(position).getAnswerTime());
                //当切换页面时，停止播放
                if (musicService != null && musicService.isPlaying()) {
                    musicService.handleCommand(3, "", "");
                }
            }

        });
        PermissionUtils.getInstance().requestPermission(getContext(), android.Manifest.permission.RECORD_AUDIO, 4);
        fetchEvaluations();
        // sl_con returns true for every touch, so it consumes all events that reach it.
        sl_con.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Restores the attempt counts saved by onDestroy. An empty string, meaning nothing was
        // saved or the counts were cleared after a successful submission, keeps the empty map.
        String s = SpUtils.getString("RecordNum" + recordId + UserSession.getInstance().getStudentId(),"");
        if(!TextUtils.isEmpty(s)){
            recordCounts = (HashMap)gson.fromJson(s, new TypeToken<HashMap<String, Integer>>() {
            }.getType());
        }

    }

    /**
     * ORAL_BIND_SERVICE, posted by onStart, binds the music client again, and ORAL_EXERCISE_END
     * submits all answers without the confirmation dialog.
     */
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {

        switch (messageEvent.type) {

            case ORAL_BIND_SERVICE:
                LogUtil.logError("Fdsafdaaf  onEventMainThread");
                PlayMusicService.bindClient(this);
                break;

            case ORAL_EXERCISE_END:
                submitAnswers();
                break;

        }
    }

    /**
     * Caches the service from the PlayBinder, registers this fragment for playback callbacks and
     * turns the service timer off. Before this runs, the original button's null check makes its
     * taps do nothing.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        musicService = ((PlayMusicService.PlayBinder) service).getService();
        musicService.setPlayListener(this);
        musicService.setTimerEnabled(false);
        LogUtil.logError("Fdsafas=====onServiceConnected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtil.logError("Fdsafas=====onServiceDisconnected");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request 100 comes from the answer card launched in onClick. With result code 502 the
        // page index from the "result" extra, defaulting to 0, is shown.
        if (requestCode == 100 && resultCode == 502) {
            int selectedPosition = data.getIntExtra("result", 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ViewPagerAnimator.animateScroll(viewpager2, selectedPosition, 0L);
            } else {
                viewpager2.setCurrentItem(selectedPosition);
            }

        }
    }


    @Override
    public void hasPrepare(int duration, int currentTime) {

    }


    @Override
    public void onCompletion(String url) {
        // When a clip ends, the icon of the button that started it is reset. A URL equal to
        // playbackUrl resets the playback icon, and any other non-empty URL resets the original
        // icon.
        if (!TextUtils.isEmpty(url)) {
            if (url.equals(playbackUrl)) {
                ivPlayback.setImageResource(R.drawable.playback_y);
            } else {
                iv_original.setImageResource(R.drawable.original_n);
            }
        }
    }

    /**
     * Redraws the score panel for one question, where position -1 means no question and IDLE
     * treats it as unevaluated. IDLE shows either the empty state or the evaluation, RECORDING
     * shows ivOral and locks both play buttons, and FINISH stops the recorder and shows the empty
     * state unless finished is true.
     */
    private void updateViewState(RecordHelper.RecordState status, int position, boolean finished) {
        OngoingModel model = null;
        if (position != -1) {
            model = exerciseAdapter.getData().get(position);
        }
        boolean isRecordSuccess = finished;
        switch (status) {
            case IDLE:
                if (model == null || model.getEvaluationBean() == null) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    ivOral.setVisibility(View.GONE);
                    llScoreDetails.setVisibility(View.GONE);
                    tvYinbiao.setVisibility(View.VISIBLE);
                    tvYinbiao.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size3));
                    if (submitted) {
                        tvYinbiao.setText("答案已提交");
                    } else {
                        tvYinbiao.setText("还未开始评测");
                    }
                    ivPlayback.setImageResource(R.drawable.playback_n);
                    iv_original.setImageResource(R.drawable.original_n);
                    iv_original.setClickable(true);
                    ivPlayback.setClickable(true);
                } else {
                    ivEmpty.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    ivOral.setVisibility(View.GONE);
                    OngoingModel.EvaluationBean.AnalysisDetailBean analysisDetailBean;
                    analysisDetailBean = model.getEvaluationBean().getAnalysisDetailBean();

                    // qstTypeSubId 1 shows the phonemes colored by score in tvYinbiao; other types
                    // show integrity and fluency bars instead.
                    if (model.getQstTypeSubId() == 1) {
                        tvYinbiao.setVisibility(View.VISIBLE);
                        llScoreDetails.setVisibility(View.GONE);
                        String phonemeColor;

                        String color = "";
                        // Builds HTML with one font tag per phoneme across all words, colored by
                        // OngoingQuestionAdapter.getScoreColor for that phoneme's pronunciation
                        // score, and renders it with Html.fromHtml.
                        for (int i = 0; i < analysisDetailBean.getWords().size(); i++) {
                            List<OngoingModel.EvaluationBean.AnalysisDetailBean.WordsEntity.PhonemesEntity> phonemes = analysisDetailBean.getWords().get(i).getPhonemes();
                            for (int j = 0; j < phonemes.size(); j++) {
                                phonemeColor = OngoingQuestionAdapter.getScoreColor(phonemes.get(j).getPronunciation());
                                color += "<font color=" + phonemeColor + ">" + phonemes.get(j).getPhoneme() + "</font>";
                            }
                        }
                        tvYinbiao.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size7));
                        tvYinbiao.setText(Html.fromHtml(color));


                    } else {
                        tvYinbiao.setVisibility(View.GONE);
                        llScoreDetails.setVisibility(View.VISIBLE);

                        // Scores are rounded to whole numbers for the labels and the bars, so an
                        // integrity of 86.6 shows as 87分 and sets the progress to 87.
                        Long integrityScore = Math.round(analysisDetailBean.getIntegrity());
                        Long fluencyScore = Math.round(analysisDetailBean.getFluency());
                        tvCompleteScore.setText(integrityScore + "分");
                        tvSmoothScore.setText(fluencyScore + "分");
                        pbComplete.setProgress(Math.round(integrityScore));
                        pbSmooth.setProgress(Math.round(fluencyScore));
                    }

                    // The overall score band picks the color: below 70 is cha, 70 to below 80 is
                    // zhong, 80 to below 90 is liang, and 90 and above is you. For example, 85.4
                    // falls in liang and is displayed as 85.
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
                    // The rounded overall score is both the label and the target of a 500 ms
                    // progress animation.
                    Long score = Math.round(analysisDetailBean.getOverall());
                    progressView.setText(score.toString());
                    progressView.animateProgress(score.intValue(), 500L);

                    //如果为空则不使用回放功能
                    if (!TextUtils.isEmpty(analysisDetailBean.getAttachPath())) {
                        ivPlayback.setImageResource(R.drawable.playback_y);
                        ivPlayback.setClickable(true);
                    } else {
                        ivPlayback.setImageResource(R.drawable.playback_n);
                        ivPlayback.setClickable(false);
                    }
                    //如果为空则不使用原声功能
                    if (!TextUtils.isEmpty(model.getQstAttachUrl())) {
                        iv_original.setImageResource(R.drawable.original_n);
                        iv_original.setClickable(true);
                    } else {
                        iv_original.setClickable(false);
                    }

                }
                sv_record.setClickable(true);
                break;

            // RECORDING covers both the live recording and the wait for its evaluation, and
            // sv_record.getRecord() chooses the text shown.
            case RECORDING:
                ivEmpty.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                ivOral.setVisibility(View.VISIBLE);
                llScoreDetails.setVisibility(View.GONE);
                tvYinbiao.setVisibility(View.VISIBLE);
                tvYinbiao.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size3));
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

            // FINISH also stops the recorder. With finished false it falls back to the same
            // empty-state text as IDLE, chosen by submitted.
            case FINISH:
                iv_original.setClickable(true);
                ivPlayback.setClickable(true);
                sv_record.setClickable(true);
                stopRecorder();
                ivOral.setVisibility(View.GONE);
                if (!isRecordSuccess) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    tvYinbiao.setVisibility(View.VISIBLE);
                    llScoreDetails.setVisibility(View.GONE);
                    tvYinbiao.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size3));
                    if (submitted) {
                        tvYinbiao.setText("答案已提交");
                    } else {
                        tvYinbiao.setText("还未开始评测");
                    }
                } else {
                    ivEmpty.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
