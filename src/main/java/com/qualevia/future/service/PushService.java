/*
 * Keeps a UDP push client connected to the server whose host, port and student number come from
 * UserSession, and steers it by the KEY_COMMAND intent extra. Commands 1001 and 1002 take the wake
 * lock and reconnect on a worker thread, and 1003 stops the client and then the service. A watcher
 * thread started in onCreate posts FlagEvent(true) or FlagEvent(false) every 10 s, depending on
 * how old the client's last heartbeat is. Connect threads replace mPushClient, and the watcher and
 * stop threads read it.
 */
package com.qualevia.future.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.qualevia.future.StuApplication;
import com.qualevia.future.event.FlagEvent;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.NetworkUtil;

import java.nio.ByteBuffer;
import java.util.Date;

import org.ddpush.im.v1.client.appuser.Message;
import org.ddpush.im.v1.client.appuser.UDPClientBase;

public class PushService extends Service {
    /**
     * Passed to the client as its heartbeat interval, and doubled by the watcher as its staleness
     * limit.
     */
    private int heartbeatIntervalSeconds = 15;//单位秒
    private PushClient mPushClient;
    private PowerManager.WakeLock sWakeLock;
    /**
     * Written on the main thread in onDestroy and read by the watcher thread, hence volatile.
     */
    private volatile boolean destroyed;

