/*
 * Draws its drawable clipped to a circle (type 0) or a rounded rectangle (type 1) by painting
 * through a BitmapShader, never calling the base image drawing. For a circle, onMeasure squares
 * the view and stores the diameter and radius. For a rectangle, onSizeChanged or setType supplies
 * the bounds. Each onDraw rebuilds the shader from the current drawable with a scale matrix for
 * the chosen shape. Shape type and corner radius are kept across state saves by wrapping the base
 * state in a Bundle.
 */
package com.qualevia.future.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.qualevia.future.R;
import com.qualevia.future.utils.LogUtil;

public class RoundImageView extends AppCompatImageView {


    /**
     * Reused on each shader rebuild; setScale replaces its whole contents each time.
     */
    private Matrix matrix = new Matrix();

    private Paint paint = new Paint();

    private BitmapShader shader;
    /**
     * Smaller measured side, set only while the type is 0.
     */
    private int diameter;
    private RectF borderRect;


    /**
     * Half the diameter; it is both the circle's centre and its radius.
     */
    private int radius;
    /**
     * Corner radius in px.
     */
    private int borderRadius;
    /**
     * 0 is a circle and 1 is a rounded rectangle; setType turns any other value into 0.
     */
    private int shapeType;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Attribute 0 is the corner radius, 10 dp in px by default; attribute 1 is the type, 0 by
        // default.
        borderRadius = ta.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics()));
        shapeType = ta.getInt(1, 0);

        ta.recycle();

    }

    /**
     * Non-bitmap drawables are rendered to a new bitmap at their intrinsic size; a drawable
     * without an intrinsic size is rendered at the view size instead.
     */
    private Bitmap toBitmap(Drawable drawable) {
        // A bitmap drawable hands over its own bitmap with no extra rendering.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Example: a drawable with no intrinsic size in a 200x120 view renders at 200x120. The max
        // with 1 keeps createBitmap from getting a zero size before layout.
        if (w <= 0) w = Math.max(getWidth(), 1);
        if (h <= 0) h = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    private void updateShader() {
        Drawable drawable = getDrawable();
        if (drawable == null)
            return;

        Bitmap bitmap = toBitmap(drawable);
        // CLAMP repeats the edge pixels wherever the scaled bitmap falls short of the view.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);


        if (shapeType == 0) {
            // Scales so the shorter bitmap side fills the diameter: a 400x300 bitmap with a
            // diameter of 150 gets a scale of 0.5, and the circle shows the left 150 px of the
            // 200x150 result.
            int minBitmapValue = Math.min(bitmap.getWidth(), bitmap.getHeight());
            float scale = (diameter * 1.0f) / minBitmapValue;
            matrix.setScale(scale, scale);
        } else if (shapeType == 1) {
            float scaleValue;
            if (bitmap.getWidth() == getWidth() && bitmap.getHeight() == getHeight()) {
                // 图片的大小和view的大小相等时，不需要缩放
                scaleValue = 1;
            } else {
                // 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于view的宽高（所以我们这里取大值）；
                scaleValue = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
            }
            // FIT_XY stretches each axis on its own. Otherwise the larger uniform scale covers the
            // view: for a 300x200 view and a 600x600 bitmap it is max(0.5, 0.33)=0.5, and the
            // bottom 100 px are cut off.
            if (getScaleType() == ImageView.ScaleType.FIT_XY){
                matrix.setScale(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
            }else {
                matrix.setScale(scaleValue, scaleValue);
            }
        }
        // shader的变换矩阵，我们这里主要用于放大或者缩小
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

    }


    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing of the image is drawn.
        if (getDrawable() == null) {
            return;
        }
        // Rebuilt on every draw, so a new drawable shows up with no other call.
        updateShader();
        if (shapeType == 1) {
            canvas.drawRoundRect(borderRect, borderRadius, borderRadius, paint);
        } else {
            LogUtil.logError("mRadius :" + radius);
            // Centring at (radius, radius) relies on onMeasure having made the view square.
            canvas.drawCircle(radius, radius, radius, paint);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the circle forces a square, for example 300x200 becomes 200x200.
        if (shapeType == 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            diameter = Math.min(width, height);

            radius = diameter / 2;

            setMeasuredDimension(diameter, diameter);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // These keys have to match the ones written in onSaveInstanceState.
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            shapeType = bundle.getInt("state_type");
            borderRadius = bundle.getInt("state_border_radius");
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putInt("state_type", shapeType);
        bundle.putInt("state_border_radius", borderRadius);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (shapeType == 1) {
            // The rounded-rectangle bounds follow the size while the type is 1; switching to 1
            // afterwards sets them from the current size in setType.
            borderRect = new RectF(0, 0, w, h);
        }
    }

    /**
     * The argument is in dp and is converted before the comparison, so setting the same value
     * again does not redraw.
     */
    public void setBorderRadius(int borderRadius) {
        int pxVal = dpToPx(borderRadius);
        if (this.borderRadius != pxVal) {
            this.borderRadius = pxVal;
            invalidate();
        }
    }


    public void setType(int type) {
        if (shapeType != type) {
            shapeType = type;
            // Unknown types fall back to the circle.
            if (shapeType != 1 && shapeType != 0) {
                shapeType = 0;
            }
            if (shapeType == 1) {
                borderRect = new RectF(0, 0, getWidth(), getHeight());
            }
            // A layout pass is needed because type 0 changes how the view measures.
            requestLayout();
        }
    }



}
