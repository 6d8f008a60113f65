package com.zlw.main.recorderlib.recorder;

/**
 * Stands in for ZlwAudioRecorder's settings (not served): format, sample rate and sample size
 * (encoding 2 = 16 bit, 3 = 8 bit).
 */
public class RecordConfig {
    public enum RecordFormat {
        MP3, WAV
    }

    public RecordFormat format = RecordFormat.WAV;
    public int sampleRate = 16000;
    public int encodingConfig = 2;
    public String recordDir;

    public RecordConfig setSampleRate(int rate) {
        sampleRate = rate;
        return this;
    }

    public RecordConfig setEncodingConfig(int encoding) {
        encodingConfig = encoding;
        return this;
    }
}
