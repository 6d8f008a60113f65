package cn.renrador.views.utils;

import android.view.MotionEvent;

/**
 * A drawn point and the pen width it was drawn with, as a board reports it (BoardEvent.ON_POINT).
 */
public class PointAndW {
    public final MotionEvent event;
    public final float w;

    public PointAndW(MotionEvent event, float w) {
        this.event = event;
        this.w = w;
    }
}