    /**
     * Runs on the caller's thread. A stop that throws is swallowed, so the connect that follows
     * still builds its new client.
     */
    private void closeClient() {
        if (mPushClient != null) {
            try {
                mPushClient.stop();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * stopSelf is called only after stop returns on this worker thread, so the client is shut down
     * before the service goes.
     */
    private void stopClientAndSelf() {
        new Thread(new Runnable() {
            public void run() {
                if (PushService.this.mPushClient != null) {
                    try {
                        PushService.this.mPushClient.stop();
                    } catch (Exception e) {
                    }
                }
                PushService.this.stopSelf();
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager pm = (PowerManager) StuApplication.getsAppContext().getSystemService(POWER_SERVICE);
        // The partial wake lock keeps the CPU running with the screen off. It is created here but
        // acquired only on connect commands or on an incoming push message.
        sWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                PushService.class.getName());
        onInit();
        LogUtil.logError("push service create");
        startHeartbeat();
    }

    @Override
    public void onDestroy() {
        LogUtil.logError("PushService destroy");
        destroyed = true;
        onCleanup();
        releaseWakeLock();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes with a sticky restart by the system, so nothing is done and the
        // service stays up.
        if (intent == null) {
            return START_STICKY;
        }
        // A missing extra gives 0 and falls to the default case.
        int cmd = intent.getIntExtra("KEY_COMMAND", 0);
        LogUtil.logError("cmd:" + cmd);
        switch (cmd) {
            // Both close any current client before building a new one.
            case 1001:
            case 1002:
                // The isHeld guard means the reference-counted lock is acquired at most once, so
                // the single release in releaseWakeLock frees it.
                if (sWakeLock != null && !sWakeLock.isHeld()){
                    sWakeLock.acquire();
                }
                connect();
                break;
            case 1003:
                stopClientAndSelf();
                break;
            default:
                break;
        }
        return START_STICKY;
    }

    /**
     * Waits 60 s before the first check, then checks every 10 s. The loop ends once the service is
     * destroyed.
     */
    private void startHeartbeat() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000 * 60L);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                while (true) {
                    try {
                        Thread.sleep(1000 * 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The flag is checked after each sleep, so the loop ends within about 10 s of
                    // onDestroy.
                    if (destroyed) {
                        break;
                    }
                    // Stays null until a connect thread first constructs a client.
                    if (mPushClient == null) {
                        LogUtil.logError("mPushClient == null");
                    } else {
                        try {
                            // mPushClient.getLastHeartbeatTime() is compared against the wall clock in milliseconds.
                            long x = new Date().getTime() - mPushClient.getLastHeartbeatTime();
                            // For example, with the last heartbeat 31 000 ms ago, 31 000 > 30 000 posts
                            // FlagEvent(false).
                            if (x > 1000 * heartbeatIntervalSeconds * 2) {
                                EventBusUtils.post(new FlagEvent(false));
                                LogUtil.logError("last heart:" + DateUtils.formatClockTime(mPushClient.getLastHeartbeatTime()));
                                LogUtil.logError("need restart ddpush client gap:" + x);
                            } else {
                                EventBusUtils.post(new FlagEvent(true));
                            }
                        } catch (Exception e) {
                            LogUtil.logError("get push hearbeat exp");
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Called from onDestroy and from the client's trySystemSleep callback. The isHeld check keeps
     * release from being called on a lock that is not held.
     */
    protected void releaseWakeLock() {
        if (sWakeLock != null && sWakeLock.isHeld()) {
            sWakeLock.release();
        }
    }

    /**
     * Host, port and student number are read on the worker thread. If any is empty, nothing
     * happens, not even the close of the current client.
     */
    protected void connect() {
        new Thread(new Runnable() {
            public void run() {
                String host = UserSession.getInstance().getUser().getServerIp();
                String port = UserSession.getInstance().getUser().getServerPort();
                String md5Name = UserSession.getInstance().getUser().getSTU_NUM();
                if (!TextUtils.isEmpty(host)&& !TextUtils.isEmpty(port)&& !TextUtils.isEmpty(md5Name)) {
                    // The current client is closed, so its socket and threads do not run on
                    // beside the new one.
                    PushService.this.closeClient();
                    try {
                        // The client ID is the MD5 of the student number. A port that is not
                        // numeric makes parseInt throw, which is logged below and leaves
                        // mPushClient pointing at the client just closed.
                        PushService.this.mPushClient = new PushClient(Md5Utils.md5(md5Name), 1, host,Integer.parseInt(port));
                        PushService.this.mPushClient.start();
                    } catch (Exception e) {
                        LogUtil.logError("推送服务启动失败："+ e.getMessage());
                    }
                }
            }
        }).start();
    }

    /**
     * Empty hooks run from onDestroy and onCreate, so subclasses can add cleanup and setup.
     */
    protected void onCleanup() {
    }

    protected void onInit() {
    }

    /**
     * A non-static inner class, so it reads the service's interval and wake lock directly.
     */
    class PushClient extends UDPClientBase {
        public PushClient(byte[] clientid, int keepalive, String host,int port)
                throws Exception {
            super(clientid, keepalive, host, port, 10);
            setHeartbeatInterval(heartbeatIntervalSeconds);
        }

        @Override
        public void onPushMessage(Message msg) {
            // A null message or one with no data is dropped before any command is examined.
            if (msg == null) {
                return;
            } else if (msg.getData() == null || msg.getData().length == 0) {
                return;
            }
            int command = msg.getCmd();
            if (command == 17) {
                long time = ByteBuffer.wrap(msg.getData(), 5, 8).getLong();
            }
            if (command == 32) {
                String msgBody;
                try {
                    // The body starts at offset 5 and is msg.getContentLength() bytes long. If decoding throws,
                    // the same bytes are logged and dispatched as hex.
                    msgBody = new String(msg.getData(), 5, msg.getContentLength(), "UTF-8");
                } catch (Exception e) {
                    msgBody = Md5Utils.toHexString(msg.getData(), 5, msg.getContentLength());
                }
                LogUtil.logError("ddd ddpush msg:" + msgBody+" type:"+UserSession.getInstance().getMsgType());
                // Every body is logged, but it is dispatched only when the session's message type
                // is -1.
                if (UserSession.getInstance().getMsgType()==-1){
                    PushDispatcher.dispatchCommand(PushService.this, msgBody);
                }
                // Taken after a message arrives, and held until the client calls trySystemSleep or
                // the service is destroyed.
                if (sWakeLock != null && !sWakeLock.isHeld()){
                    sWakeLock.acquire();
                }
            }
        }

        @Override
        public boolean hasNetworkConnection() {
            // Overrides the base class hook, answering from the app's current network state.
            return NetworkUtil.isNetworkConnected();
        }

        @Override
        public void trySystemSleep() {
            // When the base class signals it may sleep, the service gives up its wake lock.
            releaseWakeLock();
        }
    }
}
