package com.tencent.av.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Tencent's AV SDK context (a live-video service, not served, not rebuilt): entering
 * a room succeeds and leaving it completes, each reported to the room's listener on the main
 * thread; no audio or video flows.
 */
public class AVContext {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();
    private AVRoomMulti room;
    private AVRoomMulti.EventListener listener;

    public static AVContext createInstance(Context context) {
        return new AVContext();
    }

    public int enterRoom(final AVRoomMulti.EventListener listener, final AVRoomMulti.EnterParam param) {
        this.listener = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                room = new AVRoomMulti(AVContext.this, param.roomId, param.role);
                listener.onEnterRoomComplete(0, "");
            }
        });
        return 0;
    }

    /** 1201 when not in a room. */
    public int exitRoom() {
        if (room == null) return 1201;
        room = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onExitRoomComplete();
            }
        });
        return 0;
    }

    public AVRoomMulti getRoom() {
        return room;
    }

    public AVAudioCtrl getAudioCtrl() {
        return audioCtrl;
    }

    public AVVideoCtrl getVideoCtrl() {
        return videoCtrl;
    }
}
