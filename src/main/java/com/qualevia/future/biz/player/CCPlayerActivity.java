package com.qualevia.future.biz.player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.ToastUtils;

/**
 * Plays a video of the CC video service (by its id) or its local download, through the SDK's
 * player and the local DRM server, with play/pause and a progress bar. When the video ends, or the
 * screen closes, the seconds watched are reported (student/api/recordStudentVideo) and, for a
 * preview task's video, the preview's progress (course/api/previewTaskComplete), once.
 */
public class CCPlayerActivity extends BaseActivity implements SurfaceHolder.Callback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWMediaPlayer player;
    private ImageView playView;
    private SeekBar seekBar;
    private TextView progressView, durationView;
    private String videoId, taskStudentId;
    private boolean prepared, reported;

    public static void launch(Context context, String name, String videoId, String localUrl) {
        launchFromPreview(context, name, videoId, "", localUrl);
    }

    public static void launchFromPreview(Context context, String name, String videoId, String taskStudentId, String localUrl) {
        Intent intent = new Intent(context, CCPlayerActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("videoId", videoId);
        intent.putExtra("taskStudentId", taskStudentId);
        intent.putExtra("localUrl", localUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cc_player;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        videoId = getIntent().getStringExtra("videoId");
        taskStudentId = getIntent().getStringExtra("taskStudentId");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        playView = findViewById(R.id.iv_play);
        seekBar = findViewById(R.id.seekbar);
        progressView = findViewById(R.id.tv_progress);
        durationView = findViewById(R.id.tv_duration);
        ((SurfaceView) findViewById(R.id.sv_video)).getHolder().addCallback(this);
        playView.setOnClickListener(v -> togglePlay());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && prepared) {
                    player.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        player = new DWMediaPlayer();
        player.setDRMServerPort(((StuApplication) getApplication()).getDrmServerPort());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            seekBar.setMax(player.getDuration() / 1000);
            durationView.setText(DateUtils.formatDuration(player.getDuration() / 1000));
            togglePlay();
        });
        player.setOnCompletionListener(mp -> {
            showProgress();
            report();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.showToast("视频播放失败");
            return true;
        });
        String localUrl = getIntent().getStringExtra("localUrl");
        try {
            if (TextUtils.isEmpty(localUrl)) {
                player.setVideoPlayInfo(videoId);
            } else {
                player.setDataSource(localUrl);
            }
            player.prepareAsync();
        } catch (Exception e) {
            ToastUtils.showToast("视频播放失败");
        }
    }

    private void togglePlay() {
        if (!prepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            handler.removeCallbacksAndMessages(null);
        } else {
            player.start();
            showProgress();
        }
        playView.setImageResource(player.isPlaying() ? R.drawable.ic_audio_pause1 : R.drawable.ic_audio_start1);
    }

    /** The position, every second while playing. */
    private void showProgress() {
        int seconds = player.getCurrentPosition() / 1000;
        seekBar.setProgress(seconds);
        progressView.setText(DateUtils.formatDuration(seconds));
        playView.setImageResource(player.isPlaying() ? R.drawable.ic_audio_pause1 : R.drawable.ic_audio_start1);
        if (player.isPlaying()) {
            handler.postDelayed(this::showProgress, 1000);
        }
    }

    private void report() {
        if (reported || !prepared) {
            return;
        }
        reported = true;
        int played = player.getCurrentPosition() / 1000;
        ApiClient.submitScore(played, videoId);
        if (!TextUtils.isEmpty(taskStudentId)) {
            ApiClient.submitPreviewTask(taskStudentId, played, player.getDuration() / 1000);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (prepared && player.isPlaying()) {
            togglePlay();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        report();
        player.release();
        super.onDestroy();
    }
}
