package com.zlw.main.recorderlib.recorder.listener;

/**
 * Stands in for ZlwAudioRecorder's RecordStateListener (not served).
 */
public interface RecordStateListener {
    void onStateChange(com.zlw.main.recorderlib.recorder.RecordHelper.RecordState state);

    void onError(String error);
}
