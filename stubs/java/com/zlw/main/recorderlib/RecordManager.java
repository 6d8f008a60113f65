package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stands in for ZlwAudioRecorder's RecordManager (not served): a small working replacement that
 * records the microphone as mono PCM at the configured rate and size, reports data, sound size and
 * state, and on stop writes a WAV file into the record folder. MP3 is asked for too, but there is
 * no encoder here: the file is WAV either way.
 */
public class RecordManager {
    private static final RecordManager instance = new RecordManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private RecordConfig config = new RecordConfig();
    private RecordStateListener stateListener;
    private RecordDataListener dataListener;
    private RecordResultListener resultListener;
    private RecordSoundSizeListener soundSizeListener;
    private volatile boolean recording;

    public static RecordManager getInstance() {
        return instance;
    }

    public void init(Application application, boolean showLog) {
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.format = format;
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        config = recordConfig;
    }

    public void changeRecordDir(String dir) {
        config.recordDir = dir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        dataListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public void start() {
        if (recording) return;
        final int rate = config.sampleRate;
        final int encoding = config.encodingConfig == 3 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        final int size = Math.max(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, encoding), 2048);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO, encoding, size);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            notifyError("录音启动失败");
            return;
        }
        recording = true;
        notifyState(RecordHelper.RecordState.RECORDING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream pcm = new ByteArrayOutputStream();
                byte[] buffer = new byte[size];
                while (recording) {
                    int n = audioRecord.read(buffer, 0, buffer.length);
                    if (n <= 0) continue;
                    pcm.write(buffer, 0, n);
                    final byte[] data = java.util.Arrays.copyOf(buffer, n);
                    final int level = level(data, encoding);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dataListener != null) dataListener.onData(data);
                            if (soundSizeListener != null) soundSizeListener.onSoundSize(level);
                        }
                    });
                }
                audioRecord.stop();
                audioRecord.release();
                finish(pcm.toByteArray(), rate, encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16);
            }
        }).start();
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        notifyState(RecordHelper.RecordState.STOP);
    }

    private void finish(byte[] pcm, int rate, int bits) {
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".wav";
        final File file = new File(config.recordDir == null ? System.getProperty("java.io.tmpdir") : config.recordDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wavHeader(pcm.length, rate, bits));
            out.write(pcm);
        } catch (IOException e) {
            notifyError("录音文件写入失败");
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) resultListener.onResult(file);
            }
        });
        notifyState(RecordHelper.RecordState.FINISH);
        notifyState(RecordHelper.RecordState.IDLE);
    }

    private static int level(byte[] data, int encoding) {
        long sum = 0;
        int count = 0;
        for (int i = 0; i + 1 < data.length; i += 2, count++) {
            int sample = encoding == AudioFormat.ENCODING_PCM_8BIT ? (data[i] & 0xff) - 128 : (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (long) sample * sample;
        }
        return count == 0 ? 0 : (int) Math.sqrt(sum / (double) count) * 100 / 32768;
    }

    private static byte[] wavHeader(int dataLength, int rate, int bits) {
        int byteRate = rate * bits / 8;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(byteRate)
                .putShort((short) (bits / 8)).putShort((short) bits).put("data".getBytes()).putInt(dataLength);
        return b.array();
    }

    private void notifyState(final RecordHelper.RecordState state) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) stateListener.onStateChange(state);
            }
        });
    }

    private void notifyError(final String error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) stateListener.onError(error);
            }
        });
    }
}
