/*
 * Draws one translucent white circle, filled and then outlined, with a radius given from outside
 * and centered at (radius, radius). Each draw uses up the radius by resetting it to 0, so
 * setRadius must be called again before every frame that should show the circle.
 */
package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 橡皮擦小圆圈，需要外部给定半径来显示小圆圈
 */
public class RubberView extends View {
	private float mRadius;
	private Path mPath = new Path();
	private Paint mPaint = new Paint();

	public RubberView(Context context) {
		super(context);
		mPaint.setAntiAlias(true);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mRadius > 0) {
			// The drawn radius is 4 less than mRadius, e.g. 20 gives a circle of radius 16
			// centered at (20, 20).
			mPath.addCircle(mRadius, mRadius, mRadius - 4, Path.Direction.CW);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setStrokeWidth(2);
			mPaint.setColor(0x99ffffff);
			canvas.drawPath(mPath, mPaint);

			mPaint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(mPath, mPaint);
			// addCircle appends to the path, so it is cleared to stop circles piling up across
			// frames.
			mPath.reset();
			mRadius = 0;
		}
	}

	public void setRadius(float radius) {
		mRadius = radius;
	}
}
