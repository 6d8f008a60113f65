package com.qualevia.future.event;

/**
 * Playback state of the music service: position and length in seconds, the playing url and its
 * play state.
 */
public class MusicEvent {

    public int progress;
    public int duration;
    public String url;
    public int playState;

    public MusicEvent(int progress, int duration, String url, int playState) {
        this.progress = progress;
        this.duration = duration;
        this.url = url;
        this.playState = playState;
    }
}
