package com.bokecc.sdk.mobile.play;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Stands in for the CC video SDK's player (a vendor video service, not served): a MediaPlayer that
 * plays a video of the service by its id, or a downloaded copy through the SDK's local DRM server.
 * The service is not rebuilt: a video id is taken as its video's address, and a downloaded copy is
 * played as it lies (nothing is encrypted, so the DRM server's port is only kept).
 */
public class DWMediaPlayer extends MediaPlayer {
    private int drmServerPort;

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setVideoPlayInfo(String videoId) throws IOException {
        setDataSource(videoId);
    }
}
