/*
 * Draws a bar chart on a Canvas: an x axis, horizontal grid lines, y labels on the left, x labels
 * under the bars and one bar per value, with the selected bar's number shown above it. init fills
 * default labels, values and paints; setData replaces them and redraws, and onDraw scales each bar
 * height by maxValue. onTouchEvent maps a tap's x position to one of seven bar slots, marks it in
 * selected and redraws. playAnimation runs a 2000 ms Animation that fills animatedValues and
 * invalidates the view on each frame.
 */
package com.qualevia.future.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Arrays;

import com.qualevia.future.R;
import com.qualevia.future.utils.ResourceUtils;

/**
 * 柱状图
 */

public class HistogramView extends View {
    private Paint axisPaint;    //坐标轴画笔
    private Paint gridPaint;    //网格画笔
    private Paint xLabelPaint;  //横轴文字画笔
    private Paint yLabelPaint;  //纵轴文字画笔
    private Paint barPaint; //柱形画笔
    private String[] xLabels;   //横轴标签
    /**
     * Default data, drawn until setData is called; onDraw reads selected at the same index as each
     * value.
     */
    private int[] values = {20, 24, 36, 48, 12, 24, 36};  //数据
    private String[] yLabels;   //纵轴标签
    /**
     * 1 marks the bar whose value is drawn; it must be at least as long as values, which setData
     * keeps true.
     */
    private int[] selected;   //选中状态
    private int[] animatedValues;   //动画改变值
    private int animMode;    //动画形式
    private ChartAnimation animation;   //动画
    /**
     * Divisor for every bar height; a value equal to maxValue gets the full height yAxisLength -
     * dp(5).
     */
    private int maxValue = 1;   //最大值

