package com.qualevia.future.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A header's moving wave: a filled sine wave that drifts sideways while the view is on screen.
 * Each step tells the listener the wave's height (y) at the middle of the view, so a view can ride
 * on it.
 */
public class WaveView3 extends View {
    private static final long STEP_MILLIS = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;
    private OnWaveAnimationListener listener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            phase += 0.15f;
            if (listener != null) {
                listener.onWaveAnimation(waveY(getWidth() / 2f));
            }
            invalidate();
            postDelayed(this, STEP_MILLIS);
        }
    };

    public WaveView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x88FFFFFF);
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
        this.listener = listener;
    }

    private float waveY(float x) {
        float amplitude = getHeight() / 4f;
        return getHeight() / 2f + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(1, getWidth()) + phase);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.moveTo(0, getHeight());
        for (int x = 0; x <= getWidth(); x += 8) {
            path.lineTo(x, waveY(x));
        }
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(step, STEP_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    public interface OnWaveAnimationListener {
        void onWaveAnimation(float y);
    }
}
