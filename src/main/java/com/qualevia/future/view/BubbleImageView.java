package com.qualevia.future.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A chat bubble's picture; while its upload is under way (progress visible) the picture is
 * dimmed.
 */
public class BubbleImageView extends AppCompatImageView {
    private final Paint shade = new Paint();
    private boolean progressVisible;

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x80000000);
    }

    public void setProgressVisible(boolean visible) {
        progressVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressVisible) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), shade);
        }
    }
}
