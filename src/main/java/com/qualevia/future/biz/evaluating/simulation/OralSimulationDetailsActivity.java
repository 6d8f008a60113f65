/*
 * Runs a simulated oral exam. It loads an evaluation's questions through the presenter, builds one
 * pager page per question by sub-type, and opens at the first question or child question that has
 * no answer. Pages call back into the public player, recorder and swipe-lock methods. In the other
 * direction, the activity forwards player progress and completion, recorder errors and upload
 * results to the fragment on the current page. A finished recording goes from the recorder's
 * result callback to the presenter's upload, and the returned URL reaches the page through
 * simpleUploadSucc. The music service is bound in initData and stays null until
 * onServiceConnected, so each player command checks it first.
 */
package com.qualevia.future.biz.evaluating.simulation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.audio.PlayMusicService;
import com.qualevia.future.biz.evaluating.simulation.fragment.OralRecordListener;
import com.qualevia.future.biz.evaluating.simulation.fragment.OralSimulationAnswerFragment;
import com.qualevia.future.biz.evaluating.simulation.fragment.OralSimulationChoseFragment;
import com.qualevia.future.biz.evaluating.simulation.fragment.OralSimulationReadFragment;
import com.qualevia.future.biz.evaluating.simulation.fragment.OralSimulationRecordFragment;
import com.qualevia.future.biz.evaluating.simulation.fragment.ScrollViewPager;
import com.qualevia.future.model.OralSimulationAllResultModel;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationSortModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;

public class OralSimulationDetailsActivity extends BaseActivity implements OralSimulationView, ServiceConnection, PlayMusicService.PlayListener {

