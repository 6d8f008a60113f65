package com.qualevia.future.av;

import android.content.Context;
import android.view.View;

import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The live-video side of the Tencent SDK; set up once when the app starts. It holds the AV context
 * and the room entered, and which members' videos show in the video layer (1 camera, 2 shared
 * screen); drawing the frames is the SDK's.
 */
public class TencentLiveManager {
    private static Context appContext;
    private static final TencentLiveManager instance = new TencentLiveManager();
    private AVContext avContext;
    private AVRoomMulti room;
    private View videoLayer;
    private int background;
    private boolean paused;
    private final Map<String, Integer> shownVideos = new LinkedHashMap<>();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        instance.avContext = AVContext.createInstance(appContext);
    }

    public static TencentLiveManager getInstance() {
        return instance;
    }

    public AVContext getAvContext() {
        return avContext;
    }

    public void setRoom(AVRoomMulti room) {
        this.room = room;
    }

    public AVRoomMulti getAvRoom() {
        return room;
    }

    public void initVideoView(Context context, View view) {
        videoLayer = view;
    }

    public void prepareVideoView(String identifier) {
        shownVideos.remove(identifier);
    }

    public void showLocalVideo(boolean show, String identifier) {
        showRemoteVideo(show, identifier, 1);
    }

    public void showRemoteVideo(boolean show, String identifier, int videoSrcType) {
        if (show) {
            shownVideos.put(identifier, videoSrcType);
        } else {
            shownVideos.remove(identifier);
        }
    }

    public void setShareView(String identifier, int videoSrcType, boolean show) {
        showRemoteVideo(show, identifier, videoSrcType);
    }

    public void setBackground(int resId) {
        background = resId;
        if (videoLayer != null) videoLayer.setBackgroundResource(resId);
    }

    public void removeMember(String identifier) {
        shownVideos.remove(identifier);
    }

    public void removeAllVideoViews() {
        shownVideos.clear();
    }

    public void pauseLive() {
        paused = true;
    }

    public void resumeLive() {
        paused = false;
    }

    public void stopLive() {
        shownVideos.clear();
        room = null;
    }

    public void releaseResources() {
        videoLayer = null;
    }
}
