/*
 * Draws a circular recording indicator: a filled disc, a background ring, a gradient progress arc
 * and a row of vertical bars across the middle. onMeasure fixes the size, 500 px unless the parent
 * sets it. onLayout derives the centre, the inner radius, the arc bounds and how many bars fit,
 * and onDraw paints the layers in that order. Callers push audio bytes and a start timestamp
 * through updateWaveform, which turns the bytes into one magnitude per bar and the elapsed time
 * into a sweep angle; reset clears both. drawProgress rotates the canvas by -90 and drawWaveBars
 * by +90, so their order in onDraw matters.
 */
package com.qualevia.future.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.qualevia.future.R;
import com.qualevia.future.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义圆环 进度
 */

public class RecordView extends View {

    /**
     * Ring thickness in px; also the inset for the arc bounds and the inner radius.
     */
    private float strokeWidth;
    private Paint paint;
    private int color;
    private int backgroundColor;

    private float centerY;

    private float centerX;
    private RectF arcRect;

    private float padding;

    /**
     * Inner disc radius, centerX minus strokeWidth; it also caps the bar heights.
     */
    private float minRadius;
    private final static int defaultColor = Color.parseColor("#4AE8BE");
    /**
     * Height limit for one bar, overwritten for each bar from the circle equation before drawBar
     * reads it.
     */
    private float LUMP_MAX_HEIGHT = 100f;
    /**
     * Static, so when getMaxLength lowers it, every instance is affected.
     */
    private static int barCount = 20; // 条的个数
    /**
     * Width of the bar row: each bar is 6 px wide with 2 px gaps.
     */
    private float maxLength;
    private float scaleFactor = 0.5f;


    /**
     * One magnitude per bar, or null for flat placeholder bars.
     */
    private byte[] waveData;
    private Paint barPaint;
    private Timer timer;
    private TimerTask timerTask;