    /**
     * Sub-type codes are matched against getQstTypeSubId converted to a string. A question whose
     * code is not one of these four gets no page.
     */
    public static final String SIMULATION_CHOSE = "1";
    public static final String SIMULATION_RECORD = "2";
    public static final String SIMULATION_READ = "3";
    public static final String SIMULATION_ANSWER = "4";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.viewpager)
    ScrollViewPager viewpager;
    /**
     * Filled by getQuestionsByKnowledgeIdSucc. Index i matches pager page i only while every
     * question has one of the four sub-types, because other sub-types add no fragment.
     */
    List<OralSimulationDetailsModel.EvaluationBean.QuestionListBean> questionList;
    private OralSimulationPresenterImpl presenter;
    private Integer operate;
    private String knowledgeId;
    /**
     * Starts as the launch extra (0 when absent). It is replaced by the loaded evaluation's id,
     * which toResultActivity passes on.
     */
    private Long evaluationId;
    private String knowledgeName;
    /**
     * One page per known question, in list order. Each entry is also a Fragment, and
     * FragmentAdapter casts it back to one.
     */
    private ArrayList<OralRecordListener> fragments = new ArrayList<>();
    private FragmentAdapter pagerAdapter;
    /**
     * Index of the selected page, kept up to date by onPageSelected. It stays 0 until a page
     * change happens.
     */
    private int currentPage;
    private RecordManager recorder = RecordManager.getInstance();
    private PlayMusicService musicService;


    /**
     * initData reads the extras back under these same keys.
     */
    public static void launch(Context context, Long evaluationId, String knowledgeId, Integer operate, String knowledgeName) {
        Intent in = new Intent(context, OralSimulationDetailsActivity.class);
        in.putExtra("knowledgeId", knowledgeId);
        in.putExtra("evaluationId", evaluationId);
        in.putExtra("operate", operate);
        in.putExtra("knowledgeName", knowledgeName);
        context.startActivity(in);
    }

    public PlayMusicService getPlayMusicService() {
        return musicService;
    }

    @Override
    public void selectEvaluationInfoByIdSucc(OralSimulationAllResultModel oralSimulationAllResultModel) {

    }

    @Override
    public void getQuestionsByKnowledgeIdSucc(OralSimulationDetailsModel model) {
        dismissProgressView();
        if (model != null && model.getEvaluation() != null && model.getEvaluation().getQuestionList() != null) {
            if (model.getEvaluation() != null) {
                evaluationId = model.getEvaluation().getId();
            }
            questionList = model.getEvaluation().getQuestionList();
            // The first pass counts each sub-type, so every fragment receives the total for its
            // own type. For sub-types 1, 1, 3, both choice pages get 2 and the read page gets 1.
            int choseCount = 0;
            int recordCount = 0;
            int readCount = 0;
            int answerCount = 0;
            for (OralSimulationDetailsModel.EvaluationBean.QuestionListBean questionListBean : questionList) {
                switch ("" + questionListBean.getQstTypeSubId()) {
                    case SIMULATION_CHOSE:
                        choseCount++;
                        break;
                    case SIMULATION_READ:
                        readCount++;
                        break;
                    case SIMULATION_RECORD:
                        recordCount++;
                        break;
                    case SIMULATION_ANSWER:
                        answerCount++;
                        break;
                    default:
                        break;
                }
            }
            for (OralSimulationDetailsModel.EvaluationBean.QuestionListBean questionListBean : questionList) {
                // Every question is tagged with the evaluation id before its fragment is built
                // from it.
                questionListBean.setId(model.getEvaluation().getId());
                switch ("" + questionListBean.getQstTypeSubId()) {
                    case SIMULATION_CHOSE:
                        fragments.add(OralSimulationChoseFragment.newInstance(choseCount, questionListBean));
                        break;
                    case SIMULATION_READ:
                        fragments.add(OralSimulationReadFragment.newInstance(readCount, questionListBean));
                        break;
                    case SIMULATION_RECORD:
                        fragments.add(OralSimulationRecordFragment.newInstance(recordCount, questionListBean));
                        break;
                    case SIMULATION_ANSWER:
                        fragments.add(OralSimulationAnswerFragment.newInstance(answerCount, questionListBean));
                        break;
                    default:
                        break;
                }

            }

            // An offscreen limit equal to the page count keeps every page instantiated by the
            // pager instead of recreated as the user swipes.
            viewpager.setOffscreenPageLimit(fragments.size());
            // The adapter is attached only once the list is complete, because getCount reads the
            // list's size.
            viewpager.setAdapter(pagerAdapter);

            // The third pass resumes at the first question, or the first child of a choice or
            // answer question, whose answer list is null. Example: page 0 fully answered, and page
            // 1 has children [answered, null], gives pendingPage 1 and pendingChildIndex 1. An
            // empty child list counts as answered. If everything is answered, nothing jumps and
            // the pager stays on page 0.
            for (int i = 0; i < questionList.size(); i++) {
                switch ("" + questionList.get(i).getQstTypeSubId()) {
                    case SIMULATION_CHOSE:
                    case SIMULATION_ANSWER:
                        List<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean> children = questionList.get(i).getChildQuestionList();
                        if (children == null) {
                            if (questionList.get(i).getAnswerList() == null) {
                                pendingPage = i;
                                pendingChildIndex = 0;
                                jumpToPendingQuestion();
                                return;
                            }
                        } else {
                            for (int j = 0; j < children.size(); j++) {
                                if (children.get(j).getAnswerList() == null) {
                                    pendingPage = i;
                                    pendingChildIndex = j;
                                    jumpToPendingQuestion();
                                    return;
                                }
                            }
                        }
                        break;
                    case SIMULATION_RECORD:
                    case SIMULATION_READ:
                        if (questionList.get(i).getAnswerList() == null) {
                            pendingPage = i;
                            pendingChildIndex = 0;
                            jumpToPendingQuestion();
                            return;
                        }
                        break;
                }
            }
        } else {
            // With no evaluation or no question list, only a toast is shown and the pager never
            // gets an adapter.
            Toast.makeText(this, "返回数据为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void simpleUploadSucc(String url) {
        if (url != null) {
            // A non-null URL means the upload started from the recorder's result callback
            // succeeded. It goes to whichever page is current when the reply arrives. The progress
            // view is dismissed here only on failure.
            fragments.get(viewpager.getCurrentItem()).onPartialResult(url);
        } else {
            dismissProgressView();
            ToastUtils.showToast("上传失败");
        }
    }

    @Override
    public void getUserVoiceListenEvaluationByKnowledgeIdSucc(OralSimulationSortModel oralSimulationSortModel) {

    }

    @Override
    public void hasPrepare(int currentTime, int totalTime) {
        // Player progress reported by the service is handed to the fragment of the current page.
        fragments.get(viewpager.getCurrentItem()).onProgress(currentTime, totalTime);

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion(String filePath) {
        // Ignores a completion that arrives before any page has been built.
        if (fragments == null || fragments.size() <= 0) {
            return;
        }
        fragments.get(viewpager.getCurrentItem()).onCompletion(filePath);

    }

    @Override
    protected void onDestroy() {
        if (musicService != null) {
            // Sends command 3, the same one stopPlayer sends, before unbinding. Recording is
            // stopped as well.
            musicService.handleCommand(3, "", "");
            PlayMusicService.unbindClient(this);
        }
        stopRecordAudio();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.logError("DFafdafa onPause");
        // Leaving the screen stops recording and pauses playback. The pause uses command 2 with
        // the service's current URL, as pausePlayer does. Finally the current page is told its
        // recording stopped.
        stopRecordAudio();
        if (musicService != null) {
            if (musicService.isPlaying()) {
                musicService.handleCommand(2, musicService.getPlayUrl(), "");
            }
        }
        if (fragments == null || fragments.size() <= 0) {
            return;
        }
        fragments.get(viewpager.getCurrentItem()).onRecordStop();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds for the PlayBinder the service returns. The activity registers as the
        // play listener, which routes hasPrepare and onCompletion here, and switches the service
        // timer off.
        PlayMusicService.PlayBinder binder = (PlayMusicService.PlayBinder) service;
        musicService = binder.getService();
        musicService.setPlayListener(this);
        musicService.setTimerEnabled(false);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.logError("DFafdafa onStop");

    }

    public void pausePlayer(String url) {
        if (musicService != null) {
            musicService.handleCommand(2, url, "");
        }
    }

    public void setAllDispatch(boolean enable) {
        viewpager.setAllNoScroll(enable);
    }

    public void setDispatch(boolean enable) {
        // onPageSelected sets the same flag on each page change, so a page's lock lasts only until
        // the next change.
        viewpager.setNoScroll(enable);
    }

    public void startPlayer(String url) {
        if (musicService != null) {
            musicService.handleCommand(1, url, "");
        }
    }

    public void startRecordAudio() {
        // Once stopped, the file is delivered to the result listener set in
        // setupRecorderCallbacks, which uploads it.
        recorder.start();
    }

    public void stopPlayer() {
        if (musicService != null) {
            musicService.handleCommand(3, "", "");
        }
    }

    public void stopRecordAudio() {
        recorder.stop();
    }

    /**
     * Acts only on the last page. It opens the result screen with the evaluation id and finishes
     * this activity after 500 ms on the main thread. On any other page it does nothing.
     */
    public void toResultActivity() {
        if (currentPage == questionList.size() - 1) {
            HandlerUtil.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    OralSimulationResultActivity.launch(OralSimulationDetailsActivity.this, evaluationId, knowledgeId, knowledgeName);
                    finish();
                }
            }, 500L);
        }
    }

    /**
     * Called once from initData and needed before startRecordAudio. Sets WAV output at 16000 Hz,
     * encoding config 2, and a directory from AppPathUtils's ".record" path, then registers the
     * callbacks.
     */
    private void initRecorder() {
        recorder.init(StuApplication.getInstance(), false);

        // 录音输出文件类型
        recorder.changeFormat(RecordConfig.RecordFormat.WAV);


        // 配置录音机
        RecordConfig config = recorder.getRecordConfig();
        config.setSampleRate(16000);
        recorder.changeRecordConfig(config);

        // The config is read again after the sample-rate change, so the encoding setting is
        // applied on top of the stored config.
        RecordConfig updatedConfig = recorder.getRecordConfig();
        updatedConfig.setEncodingConfig(2);
        recorder.changeRecordConfig(updatedConfig);

        String path = AppPathUtils.getInstance().getPath(".record");
        recorder.changeRecordDir(path);

        setupRecorderCallbacks();
    }

    private void setupRecorderCallbacks() {
        // 设置录音回调
        recorder.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState status) {
                switch (status) {
                    default:
                        break;
                }
            }

            @Override
            public void onError(String errorInfo) {
                // 录音错误回调
                stopRecordAudio();
                ToastUtils.showToast("" + errorInfo);
                // A recorder error stops recording, shows the message, and tells the current page
                // to stop. With no pages built yet, only the toast appears.
                if (fragments == null || fragments.size() <= 0) {
                    return;
                }
                ((OralRecordListener) fragments.get(currentPage)).onRecordStop();
            }
        });
        // 设置 录音音量/分贝 监听回调
        recorder.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int volume) {
                LogUtil.logError("onSoundSize  " + volume);

            }
        });
        // 设置 录音文件生成的监听回调
        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                LogUtil.logError("===========文件位置  " + file.getAbsolutePath());
                // An existing file is uploaded through the presenter, and the URL comes back in
                // simpleUploadSucc. A missing file only produces a toast.
                if (file.exists()) {
                    // 上传录音文件
                    presenter.uploadFile(file);
                } else {
                    ToastUtils.showToast("录音文件不存在");
                }
            }
        });

        recorder.setRecordDataListener(new RecordDataListener() {
            @Override
            public void onData(byte[] bytes) {
            }
        });
    }

    /**
     * Relies on setCurrentItem firing onPageSelected, which moves currentPage and starts the
     * attachment. When pendingPage is 0 the pager does not change, so currentPage stays 0. In that
     * case this method starts the attachment itself with command 4.
     */
    private void jumpToPendingQuestion() {
        viewpager.setCurrentItem(pendingPage);
        LogUtil.logError("fdsfafaf " + currentPage);
        if (currentPage == 0) {
            if (!fragments.get(currentPage).canRecord() && musicService != null) {
                String url = AppConfig.mediaBaseUrl + questionList.get(currentPage).getQstAttachUrl();
                musicService.handleCommand(4, url, "");
            }
        }
        // Posted so the fragment is notified after the pager has handled the page change. It
        // receives the page and the child index to show.
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                fragments.get(pendingPage).onVolumeChanged(pendingPage, pendingChildIndex);
            }
        });
    }

    /**
     * Both are set by getQuestionsByKnowledgeIdSucc just before jumpToPendingQuestion, whose
     * posted runnable reads them.
     */
    private int pendingPage;
    private int pendingChildIndex;
    @Override
    protected void initData(Bundle savedInstanceState) {
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        evaluationId = getIntent().getLongExtra("evaluationId", 0L);
        knowledgeName = getIntent().getStringExtra("knowledgeName");
        tvTitle.setText(knowledgeName);
        operate = getIntent().getIntExtra("operate", 0);
        presenter = new OralSimulationPresenterImpl(this, this);
        // Binding completes asynchronously, and musicService remains null until onServiceConnected
        // runs.
        PlayMusicService.bindClient(this);
        showLoadingView("");
        // The pager only receives pagerAdapter in getQuestionsByKnowledgeIdSucc, after this
        // request returns questions.
        presenter.loadQuestions(knowledgeId, operate, evaluationId);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Order matters here. onRecordStart is called on the page being left, because
            // currentPage still names it, and only then does currentPage move. The new page plays
            // its attachment with command 4 if it cannot record, and gets onVolumeChanged with
            // child index -1.
            @Override
            public void onPageSelected(int position) {
                LogUtil.logError("dsfasf " + position);
                stopPlayer();
                ((OralRecordListener) fragments.get(currentPage)).onRecordStart();
                currentPage = position;
                if (!fragments.get(currentPage).canRecord() && musicService != null) {
                    String url = AppConfig.mediaBaseUrl + questionList.get(position).getQstAttachUrl();
                    musicService.handleCommand(4, url, "");
                }
                ((OralRecordListener) fragments.get(currentPage)).onVolumeChanged(currentPage, -1);
                // Swiping stays locked while the question or any of its children lacks an answer
                // list. Children [answered, null] lock it; all answered, or an empty child list,
                // unlock it.
                if (questionList.get(position).getChildQuestionList() != null) {
                    List<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean> children = questionList.get(position).getChildQuestionList();
                    boolean hasUnanswered = false;
                    for (int j = 0; j < children.size(); j++) {
                        if (children.get(j).getAnswerList() == null) {
                            hasUnanswered = true;
                            break;
                        }
                    }
                    viewpager.setNoScroll(hasUnanswered);
                } else {
                    if (questionList.get(position).getAnswerList() == null) {
                        viewpager.setNoScroll(true);
                    } else {
                        viewpager.setNoScroll(false);

                    }
                }
            }
        });
        // Recorder setup comes last, after the presenter it uploads through has been created.
        initRecorder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_simulation_details;
    }

    /**
     * Sets the pager's inner-scroll flag. When inner is true, swiping is also unlocked; when
     * false, the current lock is left as it is.
     */
    public void setDispatch(boolean disable, boolean inner) {
        viewpager.setIneerScroll(disable);
        if (inner) {
            viewpager.setNoScroll(false);
        }
    }

    /**
     * Pages come straight from the fragments list, so the list must not change after setAdapter
     * unless the adapter is notified.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {


        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
