/*
 * A dialog that either records an MP3 voice answer and uploads it, or plays back an existing clip;
 * the "type" argument ("record" or "play") picks the mode. Clicks go through onClick to
 * toggleRecording, revertRecording or uploadRecording. The start button's text serves as the state
 * that decides whether the next click starts recording, stops it or plays the file. In record
 * mode, AudioRecordManager's result callback sets filePath. In play mode, binding PlayMusicService
 * leads to hasPrepare, which supplies duration. A one-second Timer drives the time label in both
 * modes, and a successful upload posts a ShareEvent and then dismisses.
 */
package com.qualevia.future.biz.task;

import android.Manifest;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import audio.record.core.manager.AudioRecordManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.biz.audio.PlayMusicService;
import com.qualevia.future.dialog.DialogListener;
import com.qualevia.future.dialog.NoticeDialog;
import com.qualevia.future.event.ShareEvent;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.service.oss.OssUploadCallback;
import com.qualevia.future.service.oss.OssUploadManager;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.FileUtils2;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.LoadingView;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.PermissionUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.CircleImageView;
import com.qualevia.future.view.RecordView;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements ServiceConnection so the fragment itself receives the PlayMusicService binder, and
 * PlayListener so the service can report preparation and completion back to it.
 */
public class Mp3AudioDialog extends BaseFragment implements ServiceConnection, PlayMusicService.PlayListener {
    @BindView(R.id.tv_audio_revert)
    TextView tv_audio_revert;
    @BindView(R.id.tv_audio_start)
    TextView tv_audio_start;
    @BindView(R.id.tv_audio_up)
    TextView tv_audio_up;
    @BindView(R.id.tv_audio_title)
    TextView tv_audio_title;
    @BindView(R.id.iv_audio_close)
    ImageView iv_audio_close;
    @BindView(R.id.recordView)
    RecordView recordView;
    @BindView(R.id.iv_record)
    CircleImageView iv_record;

    @BindView(R.id.tv_audio_time1)
    TextView tv_audio_time1;

    /**
     * Obtained from a singleton when the fragment is created; initRecorder configures it and
     * installs its listeners only when type is "record".
     */
    private AudioRecordManager recorder = AudioRecordManager.getInstance();
    /**
     * True from a start click until a stop, revert or auto-stop. It decides whether closing needs
     * confirmation and whether waveform frames carry real samples.
     */
    private boolean recording;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Starts as the playUrl argument. The recorder's result callback overwrites it with the local
     * MP3 path. An empty string means there is nothing to play or upload.
     */
    private String filePath = "";
    private String type;
    private String questionId;
    /**
     * The elapsed-realtime milliseconds at the last updateTimer call. The ticking label subtracts
     * it from the current time, and it is also passed to the waveform view.
     */
    private float startTime = 0.0f;
    /**
     * Set only in onServiceConnected, and cleared on unbind or disconnect; playService is used
     * only while this is true.
     */
    private boolean serviceBound;
    private PlayMusicService playService;
    private boolean uploaded;
    /**
     * Index 0 is the start label, 1 the stop label and 2 the play label. toggleRecording compares
     * the start button's current text with these to choose its branch.
     */
    private String[] buttonLabels = {"开始录音", "结束录音", "播放录音"};


    @OnClick({R.id.iv_audio_close, R.id.tv_audio_start, R.id.tv_audio_revert, R.id.tv_audio_up})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_audio_close:
                if (!recording) {
                    dismiss();
                } else {
                    confirmExit();
                }

                break;
            case R.id.tv_audio_revert:
                revertRecording();
                break;
            case R.id.tv_audio_start:
                if (type.equals("play")) {
                    toggleRecording();
                } else {
                    if (PermissionUtils.getInstance().checkPermission(getActivity(), Manifest.permission.RECORD_AUDIO, 4)) {

                        toggleRecording();
                    }

                }


