package com.zlw.main.recorderlib.recorder.listener;

/**
 * Stands in for ZlwAudioRecorder's RecordSoundSizeListener (not served).
 */
public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
