package com.qualevia.future.model;

/**
 * Playback progress that PlayerService posts: position in ms, its text, and "/total" text.
 */
public class AudioModel {
    public int progress;
    public String progressText;
    public String progressTotal;
}
