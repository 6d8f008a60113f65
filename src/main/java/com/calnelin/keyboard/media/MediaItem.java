/*
 * Plain holder for one media entry: an icon resource, a label, an int value, and a listener that
 * the adapter calls with that value when the entry is tapped.
 */
package com.calnelin.keyboard.media;

public class MediaItem {
    public interface MediaSelectListener {
        public void onSelected(int value);
    }

    int value;
    int iconRes;
    String label;
    MediaSelectListener listener;

    public int getIconRes() {
        return iconRes;
    }

    public int getValue() {
        return value;
    }

    public MediaSelectListener getListener() {
        return listener;
    }

    public String getLabel() {
        return label;
    }
}