    //渐变色
    private int[] gradientColors = new int[3];
    /**
     * Sweep of the progress arc in degrees, clamped to 360 when drawn.
     */
    private float progressAngle = 0;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * 获取自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RecordView);

        // Attributes are read by index within R.styleable.RecordView; the stroke width defaults to
        // 13.
        strokeWidth = arr.getFloat(6, 13);
        color = arr.getColor(0, context.getResources().getColor(R.color.white));
        backgroundColor = arr.getColor(5, context.getResources().getColor(R.color.mp3_circle_bg));
        progressAngle = arr.getFloat(4, 0);
        arr.getFloat(1, 100);
        arr.recycle();


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        setWillNotDraw(false);
        gradientColors[0] = Color.parseColor("#4AE8BE");
        gradientColors[1] = Color.parseColor("#ff40d5ba");

        gradientColors[2] = Color.parseColor("#12C0AB");
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(defaultColor);
        barPaint.setStrokeWidth(3);
        barPaint.setStyle(Paint.Style.FILL);

    }

    private void drawProgress(Canvas canvas) {
        Paint progressPaint = new Paint(paint);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        SweepGradient sweepGradient = new SweepGradient(centerX, centerX, gradientColors, null);
        progressPaint.setShader(sweepGradient);
        // After the -90 rotation the arc's 0-degree start points up, so progress grows clockwise
        // from the top.
        canvas.rotate(-90, centerX, centerY); //旋转画布
        // The angle from updateWaveform keeps growing with time, so it is capped at a full circle.
        if (progressAngle > 360){
            progressAngle = 360;
        }
        canvas.drawArc(arcRect, 360, progressAngle, false, progressPaint);

        progressPaint.setShader(null);
    }

    private void drawBackgroundRing(Canvas canvas) {
        Paint bgPaint = new Paint(paint);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(backgroundColor);
        // A full 360-degree sweep under the progress arc.
        canvas.drawArc(arcRect, 360, 360, false, bgPaint);
    }

    /**
     * 获取动画区域最大一块
     */
    private void getMaxLength() {
        // Example: 20 bars give 20*6 + 19*2 = 158 px. If the inner diameter is 158 or less it
        // drops to 19 bars (150 px) and checks again, until the row is narrower than the diameter.
        maxLength = barCount * 6 + (barCount - 1) * 2;
        if (maxLength >= (minRadius * 2)) {
            barCount--;
            maxLength = barCount * 6 + (barCount - 1) * 2;
            LogUtil.logError("LUMP_ALL_LENGTH = " + maxLength + " mMinRadio * 2 = " + minRadius * 2);
            getMaxLength();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(color);
        // Layers in order: the disc, then the ring, then the arc over the ring, then the bars on
        // top.
        canvas.drawCircle(centerX, centerY, minRadius, paint);
        drawBackgroundRing(canvas);
        drawProgress(canvas);
        drawWaveBars(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        centerX = width / 2;
        centerY = height / 2;

        // Derived from the width alone, so the disc fits horizontally.
        minRadius = centerX - strokeWidth;
        arcRect = new RectF(strokeWidth / 2, strokeWidth / 2,
                width - strokeWidth / 2, height - strokeWidth / 2);
        // Rerun on every layout; because barCount only decreases, the row keeps the smallest count
        // fitted so far.
        getMaxLength();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));


    }

    /**
     * isStop true cancels the timer and task and clears both fields; false replaces both fields
     * with new instances.
     */
    public void setTimeState(boolean isStop) {
        if (!isStop) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {

                }
            };
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }
    }

    /**
     * Example: AT_MOST 300 gives 300, AT_MOST 800 gives 500, EXACTLY 800 gives 800, and
     * UNSPECIFIED gives 500.
     */
    private int measureSize(int measureSpec) {
        int result = 500;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    /**
     * 根据录音数据，绘画动画
     */
    private void drawWaveBars(Canvas canvas) {
        // Centres the row: with a width of 500 and a row of 158, the padding is 171.
        padding = (getMeasuredWidth() - maxLength) / 2;
        LogUtil.logError("paddinga  " + padding + "   " + strokeWidth);
        // Undoes the -90 rotation from drawProgress so the bars stand upright.
        canvas.rotate(90, centerX, centerY);//旋转画布
        for (int i = 0; i < barCount; i++) {   //画出条矩形
            if (waveData == null) {
                // Bar i spans i*8+padding to i*8+6+padding; with a padding of 171, bar 2 covers
                // 187..193. Without data it is a 6 px stub centred on centerY.
                canvas.drawRect(i * 8 + padding, centerY - 3, i * 8 + 6 + padding, centerY + 3, barPaint);
            } else {
                //利用圆公式算出该位置的最大高度
                double mianYLength = Math.sqrt(minRadius * minRadius - (centerX - i * 8 - padding) * (centerX - i * 8 - padding));//以半径最大值来计算的y周的高度，在小于此值的基础上做动态展示
                // Half-chord of the inner circle at the bar's left edge, sqrt(r² - dx²). With
                // r=237 and dx=79 that is about 223, so bars nearer the rim get a lower cap.
                LUMP_MAX_HEIGHT = (float) mianYLength;
                // Each bar is drawn twice, mirrored above and below the centre line.
                drawBar(canvas, i, true);
                drawBar(canvas, i, false);
            }
        }


    }

    /**
     * 压缩数据
     */
    private static byte[] compressBytes(byte[] source) {
        // Keeps the absolute values of only the first barCount bytes; shorter input leaves the
        // remaining bars at 0.
        byte[] ret = new byte[barCount];
        for (int i = 0, max = Math.min(source.length, barCount); i < max; i++) {
            ret[i] = (byte) Math.abs(source[i]);
        }
        return ret;
    }


    /**
     * 画一条
     */
    private void drawBar(Canvas canvas, int i, boolean upper) {
        //算出每个xy变化位置
        float d = LUMP_MAX_HEIGHT, top, bottom;
        if (upper) {
            float temp = centerY - d;
            // Height above centre is value*0.5 + 6, so a byte of 40 reaches 26 px up, unless the
            // circle cap is lower.
            top = centerY - (waveData[i] * scaleFactor + 6);    //top就是微调的基数上加上动态移动的距离，下方向左移同理
            if (!(top > temp)) {   //如果超过了，这个view范围，就用这个范围
                top = temp;
            }
            LogUtil.logError("LUMP_MAX_HEIGHT = " + LUMP_MAX_HEIGHT + "   " + top + "   " + temp + "   " + centerY);
            bottom = centerY;
        } else {    //top就是微调的基数上加上动态移动的距离，下方向左移同理
            float temp = centerY + d;
            // Mirrors the upper branch: here the far edge lies below the centre and is capped at
            // centerY + d.
            top = centerY + (waveData[i] * scaleFactor + 6);
            if (!(top < temp)) {   //如果超过了，这个view范围，就用这个范围
                top = temp;
            }
            bottom = centerY;
        }

        canvas.drawRect(i * 8 + padding, top, i * 8 + 6 + padding, bottom, barPaint);

    }

    /**
     * progressValue is a start time on the elapsedRealtime clock. 600000 ms maps to 360 degrees,
     * so 150000 ms elapsed gives 90 degrees. A value of zero or less leaves the angle unchanged.
     */
    public void updateWaveform(byte[] newWaveData, float progressValue) {
        if ((newWaveData != null) && (newWaveData.length > 0)) {
            this.waveData = compressBytes(newWaveData);
        } else {
            this.waveData = null;
        }
        if (progressValue > 0) {
            long l = SystemClock.elapsedRealtime();
            progressAngle = ((l - progressValue) / 600000f) * 360;
        }
        invalidate();
    }

    /**
     * Back to an empty arc and flat bars.
     */
    public void reset() {
        progressAngle = 0;
        waveData = null;
        invalidate();
    }


}
