package com.qualevia.future.utils;

/**
 * The classroom state the screens share: whether class mode is on, whether the back button shows
 * in class pages, and the teacher-controlled screen recording (enabled, running, paused).
 */
public class ConfigUtil {
    private static final ConfigUtil instance = new ConfigUtil();

    /** class pages show their back button */
    public boolean showBackButton;
    /** class pages decide their back button themselves (set while class mode is on) */
    public boolean controlBackButton;
    private boolean classStateActive;
    private boolean recordEnabled;
    private boolean recording;
    private boolean paused;

    public static ConfigUtil getInstance() {
        return instance;
    }

    public void setClassModeEnabled(boolean enabled) {
        controlBackButton = enabled;
        showBackButton = !enabled;
    }

    public void setClassStateActive(boolean active) {
        classStateActive = active;
    }

    public void setRecordEnabled(boolean enabled) {
        recordEnabled = enabled;
    }

    public void setRecording(boolean on) {
        recording = on && recordEnabled;
        paused = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public void pauseRecording() {
        paused = true;
    }

    public void resumeRecording() {
        paused = false;
    }
}