    public HistogramView(Context context) {
        super(context);
        init();
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Used as the x where the axis and grid lines end, dp(30) short of the right edge.
        int xAxisLength = width - dp(30);
        // y of the chart floor; the bottom dp(50) is left for the x labels.
        int yAxisLength = height - dp(50);
        //画X轴
        canvas.drawLine(dp(30), yAxisLength + dp(3), xAxisLength, yAxisLength + dp(3), axisPaint);
        //画网格
        int hPadding = (int) (yAxisLength - dp(5)) / 5;
        Rect bounds;
        gridPaint.setTextAlign(Paint.Align.CENTER);
        // Grid lines start at dp(10) and step by hPadding, one line fewer than the labels; six
        // default labels give the five gaps hPadding divides by.
        for (int i = 0; i < yLabels.length - 1; i++) {
            if (canvas == null) {
                return;
            }
            canvas.drawLine(dp(40), dp(10) + i * hPadding, xAxisLength, dp(10) +
                    i * hPadding, gridPaint);
        }
        //设置横轴标签文字画笔属性
        xLabelPaint.setTextAlign(Paint.Align.CENTER);
        xLabelPaint.setTextSize(ResourceUtils.getDimen(R.dimen.font_size2));
        xLabelPaint.setAntiAlias(true);
        xLabelPaint.setStyle(Paint.Style.FILL);
        //设置纵轴标签文字画笔属性
        yLabelPaint.setTextAlign(Paint.Align.RIGHT);
        yLabelPaint.setTextSize(ResourceUtils.getDimen(R.dimen.font_size2));
        yLabelPaint.setAntiAlias(true);
        yLabelPaint.setStyle(Paint.Style.FILL);
        //设置柱形画笔
        barPaint.setTextAlign(Paint.Align.CENTER);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setTextSize(ResourceUtils.getDimen(R.dimen.font_size2));
        barPaint.setColor(Color.parseColor("#00afb2"));
        //画纵轴的字
        for (int i = 0; i < yLabels.length; i++) {
            if (canvas == null) {
                return;
            }
            // Labels are right-aligned to x = dp(30) and sit dp(3) below their grid line.
            canvas.drawText(yLabels[i], dp(30), dp(13) + i * hPadding, yLabelPaint);
        }
        //画横轴的字
        int wPadding = (int) (width - dp(30)) / (xLabels.length + 1);
        // The bound reduces to xLabels.length; label i is centred at wPadding*(i+1)+dp(15), the
        // middle of bar i, which starts at (i+1)*wPadding and is dp(30) wide.
        for (int i = 0; i < xLabels.length + 1 - 1; i++) {
            bounds = new Rect();
            xLabelPaint.getTextBounds(xLabels[i], 0, xLabels[i].length(), bounds);
            Paint.FontMetricsInt fontMetricsInt = xLabelPaint.getFontMetricsInt();
            // The top terms cancel, giving yAxisLength + dp(30) - bottom, so the text's descent
            // ends dp(30) below the chart floor.
            int baseline=yAxisLength+dp(30)-fontMetricsInt.bottom+fontMetricsInt.top-fontMetricsInt.top;
            canvas.drawText(xLabels[i], wPadding * (i + 1) + dp(15), baseline, xLabelPaint);
        }
        // Axes and labels are drawn even with no data; only the bars are skipped.
        if (values == null || values.length <= 0) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            // Bar height in pixels is height_num / maxValue: with yAxisLength - dp(5) = 500 px,
            // value 24 and maxValue 48 this is 250 px.
            int height_num = (yAxisLength - dp(5)) * values[i];
            // Bars taller than dp(30) get a rounded cap, shorter ones a flat rectangle.
            if (height_num / maxValue > dp(30)) {
                Rect shape = new Rect();
                int left = (i + 1) * wPadding;
                shape.left = left;
                shape.right = left + dp(30); //柱的宽度
                // With the rectangle top a further width/3 down and a circle of radius width/2
                // centred on it, the cap's highest point lands width/3 below the scaled top.
                int barTop = yAxisLength - dp(5) - height_num / maxValue + shape.width() / 2;
                shape.top = barTop + shape.width() / 3;
                shape.bottom = yAxisLength + shape.width() / 10;
                canvas.drawRect(shape, barPaint);

                canvas.drawCircle(shape.left + shape.width() / 2, shape.top, shape.width() / 2, barPaint);
                if (selected[i] == 1) {
                    // The value text sits dp(5) above barTop, centred on the bar.
                    canvas.drawText("" + values[i], left + shape.width() / 2, barTop - dp(5), barPaint);
                }
            } else {
                Rect shape = new Rect();
                int left = (i + 1) * wPadding;
                shape.left = left;
                shape.right = left + dp(30); //柱的宽度
                int barTop = yAxisLength - dp(5) - height_num / maxValue;
                // The flat bar starts dp(10) below its scaled top and runs to the axis line dp(3)
                // below the floor.
                shape.top = barTop + dp(10);
                shape.bottom = yAxisLength + dp(3);
                canvas.drawRect(shape, barPaint);
                if (selected[i] == 1) {
                    canvas.drawText("" + values[i], left + dp(15), barTop + dp(5), barPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The fixed divisor 8 equals xLabels.length + 1 in onDraw only with seven labels, and the
        // loop below checks seven slots.
        int wPadding = (int) (getWidth() - dp(30)) / 8;
        int wPadding2 = dp(15);
        int h = dp(15);
        int rx = (int) event.getX();
        for (int i = 0; i < 7; i++) {
            // The hit zone is dp(15) either side of a bar's centre, covering the bar's dp(30)
            // width; a tap between bars changes nothing.
            if (rx > wPadding2 + wPadding * (i + 1) - h && rx < wPadding2 + wPadding * (i + 1) + h) {
                selected[i] = 1;
                // Clearing the others keeps at most one bar selected.
                for (int j = 0; j < 7; j++) {
                    if (i != j) {
                        selected[j] = 0;
                    }
                }
                // invalidate must run on the UI thread; postInvalidate queues the redraw from any
                // other thread.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    invalidate();
                } else {
                    postInvalidate();
                }
            }
        }
        // The return value comes from View's default touch handling.
        return super.onTouchEvent(event);
    }


    //初始化时调用
    private void init() {
        // Six y labels give the five gaps hPadding uses; the arrays below have seven slots to
        // match the default values.
        yLabels = new String[]{"50", "40", "30", "20", "10", "0"};
        xLabels = new String[]{"登录", "上课表现", "做作业", "预习", "复习", "连错题", "练好题"};
        selected = new int[]{0, 0, 0, 0, 0, 0, 0};
        animatedValues = new int[]{0, 0, 0, 0, 0, 0, 0};
        animation = new ChartAnimation();
        animation.setDuration(2000);
        axisPaint = new Paint();
        gridPaint = new Paint();
        xLabelPaint = new Paint();
        yLabelPaint = new Paint();
        barPaint = new Paint();
        axisPaint.setColor(Color.parseColor("#00afb2"));
        gridPaint.setColor(Color.parseColor("#00afb2"));
        xLabelPaint.setColor(Color.parseColor("#757575"));
        yLabelPaint.setColor(Color.parseColor("#757575"));
    }

    /**
     * 设置数据对象
     */
    public void setData(String[] xLabels, int[] values, String[] yLabels, int maxValue) {
        // The arrays are kept by reference, not copied.
        this.xLabels = xLabels;
        this.values = values;
        // selected only grows; Arrays.copyOf pads new slots with 0, so an existing selection
        // survives.
        if (values != null && selected.length < values.length) {
            selected = Arrays.copyOf(selected, values.length);
        }
        this.yLabels = yLabels;
        // maxValue divides every bar height in onDraw, so callers pass a positive value.
        this.maxValue = maxValue;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * dp转像素
     */
    private int dp(int value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: density 2.75 and 30 dp give 82.5 + 0.5, truncated to 83.
        return (int) (density * value + 0.5f);
    }

    /**
     * 动画计算显示改变值
     *
     * @param mode 为2时显示值随动画进度增长
     */
    public void playAnimation(int mode) {
        // ChartAnimation reads animMode on every frame, so a new mode takes effect on the next
        // frame.
        animMode = mode;
        this.startAnimation(animation);
    }


    /**
     * 自定义动画
     */
    private class ChartAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Mode 2 scales each value by progress, e.g. 40 at time 0.5 gives 20; the final frame
            // and every other mode copy the values unchanged.
            if (interpolatedTime < 1.0f && animMode == 2) {
                for (int i = 0; i < Math.min(animatedValues.length, values.length); i++) {
                    // Loops over the entries present in both animatedValues and values.
                    animatedValues[i] = (int) (values[i] * interpolatedTime);
                }
            } else {
                for (int i = 0; i < Math.min(animatedValues.length, values.length); i++) {
                    animatedValues[i] = values[i];
                }
            }
            // Requests a redraw on every frame.
            invalidate();
        }
    }

}
