package com.qualevia.future.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qualevia.future.biz.evaluating.simulation.fragment.CircleRecordView;

/**
 * The record button with its progress arc, as CircleRecordView draws it; it tells its listener
 * when a recording stops.
 */
public class CircleRecordSurfaceView extends CircleRecordView {

    public interface RecordStopListener {
        void stop();
    }

    public CircleRecordSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordStopListener(RecordStopListener listener) {
        setStopListener(listener);
    }
}
