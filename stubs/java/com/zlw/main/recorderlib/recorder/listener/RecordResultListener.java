package com.zlw.main.recorderlib.recorder.listener;

/**
 * Stands in for ZlwAudioRecorder's RecordResultListener (not served).
 */
public interface RecordResultListener {
    void onResult(java.io.File result);
}
