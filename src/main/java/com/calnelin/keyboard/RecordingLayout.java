/*
 * Shows a recording indicator whose level image moves to a new volume level one step at a time.
 * `setVoiceLevel` cancels any steps still pending, then posts one `LevelRunnable` per level
 * between the current level and the target, 10 ms apart. Each runnable swaps the image and records
 * its level in `voiceLevel`. Because of this, the next call starts from the last level actually
 * shown.
 */
package com.calnelin.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RecordingLayout extends RelativeLayout {

    ImageView levelImage;
    int voiceLevel = 0;
    /**
     * Steps posted by the latest `setVoiceLevel` call, kept so the next call can cancel any that
     * have not run yet.
     */
    List<Runnable> pendingRunnables = new ArrayList<Runnable>();

    public RecordingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public RecordingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.had_recording_view, this);
        LinearLayout recording = (LinearLayout) findViewById(ViewIds.had_recording_start);
        ImageView cancel = (ImageView) findViewById(ViewIds.had_recording_cancel);
        ProgressBar loading = (ProgressBar) findViewById(ViewIds.had_recording_loading);
        TextView recordingNotify = (TextView) findViewById(ViewIds.had_recording_notify);
        // The level image is the only child kept; the runnables change its drawable.
        levelImage = (ImageView) findViewById(ViewIds.had_recording_level);
    }

    /**
     * Set the current recording volume level, stepping the level image there one level at a time.
     * @param level
     */
    public void setVoiceLevel(int level) {
        // Compared against the last level actually drawn, not the last one requested. A repeat
        // request during an animation therefore still re-posts the remaining steps.
        if (level == voiceLevel) return;

        for (Runnable r : pendingRunnables) {
            this.removeCallbacks(r);
        }
        pendingRunnables.clear();

        // Both loops include the starting level, so the first step re-applies the current image.
        // Going from 2 to 5 posts levels 2, 3, 4 and 5 at 10, 20, 30 and 40 ms.
        if (voiceLevel > level) {
            for (int needLevel = voiceLevel; needLevel >= level; needLevel--) {
                pendingRunnables.add(new LevelRunnable(needLevel));
            }
        } else {
            for (int needLevel = voiceLevel; needLevel <= level; needLevel++) {
                pendingRunnables.add(new LevelRunnable(needLevel));
            }
        }

        for (int i = 0; i < pendingRunnables.size(); i++) {
            Runnable r = pendingRunnables.get(i);
            this.postDelayed(r, (i+1) * 10);
        }
    }

    private class LevelRunnable implements Runnable {

        int level;
        public LevelRunnable(int level) {
            this.level = level;
        }

        @Override
        public void run() {
            levelImage.setImageResource(getLevelResource(level));
            // Updated only when a step runs, so an animation cut short leaves `voiceLevel` at the
            // last level displayed.
            voiceLevel = level;
        }
    }

    private int getLevelResource(int level) {
        switch (level) {
            case 0:
                return DrawableIds.recording_level_1;
            case 1:
                return DrawableIds.recording_level_2;
            case 2:
                return DrawableIds.recording_level_3;
            case 3:
                return DrawableIds.recording_level_4;
            case 4:
                return DrawableIds.recording_level_5;
            case 5:
                return DrawableIds.recording_level_6;
        }

        // Levels 0 to 5 map to the first six images. Any other value, whether negative or above 5,
        // falls through to this last image.
        return DrawableIds.recording_level_7;
    }
}
