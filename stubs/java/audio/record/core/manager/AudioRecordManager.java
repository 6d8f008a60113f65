package audio.record.core.manager;

import android.app.Application;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

/**
 * Stands in for the audio-record wrapper library (no public library) over ZlwAudioRecorder: every
 * call goes to the RecordManager stand-in under its own name.
 */
public class AudioRecordManager {
    private static final AudioRecordManager instance = new AudioRecordManager();
    private final RecordManager recorder = RecordManager.getInstance();

    public static AudioRecordManager getInstance() {
        return instance;
    }

    public void init(Application application, boolean showLog) {
        recorder.init(application, showLog);
    }

    public void setFormat(RecordConfig.RecordFormat format) {
        recorder.changeFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return recorder.getRecordConfig();
    }

    public void setRecordConfig(RecordConfig config) {
        recorder.changeRecordConfig(config);
    }

    public void setRecordDir(String dir) {
        recorder.changeRecordDir(dir);
    }

    public void setStateListener(RecordStateListener listener) {
        recorder.setRecordStateListener(listener);
    }

    public void setDataListener(RecordDataListener listener) {
        recorder.setRecordDataListener(listener);
    }

    public void setResultListener(RecordResultListener listener) {
        recorder.setRecordResultListener(listener);
    }

    public void setSoundSizeListener(RecordSoundSizeListener listener) {
        recorder.setRecordSoundSizeListener(listener);
    }

    public void start() {
        recorder.start();
    }

    public void stop() {
        recorder.stop();
    }

    public void reset() {
        recorder.stop();
    }
}