                break;
            case R.id.tv_audio_up:
                uploadRecording();

                break;
        }
    }

    private void toggleRecording() {
        // Stop order: the display timer is cancelled first, then the recorder is stopped, and its
        // result callback later fills filePath. The UI then switches to the play label, shows
        // revert and upload, and replaces the waveform with the avatar.
        if (recording) {
            updateTimer(true, true);
            recorder.stop();

            setButtonIcon(R.drawable.audio_start, buttonLabels[2], tv_audio_start);
            tv_audio_revert.setVisibility(View.VISIBLE);
            tv_audio_up.setVisibility(View.VISIBLE);
            recordView.reset();
            recordView.setVisibility(View.GONE);
            iv_record.setVisibility(View.VISIBLE);
            recording = false;
        } else {
            // Play branch. If the service is not yet bound, bindClient leads to
            // onServiceConnected, which starts playback itself, so a single click both binds and
            // plays.
            if (tv_audio_start.getText().toString().equals(buttonLabels[2])) {
                if (!filePath.equals("")) {
                    if (serviceBound) {
                        if (playService.isPlaying()) {
                            ToastUtils.showToast("正在播放，请勿重复点击");
                        } else {
                            // Command 1 with the file path is the same call onServiceConnected
                            // makes to start playback.
                            playService.handleCommand(1, filePath, "");
                        }
                    } else {
                        PlayMusicService.bindClient(this);
                    }

                } else {
                    serviceBound = false;
                    ToastUtils.showToast("播放地址错误");
                }
            } else if (tv_audio_start.getText().toString().equals(buttonLabels[0])) {
                // Revert and upload stay hidden for the whole take and reappear only after a stop
                // or the ten-minute auto-stop.
                setControlsHidden(true);

                recorder.start();

                setButtonIcon(R.drawable.audio_end, buttonLabels[1], tv_audio_start);
                recording = true;
                // isStop=false with isRecord=true resets startTime and starts the one-second
                // ticking label, which carries the ten-minute cap.
                updateTimer(false, true);
            }
        }
    }

    /**
     * Discards the take. It resets the recorder, hides revert and upload, and returns the start
     * button to the start label. stopRecording(true) also unbinds playback if bound and clears the
     * avatar rotation. The waveform then replaces the avatar again.
     */
    private void revertRecording() {
        recorder.reset();
        setControlsHidden(true);
        setButtonIcon(R.drawable.audio_start, buttonLabels[0], tv_audio_start);
        stopRecording(true);
        updateTimer(true, true);
        recordView.setVisibility(View.VISIBLE);
        iv_record.setVisibility(View.GONE);
    }

    private void uploadRecording() {

        // Playback is unbound before the upload starts. If filePath is empty, nothing is uploaded
        // and no spinner appears, but revert is still hidden.
        if (serviceBound) {
            PlayMusicService.unbindClient(this);
            serviceBound = false;
        }
        tv_audio_revert.setVisibility(View.GONE);
        if (!filePath.equals("")) {
            showLoading("");
            uploadFile(filePath);
        }
    }

    private void initRecorderCallbacks() {
        // Only the result and data listeners change anything. The state listener's switch has no
        // cases, and the sound-size listener ignores the volume.
        recorder.setStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                switch (state) {
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                LogUtil.logError(error);
            }
        });

        recorder.setSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int volume) {
            }
        });

        recorder.setResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                // If the file is missing, filePath keeps its previous value, which in record mode
                // is the playUrl argument.
                if (file.exists()) {
                    filePath = file.getAbsolutePath();
                } else {
                    ToastUtils.showToast("MP3文件不存在");
                }
            }
        });

        recorder.setDataListener(new RecordDataListener() {
            @Override
            public void onData(byte[] data) {
                // Frames that arrive after recording turns false pass an empty buffer, so no
                // samples reach the waveform once recording has stopped.
                if (recording) {
                    recordView.updateWaveform(data, startTime);
                } else {
                    recordView.updateWaveform(new byte[]{}, startTime);
                }
            }
        });
    }

    /**
     * Configures the shared recorder for MP3 at 16000 Hz, writing into the app's ".record"
     * directory, then installs the callbacks. Each setting reads the current RecordConfig, changes
     * one field and writes it back, so the second read already carries the sample rate.
     */
    private void initRecorder() {

        this.recorder.init(StuApplication.getInstance(), false);
        this.recorder.setFormat(RecordConfig.RecordFormat.MP3);
        RecordConfig sampleRateConfig = this.recorder.getRecordConfig();
        sampleRateConfig.setSampleRate(16000);
        this.recorder.setRecordConfig(sampleRateConfig);
        RecordConfig encodingConfig = this.recorder.getRecordConfig();
        encodingConfig.setEncodingConfig(2);
        this.recorder.setRecordConfig(encodingConfig);
        String recordPath = AppPathUtils.getInstance().getPath(".record");
        this.recorder.setRecordDir(recordPath);
        initRecorderCallbacks();

    }

    private void startIconRotation() {
        // Pivot values of 0.5 relative to the view itself rotate the image around its centre. It
        // makes one turn every 5000 ms at constant speed, and a repeat count of -1 keeps it
        // turning until cleared.
        RotateAnimation ra = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setInterpolator(new LinearInterpolator());
        ra.setDuration(5000);
        ra.setRepeatCount(-1);
        ra.setFillAfter(true);
        ra.setStartOffset(10);
        iv_record.setAnimation(ra);
        iv_record.startAnimation(ra);
    }

    private void confirmExit() {

        // Confirm dismisses the dialog, and the fragment's onDestroy then stops the recorder;
        // cancel leaves recording running.
        NoticeDialog.newInstance(new DialogListener() {
            @Override
            public void onConfirm(String content) {
                dismiss();

            }

            @Override
            public void onCancel() {

            }
        }, "提示", "确认退出录音？").show(getChildFragmentManager());
    }

    // hides the revert and upload buttons when true, shows them otherwise
    private void setControlsHidden(boolean hidden) {
        if (hidden) {
            tv_audio_revert.setVisibility(View.GONE);
            tv_audio_up.setVisibility(View.GONE);
        } else {
            tv_audio_revert.setVisibility(View.VISIBLE);
            tv_audio_up.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Clears the recording flag and stops the recorder. With isCancel it also unbinds playback and
     * resets the avatar animation, waveform and timer. The ten-minute auto-stop passes false,
     * which keeps the waveform and binding as they are; that caller cancels its own timer.
     */
    private void stopRecording(boolean isCancel) {
        recording = false;
        if (recorder != null) {
            recorder.stop();
        }
        if (isCancel) {
            if (serviceBound) {
                PlayMusicService.unbindClient(this);
                serviceBound = false;
            }
            iv_record.clearAnimation();
            recordView.reset();
            updateTimer(true, true);
        }
    }

    /**
     * loadingView exists only in record mode, so in play mode this and showLoading do nothing.
     * Posting to the main thread lets the upload callbacks call them from any thread.
     */
    public void hideLoading() {
        if (loadingView != null)
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    loadingView.hideLoading();
                }
            });
    }


    @Override
    public void onDestroy() {
        // Stops capture and unbinds the player so neither outlives the dialog.
        stopRecording(true);
        updateTimer(true, true);
        super.onDestroy();
    }

    @Override
    public void hasPrepare(int duration, int currentPosition) {
        Mp3AudioDialog.this.duration = duration;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startIconRotation();
                updateTimer(false, false);
            }
        });

    }


    @Override
    public void onCompletion(String path) {


    }

    /**
     * Created only in record mode in onCreateView; null in play mode.
     */
    LoadingView loadingView;
    /**
     * Clip length in seconds as reported by hasPrepare; 0 until then.
     */
    int duration;

    public void showLoading(final String text) {
        if (loadingView != null)
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    loadingView.showLoading(text);
                }
            });

    }

    public void uploadFile(String path) {

        // Uploads to the audio directory of the object store. On success it passes the record
        // directory with 0L to FileUtils2.scheduleDeleteExpired, hides loading and posts a
        // ShareEvent linking questionId with the returned object key. It then dismisses on the UI
        // thread. On failure it shows revert again, so the take can be discarded and recorded
        // anew.
        OssUploadManager.getInstance().upload(OssUploadManager.getAudioDir(), path, new OssUploadCallback() {
            @Override
            public void onProgress(int rate) {
            }

            @Override
            public void onSuccess(String objectKey) {
                LogUtil.logError("upload file complete:" + objectKey);
                // Any exception in the success path is only logged, so if posting or dismissing
                // throws, the dialog stays open with the spinner state as it was.
                try {
                    File recordDir = new File(AppPathUtils.getInstance().getPath(".record"));
                    FileUtils2.getInstance().scheduleDeleteExpired(recordDir, 0L);
                    hideLoading();
                    ToastUtils.showToast("上传成功");
                    uploaded = true;
                    EventBusUtils.post(new ShareEvent(questionId, objectKey, "audio"));
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });


                } catch (Exception e) {
                    LogUtil.logError("record" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtil.logError("upload file err:" + error);
                hideLoading();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_audio_revert.setVisibility(View.VISIBLE);
                    }
                });
                uploaded = true;
                ToastUtils.showToast("上传失败");


            }
        });
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        PlayMusicService.PlayBinder playBinder = (PlayMusicService.PlayBinder) service;
        playService = playBinder.getService();
        serviceBound = true;
        playService.setPlayListener(this);
        playService.setTimerEnabled(true);
        playService.handleCommand(1, filePath, "");

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtil.logError("onServiceDisconnected");
        serviceBound = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Every call resets startTime to now and writes the zero label, with "/total" appended in
     * playback mode. With isStop false it creates a new Timer whose task hops to the UI thread on
     * each tick. With isStop true it cancels and nulls any timer and task.
     */
    private void updateTimer(boolean isStop, boolean isRecord) {

        startTime = SystemClock.elapsedRealtime();

        if (isRecord) {
            tv_audio_time1.setText(DateUtils.formatDuration(0));
        } else {
            String diplay = DateUtils.formatDuration(0) + "/" + DateUtils.formatDuration((int) duration);
            tv_audio_time1.setText(diplay);
        }

        if (!isStop) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isRecord) {
                                // recording stops by itself after ten minutes
                                if (SystemClock.elapsedRealtime() - startTime >= 6000 * 100f) {
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                        timerTask = null;
                                    }
                                    // Passing false keeps the recorded file. The lines below
                                    // repeat the stop branch of toggleRecording so the take can be
                                    // played, reverted or uploaded.
                                    stopRecording(false);
                                    setButtonIcon(R.drawable.audio_start, buttonLabels[2], tv_audio_start);
                                    tv_audio_revert.setVisibility(View.VISIBLE);
                                    tv_audio_up.setVisibility(View.VISIBLE);
                                    recordView.setVisibility(View.GONE);
                                    iv_record.setVisibility(View.VISIBLE);

                                }
                                // Whole seconds since startTime; for example, 65400 ms elapsed
                                // gives 65.
                                String display = DateUtils.formatDuration((int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
                                tv_audio_time1.setText(display);
                            } else {
                                String display = DateUtils.formatDuration((int) ((SystemClock.elapsedRealtime() - startTime) / 1000)) + "/" + DateUtils.formatDuration((int) duration);
                                LogUtil.logError("fdafafa  " + display);
                                tv_audio_time1.setText(display);
                                float ff = SystemClock.elapsedRealtime() - startTime;
                                // Playback end check: with a duration of 30, ticking stops once
                                // 30000 ms have elapsed, and the avatar spin is cleared at the
                                // same moment.
                                if (ff >= duration * 1000) {
                                    iv_record.clearAnimation();

                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                        timerTask = null;
                                    }
                                }
                            }


                        }
                    });
                }
            };
            // The first tick runs immediately, then once every 1000 ms.
            timer.schedule(timerTask, 0, 1000);

        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }
    }


    /**
     * type selects the mode, qId is sent in the ShareEvent after upload, and playUrl seeds
     * filePath for play mode.
     */
    public static Mp3AudioDialog newInstance(String type, String qId, String playUrl) {
        Mp3AudioDialog f = new Mp3AudioDialog();
        Bundle args = new Bundle();
        args.putString("questionId", qId);
        args.putString("type", type);
        args.putString("playUrl", playUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No title bar, and a background colour with zero alpha so only the inflated layout is
        // visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_root, container, false);
        // Inflating with rootView as the parent attaches the dialog layout to it and returns
        // rootView, so view and rootView are the same object.
        View view = inflater.inflate(R.layout.mp3_dialog_layout, rootView);
        ButterKnife.bind(this, view);
        questionId = getArguments().getString("questionId");
        type = getArguments().getString("type");
        filePath = getArguments().getString("playUrl");
        // Record mode builds the loading overlay and all three button icons, then makes the dialog
        // non-cancelable so back presses and outside taps cannot drop a take. It also configures
        // the recorder and asks for RECORD_AUDIO in advance. Play mode shows only the play button
        // and the avatar. Any other type keeps the layout's defaults.
        if (type.equals("record")) {

            loadingView = new LoadingView(rootView);

            Drawable backDrawable = getResources().getDrawable(R.drawable.audio_revert);
            // Bounds of 54x54 px must be set, because setCompoundDrawables draws each drawable at
            // the bounds it already has.
            backDrawable.setBounds(0, 0, 54, 54);
            tv_audio_revert.setCompoundDrawables(null, backDrawable, null, null);

            Drawable signinDrawable = getResources().getDrawable(R.drawable.audio_start);
            signinDrawable.setBounds(0, 0, 54, 54);
            tv_audio_start.setCompoundDrawables(null, signinDrawable, null, null);
            tv_audio_start.setText(buttonLabels[0]);


            Drawable upDrawable = getResources().getDrawable(R.drawable.audio_up);
            upDrawable.setBounds(0, 0, 54, 54);
            tv_audio_up.setCompoundDrawables(null, upDrawable, null, null);
            setCancelable(false);
            initRecorder();
            PermissionUtils.getInstance().checkPermission(getActivity(), Manifest.permission.RECORD_AUDIO, 4);
        } else if (type.equals("play")) {
            Drawable signinDrawable = getResources().getDrawable(R.drawable.audio_start);
            signinDrawable.setBounds(0, 0, 54, 54);
            tv_audio_start.setCompoundDrawables(null, signinDrawable, null, null);
            tv_audio_start.setText(buttonLabels[2]);
            setControlsHidden(true);
            recordView.setVisibility(View.GONE);
            iv_record.setVisibility(View.VISIBLE);
        }


        tv_audio_time1.setText(DateUtils.formatDuration(0));

        // Loads the current user's head image into the avatar view.
        ImageLoader.getInstance().displayTransformedImage(iv_record, UserSession.getInstance().getUser().getHEAD_IMG(), R.drawable.yy_06);
        return view;
    }

    /**
     * Swaps a button's top icon and its text together. Because toggleRecording reads the text
     * back, this is what moves the dialog between the start, stop and play states.
     */
    private void setButtonIcon(int iconResId, String label, TextView btn) {
        Drawable drawable = getResources().getDrawable(iconResId);
        drawable.setBounds(0, 0, 54, 54);
        btn.setCompoundDrawables(null, drawable, null, null);
        btn.setText(label);
    }
}
