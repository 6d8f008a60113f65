package com.qualevia.future.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualevia.future.R;

/**
 * Two translucent waves rolling along the bottom of a header. Each frame tells the listener how
 * high the wave stands at the middle, so a view sitting on it (an avatar) can ride it.
 */
public class WaveView3 extends View {
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint front = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;
    private OnWaveAnimationListener listener;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase += 0.12f;
            invalidate();
            postDelayed(this, 40);
        }
    };

    public WaveView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setColor(ContextCompat.getColor(context, R.color.white));
        back.setAlpha(90);
        front.setColor(ContextCompat.getColor(context, R.color.white));
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(frame, 40);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas, back, phase + 1.5f);
        float middle = drawWave(canvas, front, phase);
        if (listener != null) {
            listener.onWaveAnimation(middle);
        }
    }

    /** Fills one wave below its crest line; returns its height above the bottom at the middle. */
    private float drawWave(Canvas canvas, Paint paint, float shift) {
        int width = getWidth();
        int height = getHeight();
        float amplitude = height / 4f;
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, waveTop(x, width, height, amplitude, shift));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
        return height - waveTop(width / 2f, width, height, amplitude, shift);
    }

    private static float waveTop(float x, int width, int height, float amplitude, float shift) {
        return height / 2f + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(width, 1) + shift);
    }

    public interface OnWaveAnimationListener {
        void onWaveAnimation(float y);
    }
}
