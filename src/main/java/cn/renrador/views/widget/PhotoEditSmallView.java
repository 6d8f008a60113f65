/*
 * Shows an image thumbnail cropped to fill the view and, while selected, draws a green stroked
 * rectangle along its edges; the selected flag is set at construction and changed through
 * setFocused, which redraws.
 */
package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

/***
 * 图片缩略选择
 *
 */
public class PhotoEditSmallView extends ImageView {
    private boolean isFocused = false;//是否选中
    private Paint mPaint = new Paint();
    private Rect mRect = new Rect();
    private int mStrokeWidth = 3;//线的宽度

    public PhotoEditSmallView(Context context, boolean isFocused) {
        super(context);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.isFocused = isFocused;

        mPaint.setColor(0xff9ac925);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isFocused) {//选中状态画编辑框
            // A stroke straddles its path, so insetting by half the stroke width keeps the whole
            // line inside the view; with width 3 the integer half is 1, giving a rect from 1 to
            // width - 1.
            int offect = 0 + mStrokeWidth / 2;
            mRect.set(offect, offect, getWidth() - mStrokeWidth / 2, getHeight() - mStrokeWidth / 2);
            canvas.drawRect(mRect, mPaint);
        }
    }

    /***
     * 设置焦点
     *
     * @param isFocused
     */
    public void setFocused(boolean isFocused) {
        this.isFocused = isFocused;
        invalidate();
    }
}
