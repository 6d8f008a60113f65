/*
 * Bound service that owns one MediaPlayer, plays audio by URL on commands from the list screen,
 * reports listening progress for a task and broadcasts the play position about once a second.
 * handleCommand takes 1 (play, resume or switch), 2 (pause), 3 (stop) and 4 (prepare only).
 * Loading a new source resets the player and calls the blocking prepare on a background thread,
 * and onPrepared starts playback unless the command was 4. A CallbackRunnable timer calls
 * execute2, which posts a MusicEvent for AudioAdapter and reschedules itself; seek callbacks from
 * the adapter pause and resume that timer. Clients bind through the static bindClient and are
 * tracked in connectionMap until unbindClient.
 */
package com.qualevia.future.biz.audio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.event.MusicEvent;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.CallbackRunnable;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

public class PlayMusicService extends Service implements AudioAdapter.SeekListener, CallbackRunnable.Callback {

    private MediaPlayer mediaPlayer;
    /**
     * This starts as an empty string so that playUrl.equals(url) in handleCommand never runs on
     * null.
     */
    private String playUrl = "";
    /**
     * taskId is non-empty only while a task's audio is loaded. It is cleared after each progress
     * report so the same task is not reported twice.
     */
    private String taskId = "";

    /**
     * Set just before prepare() and cleared by onPrepared or by a failure; while it is set, play
     * commands only show a toast.
     */
    private boolean preparing = false;

    /**
     * This map is static and keyed by the connection itself, so it tracks the bound clients across
     * all callers.
     */
    public static HashMap<ServiceConnection, ServiceConnection> connectionMap = new HashMap<ServiceConnection, ServiceConnection>();
    private PlayListener playListener;
    private CallbackRunnable progressTimer;
    private boolean timerEnabled = true;
    /**
     * This holds the last command number; onPrepared reads it to skip starting after a
     * prepare-only command, and MusicEvents carry it to the adapter.
     */
    public int playState;
    /**
     * Set by pause and cleared when a new source is loaded. When it is set, startPlayback resumes
     * the player instead of reloading the URL.
     */
    public static boolean paused;

    public String getPlayUrl() {
        return playUrl;
    }

    public interface PlayListener {
        void hasPrepare(int dur, int playState);
        void onCompletion(String url);
    }

