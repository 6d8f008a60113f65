/*
 * Plays audio through one static MediaPlayer and reports playback by posting the shared AudioModel
 * on the event bus. onPrepared starts playback and posts the total time, a Handler loop posts the
 * current position once a second while playing, and onCompletion resets progress and posts an
 * AUDIO_END event. Seeks come from a SeekBar whose progress is read as a percentage of the
 * duration.
 */
package com.qualevia.future.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.SeekBar;

import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.AudioModel;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.SpUtils;

public class PlayerService extends Service implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so it outlives a single service instance; initPlayer releases any previous instance
     * before creating a new one.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Each use checks for null; while unset, nothing is posted for progress or duration.
     */
    AudioModel audioModel;
    private Boolean completed = false;
    private int duration = 0;

    /**
     * 利用handler改变进度条显示
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 clears completed and runs one update, which reschedules itself; message 2
            // sets completed so no further update is scheduled.
            switch (msg.what) {
                case 1:
                    completed = false;
                    updateProgress();
                    break;
                case 2:
                    completed = true;
            }
        }
    };

    /**
     * 设置进度条
     */
    private void updateProgress() {
        // 获取当前音频的播放位置
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Position is in milliseconds and is divided by 1000 for the text, e.g. 75500 ms gives
            // 75 s, shown as "01:15".
            int position = mediaPlayer.getCurrentPosition();
            if (audioModel != null) {
                audioModel.progress = position;
                audioModel.progressText = formatTime(position / 1000);
                LogUtil.logError("send event toUpdateProgress");
                EventBusUtils.post(audioModel);
            }
            // The loop continues only while the player is playing and not completed; a pause ends
            // it until message 1 is sent again.
            if (!completed) {
                progressHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (audioModel != null) {
            audioModel.progress = 0;
            EventBusUtils.post(audioModel);
        }
        LogUtil.logError("send event onCompletion");
        // Seeks back to the start; stop and release happen only if the player still reports
        // playing.
        mediaPlayer.seekTo(0);
        if (mp.isPlaying()) {
            mp.stop();
            mp.release();
        }
        // Message 2 ends the progress loop; AUDIO_END is posted through the handler so it runs
        // after this callback returns.
        progressHandler.sendEmptyMessage(2);
        progressHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.AUDIO_END, null, null));
            }
        });

    }

    public class PlayerBinder extends Binder {

    }

    private Binder binder = new PlayerBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        initPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressHandler.sendEmptyMessage(2);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // The stored "AudioUrl" is cleared only when a player existed to release.
            SpUtils.putString("AudioUrl", "");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Only the current static player is started, but duration is read from it either way.
        if (mp == mediaPlayer) {
            mediaPlayer.start();
        }
        duration = mediaPlayer.getDuration();
        if (audioModel != null) {
            // Total time as "/mm:ss", e.g. 200000 ms gives 200 s, shown as "/03:20".
            audioModel.progressTotal = "/" + formatTime(duration / 1000);
            EventBusUtils.post(audioModel);
        }
        LogUtil.logError("send event onPrepared");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // SeekBar progress is read as a percentage: with a duration of 200000 ms and progress 25,
        // 2000.0 * 25 = 50000 ms; message 1 then restarts the updates.
        double temp = ((double) duration / 100.0)
                * (double) seekBar.getProgress();
        mediaPlayer.seekTo((int) temp);
        progressHandler.sendEmptyMessage(1);
    }



    /**
     * h holds whole minutes and is not capped at 60, so 3700 s gives "61:40" and 6000 s gives
     * "100:00".
     */
    private String formatTime(int s) {
        StringBuffer sb = new StringBuffer();
        int h = s / 60; //分
        int s1 = s % 60;//秒
        if (h < 10) {
            sb.append("0");
        }
        sb.append(String.valueOf(h));
        sb.append(":");
        if (s1 < 10) {
            sb.append("0");
        }
        sb.append(String.valueOf(s1));
        return sb.toString();
    }


    private void initPlayer() {
        // Resets and releases any existing static player before replacing it, then registers this
        // service as its completion and prepared listener.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
    }
}
