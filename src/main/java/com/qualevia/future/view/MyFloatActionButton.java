/*
 * A draggable image button that follows the finger inside its parent and, on release, slides to
 * the left or right edge. Touch handling is a small state machine over the fields. ACTION_DOWN
 * records the raw start point and the parent size. Each ACTION_MOVE shifts the view by the raw
 * distance since the previous applied move, then resets the start point. ACTION_UP animates to the
 * edge on the side of the release point. isSnappedToEdge, built from the drag flag and the current
 * x, decides whether the base class gets the event for normal click handling.
 */
package com.qualevia.future.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageButton;

public class MyFloatActionButton extends AppCompatImageButton {
    /**
     * Set true once a move passes the parent-size check; a move of under 10 px sets it back to
     * false.
     */
    private boolean isDragging;//是否是拖动
    /**
     * Raw screen coordinates of the last applied move, so each delta is incremental.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Parent size taken on ACTION_DOWN; while it is zero, every ACTION_MOVE is ignored.
     */
    private int parentHeight;
    private int parentWidth;


    public MyFloatActionButton(Context context) {
        super(context);
    }

    public MyFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        float rawX = event.getRawX();
        float rawY = event.getRawY();
        VelocityTracker velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        float yVelocity = velocityTracker.getYVelocity();

        // Masking strips the pointer-index bits; actions from a second pointer match no case
        // below.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDragging = false;
                // Keeps the parent from intercepting the gesture, so the button is dragged instead
                // of the parent scrolling.
                getParent().requestDisallowInterceptTouchEvent(true);
                downRawX = rawX;
                downRawY = rawY;
                Log.i("aa", "isDrag=" + isDragging + "getrawX=" + getX() + ";getrawY=" + getY());
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Without a parent size there is no range to clamp into, so the move is dropped.
                if (parentHeight <= 0 || parentWidth == 0) {
                    isDragging = false;
                    break;
                }
                isDragging = true;
                float detaX = rawX - downRawX;   //按下去到x轴的距离
                float detaY = rawY - downRawY;   //按下去到y轴的距离
                // Jitter filter: dx=6, dy=7 gives about 9.2, under 10, so the method returns
                // before the start point is updated. Small moves therefore add up across events
                // until they pass 10.
                if (Math.sqrt(detaX * detaX + detaY * detaY) < 10) {
                    isDragging = false;
                    return false;
                }
                float getX = getX();
                float getY = getY();
                Log.i("aa", "isDragssss=" + isDragging + "getX=" + getX + ";getY=" + getY + "  dx " + detaX + "  dy " + detaY);
                // Example: the view is at x=100 and the finger has moved 30 px right since the
                // last move, so x becomes 130.
                float x = detaX + getX;   //每次ACTION_MOVE前getX()的坐标位置，再加上detaX，
                float y = detaY + getY;

                // Keeps x within 0..parentWidth - width; with a parent 1080 wide and a button 150
                // wide, the limit is 930.
                if (x < 0) {
                    x = 0;
                } else if (x > parentWidth - getWidth()) {
                    x = parentWidth - getWidth();
                }
                // Keeps y within 0..parentHeight - height.
                if (y < 0) {
                    y = 0;
                } else {
                    if (y + getHeight() > parentHeight) {
                        y = parentHeight - getHeight();
                    }
                }

                setX(x);
                setY(y);

                // Resetting the start point makes the next move measure only the new increment.
                downRawX = rawX;
                downRawY = rawY;
                Log.i("aa", "isDrag=" + isDragging + "getX=" + getX() + ";getY=" + getY()
                        + ";parentWidth=" + parentWidth + "   getrawX=" + event.getRawX() + ";getRawY=" + event.getRawY());


                break;

            case MotionEvent.ACTION_UP:
                // A tap on a button that already sits at an edge stops here. It stays pressed and
                // is handed to the base class by the return below.
                if (isSnappedToEdge()) {  //判断是否点击悬浮图标，如果是则进行监听
                    break;
                }
                setPressed(false);
                // Example: with a parent 1080 wide the split is at 540, so a release at rawX 300
                // animates x to 0.
                int screenHalfWidth = parentWidth / 2;
                if (rawX < screenHalfWidth) {  //抬起时与吸附左侧还是右侧
                    ObjectAnimator animatX = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                    animatX.setInterpolator(new DecelerateInterpolator());
                    animatX.setDuration(500);
                    animatX.start();
                } else {
                    // Moves by the distance left to the right edge: at x=600 with width 150 in a
                    // parent 1080 wide, it moves 330 to reach 930.
                    animate()
                            .setInterpolator(new DecelerateInterpolator())
                            .setDuration(500)
                            .xBy(parentWidth - getWidth() - getX())
                            .start();
                }
                break;
        }
        // When the button is not snapped, the event is consumed with true and the base click
        // handling is skipped. When it is snapped, the base class decides, which is how a tap at
        // an edge becomes a click.
        return !isSnappedToEdge() || super.onTouchEvent(event);


    }

    /**
     * True only when this gesture did not drag and x is exactly 0 or exactly the right-hand limit.
     */
    private boolean isSnappedToEdge() {
        return !isDragging && (getX() == 0 || getX() == parentWidth - getWidth());
    }


}
