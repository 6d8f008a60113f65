/*
 * Draws a round record button: a bitmap chosen by the clickable flag, plus a progress arc that
 * sweeps once around the button over a set number of seconds. startRecord() runs a linear animator
 * whose updates grow the arc; at a full turn it stops recording and notifies the stop listener.
 * stopRecord() and reset() share the recording, clickable and sweepAngle fields with onDraw, so
 * each change ends in invalidate().
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.qualevia.future.R;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.view.CircleRecordSurfaceView;

public class CircleRecordView extends View { // 自定义开始录制和停止录制按钮
    private Bitmap bitmap;
    private Paint paint;
    private int strokeWidth, centerX, centerY;
    /**
     * Whole multiple of 160 dpi from integer division, e.g. 480 dpi gives 3 and 240 dpi gives 1.
     */
    private int densityScale;
    private int offsetFactor = 7;
    private CircleRecordSurfaceView.RecordStopListener stopListener;
    private boolean clickable = true, recording = false, showArc = true;
    /**
     * 270 degrees, which Canvas treats as the 12 o'clock position, so the arc grows clockwise from
     * the top.
     */
    private float sweepAngle, startAngle = 360 * 3f / 4;
    /**
     * Recording length in seconds; the animator converts it to milliseconds.
     */
    private long duration = 20;
    private ValueAnimator animator;
    private int startBitmapRes, stopBitmapRes, arcColor;

    public CircleRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public CircleRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CircleRecordView(Context context) {
        super(context);
        initialize();
    }

    public void setDefaultRadius(int radius) {

    }

    private void startAnimation() {
        animator = ValueAnimator.ofInt(0, 1000);
        animator.setDuration(duration * 1000);
        // A null interpolator makes ValueAnimator linear, so the arc grows evenly over time.
        animator.setInterpolator(null);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates after stopRecord has run are ignored, including the final one that
                // animator.end() delivers.
                if (recording) {
                    float fractionValue = Float.parseFloat(String.valueOf(animation.getAnimatedValue()));       //获得当前每帧动画的时间动画播放百分率
                    // Maps 0 to 1000 onto degrees, e.g. a value of 500 gives 180.
                    sweepAngle = fractionValue / 1000 * 360;
                    if (sweepAngle >= 360) {
                        sweepAngle = 0;
                        // stopRecord only posts its reset to the main thread, so the listener here
                        // is called before recording is cleared.
                        stopRecord();
                        if (stopListener != null) {
                            stopListener.stop();
                        }
                    }
                    invalidate();
                }
            }
        });
        animator.start();
    }

    public boolean getRecord() {
        return recording;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRecordButton(canvas);
        drawProgressArc(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setArcColor(int color) {
        arcColor = color;
    }

    public void setDuration(long time) {
        duration = time;
    }

    public void setIsClick(boolean isClickable) {
        // 控制录制按钮是否可以被点击
        clickable = isClickable;
        invalidate();
    }

    public void setStartBitmap(int bitmap) {
        startBitmapRes = bitmap;
    }

    public void setStopBitmap(int bitmap) {
        stopBitmapRes = bitmap;
    }

    /**
     * Clickable stays true so the start bitmap remains shown while recording.
     */
    public void startRecord() {
        recording = true;
        clickable = true;
        startAnimation();
    }

    public void stopRecord() {
        HandlerUtil.postMain(new Runnable() {
            @Override
            public void run() {
                // Recording is cleared before end() so the final animator update does not redraw
                // the arc or call the listener again.
                recording = false;
                // The stop bitmap and non-clickable state stay until reset() restores them.
                clickable = false;

                if (animator != null) {
                    animator.end();//播放当前总时长结束
                }
                animator = null;

                sweepAngle = 0;
                invalidate();
            }
        });
    }

    private void drawRecordButton(Canvas canvas) {
        // The bitmap is inset by 7 px per density step, e.g. 21 px at 480 dpi, leaving room for
        // the arc.
        int offset = offsetFactor * densityScale;
        // 以宽度为准的正方形区域，居中于控件
        int left = centerX - centerX + offset;
        // The square's side equals the view width and it is centred vertically, e.g. width 200 and
        // height 300 with offset 21 give (21, 71, 179, 229).
        int top = centerY - centerX + offset;
        int right = centerX + centerX - offset;
        int bottom = centerY + centerX - offset;
        RectF drawRect = new RectF(left, top, right, bottom);
        // The clickable flag picks both the bitmap and the View's own clickable state each time
        // the view is drawn.
        if (clickable) {
            setClickable(true);
            bitmap = BitmapFactory.decodeResource(getResources(), startBitmapRes); // 可以点击录制按钮
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), stopBitmapRes); // 不可以点击录制按钮
            setClickable(false);
        }
        // Turns on bitmap filtering so the scaled bitmap is drawn smoothly.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(bitmap, null, drawRect, paint);
    }

    public void initialize() {
        startBitmapRes = R.drawable.record_n;
        stopBitmapRes = R.drawable.record_no_click;
        paint = new Paint();
        paint.setAntiAlias(true);
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.d3);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        sweepAngle = 0;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        densityScale = dm.densityDpi / 160;
    }

    /**
     * Unlike stopRecord, this runs on the calling thread and leaves any running animator alone;
     * the recording flag stops its updates.
     */
    public void reset() {
        recording = false;
        clickable = true;
        sweepAngle = 0;
        invalidate();
    }

    public void drawProgressArc(Canvas canvas) {  //绘制进度条
        if (showArc) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);//抗锯齿
            paint.setColor(arcColor);
            // The oval is a width-sized square from the top-left corner, inset by half the stroke
            // so the whole stroke stays inside the view.
            RectF oval = new RectF(strokeWidth / 2, strokeWidth / 2, centerX * 2 - strokeWidth / 2, centerX * 2 - strokeWidth / 2);
            canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
            //useCenter如果为true则将圆心和开始结束位置组成封闭图形,即两条半径与圆弧,可使用画笔的Style属性设置图形是否填充
        }
    }

    public void setStopListener(CircleRecordSurfaceView.RecordStopListener stopRecordListener) {
        stopListener = stopRecordListener;
    }
}