    /**
     * Positions are sent in whole seconds; for example, 125400 ms of 300000 ms becomes 125 and
     * 300. Nothing is sent without a task id or a player.
     */
    private void reportProgress(){
        if(TextUtils.isEmpty(taskId)){
            return;
        }
        MediaPlayer player = this.mediaPlayer;
        if(player == null){
            return;
        }
        ApiClient.submitPreviewTask(taskId,player.getCurrentPosition() / 1000,player.getDuration() / 1000);
    }
    private void startPlayback(){
        // The work runs on its own thread because prepare() blocks until the source is loaded;
        // onPrepared then starts playback. Any exception clears preparing so that later play
        // commands are accepted again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.logError("aaaaaaaaaaaaa====play() " + Thread.currentThread().getName());
                    if(PlayMusicService.this.mediaPlayer == null){
                        return;
                    }
                    if (PlayMusicService.paused){
                        PlayMusicService.this.mediaPlayer.start();
                        paused = false;
                    }else {
                        PlayMusicService.this.mediaPlayer.reset();
                        LogUtil.logError("aaaaaaaaaaaaa====mPlayUrl" + PlayMusicService.this.playUrl);
                        PlayMusicService.this.mediaPlayer.setDataSource(PlayMusicService.this.playUrl);
                        PlayMusicService.this.preparing = true;
                        PlayMusicService.this.mediaPlayer.prepare();
                    }
                } catch (Exception e) {
                    PlayMusicService.this.preparing = false;
                }
            }
        }).start();
    }

    @Override
    public void onSeekStart() {
        if (timerEnabled) {
            // Stopping the timer keeps progress events from redrawing the seek bar while the user
            // is dragging it.
            HandlerUtil.removeWorkCallbacks(progressTimer);
        }
    }

    @Override
    public void onSeekTo(int progress) {
        //更新当前的时间
        if (isPlaying()||paused) {
            // The adapter sends seconds; for example, 42 seeks to 42000 ms. The timer is
            // rescheduled one second later so position updates continue.
            mediaPlayer.seekTo(progress * 1000);
            if (timerEnabled) {
                HandlerUtil.postWorkDelayed(progressTimer, 1000);
            }
        }

    }

    @Override
    public void execute2() {
        Log.e("TAG", "setRunnableData: ============");
        if (mediaPlayer == null) {
            return;
        }
        if (isPlaying()) {
            EventBusUtils.post(new MusicEvent(mediaPlayer.getCurrentPosition() / 1000, mediaPlayer.getDuration() / 1000, playUrl, playState));
        }else if(paused){
            EventBusUtils.post(new MusicEvent(mediaPlayer.getCurrentPosition() / 1000, mediaPlayer.getDuration() / 1000, playUrl, playState));
        } else {
            EventBusUtils.post(new MusicEvent(0, 0, "", 0));
        }
        HandlerUtil.postWorkDelayed(progressTimer, 1000);

    }


    /**
     * Lets in-process clients reach this service instance directly after binding.
     */
    public class PlayBinder extends Binder {

        public PlayMusicService getService() {

            return PlayMusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.logError("dfasfa  onBind");

        return new PlayBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logError("Fdsafas=====onCreate");
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtil.logError("aaaaaaaaaaaaa====onPrepared " + Thread.currentThread().getName());
                    PlayMusicService.this.preparing = false;
                    // Command 4 only prepares the source, so playback is not started in that case.
                    if (PlayMusicService.this.playState != 4) {
                        PlayMusicService.this.mediaPlayer.start();
                    }
                    if (PlayMusicService.this.playListener != null) {
                        PlayMusicService.this.playListener.hasPrepare(PlayMusicService.this.mediaPlayer.getDuration() / 1000, PlayMusicService.this.playState);
                    }
                }
            });
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Progress is reported before taskId is cleared, so a finished track is
                    // reported exactly once here.
                    reportProgress();
                    LogUtil.logError("aaaaaaaaaaaaa====onCompletion");
                    taskId = "";
                    if (PlayMusicService.this.playListener != null) {
                        PlayMusicService.this.playListener.onCompletion(PlayMusicService.this.playUrl);
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.logError("aaaaaaaaaaaaa====onError  " + what);
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            // A playing player is released here; any other is released after its progress is
            // reported below.
            if (isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        reportProgress();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        taskId = "";
        playListener = null;
        super.onDestroy();
        LogUtil.logError("sdsda  service ondestroy");
        // Stops the progress loop so it no longer posts events after the service is gone.
        if (timerEnabled) {
            HandlerUtil.removeWorkCallbacks(progressTimer);
        }
    }


    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.logError("dfasfa  onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        LogUtil.logError("dfasfa  unbindService");
    }

    public static void bindClient(ServiceConnection connection){
        // The application context is used for both binding and unbinding, so the binding is not
        // tied to any activity. BIND_AUTO_CREATE creates the service when the first client binds.
        Intent service = new Intent(AppContext.getContext(), PlayMusicService.class);
        LogUtil.logError("dafsafa" + connection.hashCode());
        connectionMap.put(connection, connection);
        AppContext.getContext().bindService(service, connection, Context.BIND_AUTO_CREATE);
    }


    public static void bindSilently(ServiceConnection connection){
        Intent service = new Intent(AppContext.getContext(), PlayMusicService.class);
        connectionMap.put(connection, connection);
        AppContext.getContext().bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns false when there is no player or when isPlaying() throws, for example in an illegal
     * player state.
     */
    public boolean isPlaying() {

        if (mediaPlayer == null) {
            return false;
        } else {

            try {
                return mediaPlayer.isPlaying();
            } catch (Exception e) {
                Log.e("playMusicService", "isPlaying: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * A null connection is ignored, and any unbind exception, such as for a connection that was
     * never bound, is logged and swallowed.
     */
    public static void unbindClient(ServiceConnection connection) {

        if (connection != null) {
            connectionMap.remove(connection);
            try {
                AppContext.getContext().unbindService(connection);
            } catch (Exception e) {
                LogUtil.logError("PlayMusicService ===" + e.getMessage());
            }

        }
    }

    public void attachAdapter(AudioAdapter adapter){
        // Makes this service receive the adapter's seek-bar drags.
        adapter.setSeekListener(this);
    }

    public boolean isPreparing() {
        return preparing;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Enabling creates a new CallbackRunnable and schedules its first tick one second later.
     * Disabling only clears the flag, so the seek and destroy paths stop touching the timer.
     */
    public void setTimerEnabled(boolean enabled) {
        timerEnabled = enabled;
        if (timerEnabled) {
            progressTimer = new CallbackRunnable(this);
            HandlerUtil.postWorkDelayed(progressTimer, 1000);
        }
    }

    /**
     * Returns false when nothing has been assigned to playUrl.
     */
    public boolean isCurrentUrl(String url) {
        if (playUrl != null) {
            return url.equals(playUrl);
        } else {
            return false;
        }
    }

    /**
     * The number is stored in playState before dispatching, so onPrepared and the progress events
     * see the latest command.
     */
    public void handleCommand(int playState, String url,String taskIdInput) {
        this.playState = playState;
        switch (playState) {
            case 1:
                try {
                    LogUtil.logError("music:play ...");
                    if (preparing) {
                        ToastUtils.showToast("正在准备播放，请稍候...");
                    }else {
                        // Same URL: a playing track is reported and stopped, while a paused one
                        // resumes through startPlayback. A different URL reports and stops the
                        // current track, then loads the new one from the start with paused
                        // cleared.
                        if (playUrl.equals(url)) {
                            if (isPlaying()) {
                                reportProgress();
                                mediaPlayer.stop();
                                taskId = "";
                            } else {
                                playUrl = url;
                                taskId = taskIdInput;
                                if (TextUtils.isEmpty(playUrl)) {
                                    return;
                                }
                                startPlayback();
                            }
                        } else {
                            LogUtil.logError("aaaaaaaaaaaaa====dealData play" + playUrl);
                            if (isPlaying()) {
                                reportProgress();
                                mediaPlayer.stop();
                                taskId = "";
                            }
                            playUrl = url;
                            taskId = taskIdInput;
                            paused = false;
                            if (TextUtils.isEmpty(playUrl)) {
                                return;
                            }
                            LogUtil.logError("aaaaaaaaaaaaa==== play" + playUrl);
                            startPlayback();
                        }
                    }

                } catch (Exception e) {
                    preparing = false;
                    LogUtil.logError("music:play exp:" + e.getMessage());
                    ToastUtils.showToast("音频文件不存在");
                }

                break;
            case 2:
                // Pausing happens only while playing; setting paused lets the next play command
                // resume instead of reloading.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        paused = true;
                    }
                }
                break;
            case 3:
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                break;
            case 4:
                try {
                    LogUtil.logError("music:prepare ...");
                    // The URL and task are stored first, then the source is prepared on a
                    // background thread; onPrepared skips start() because playState is 4.
                    playUrl = url;
                    taskId = taskIdInput;
                    paused = false;
                    if (TextUtils.isEmpty(playUrl)) {
                        return;
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LogUtil.logError("aaaaaaaaaaaaa====mPlayUrl" + playUrl);
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(playUrl);
                                preparing = true;
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                preparing = false;
                                e.printStackTrace();
                            }

                        }
                    }).start();
                } catch (Exception e) {
                    preparing = false;
                    LogUtil.logError("music:play exp:" + e.getMessage());
                    ToastUtils.showToast("音频文件不存在");
                }
                break;

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returning START_NOT_STICKY means the system does not recreate a started service after
        // killing it.
        return Service.START_NOT_STICKY;
    }
}
