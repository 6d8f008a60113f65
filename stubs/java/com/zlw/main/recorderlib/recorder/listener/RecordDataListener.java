package com.zlw.main.recorderlib.recorder.listener;

/**
 * Stands in for ZlwAudioRecorder's RecordDataListener (not served).
 */
public interface RecordDataListener {
    void onData(byte[] data);
}
