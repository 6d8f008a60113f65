package com.tencent.av.sdk;

/**
 * Stands in for Tencent's AV audio control (not served): it keeps the switches it is given.
 */
public class AVAudioCtrl {
    private boolean traeRunning;
    private boolean speakerOn;
    private boolean micOn;

    public int startTRAEService() {
        traeRunning = true;
        return 0;
    }

    public int stopTRAEService() {
        traeRunning = false;
        return 0;
    }

    public boolean enableSpeaker(boolean enable) {
        speakerOn = enable;
        return true;
    }

    public boolean enableMic(boolean enable) {
        micOn = enable;
        return true;
    }
}
