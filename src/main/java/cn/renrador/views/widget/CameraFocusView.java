package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * 对焦框: the frame where the camera focuses; white while focusing, green when it found focus,
 * red when it did not.
 */
public class CameraFocusView extends View {
    private final Paint mPaint = new Paint();

    public CameraFocusView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.WHITE);
    }

    public void setFocusSize(int width, int height) {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void setFocusOffset(int x, int y) {
        setX(x);
        setY(y);
        mPaint.setColor(Color.WHITE);
        invalidate();
    }

    public void focusChange(boolean success) {
        mPaint.setColor(success ? Color.GREEN : Color.RED);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, mPaint);
    }
}
