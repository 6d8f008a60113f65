package cn.renrador.views.adapter;

import android.view.MotionEvent;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.symbol.DeviceType;

/**
 * Converts smoothed pen points into MotionEvents, tracking one stroke at a time through
 * mDownTimer, where 0 means no stroke is open.
 */
public class RbtScenePointAdaptor {
    private OnOutputCallback mOutputCallback;
    private RbtBezierAdapter mBezier;
    private DevicePoint mDevicePoint;
    private long mDownTimer = 0;

    public RbtScenePointAdaptor(OnOutputCallback callback) {
        mOutputCallback = callback;
        mDevicePoint = new DevicePoint();
        mBezier = new RbtBezierAdapter();
        mBezier.setOutputCallback(new OnBezierPointCallback());
    }

    public void destroy() {
        mBezier.destroy();
    }

    /**
     * With no output callback, points are dropped before reaching the smoother, so no stroke state
     * changes.
     */
    public void in(float x, float y, int l, byte state) {
        if (mOutputCallback == null) {
            return;
        }

        mBezier.inPoint(x, y, l, state);
    }

    public void in(float x, float y, int l, byte state, int rate) {
        // A rate of 0 or below keeps the gap time set earlier.
        if (rate > 0) {
            mBezier.setPointGapTime(rate);
        }
        this.in(x, y, l, state);
    }

    public void setEndWidth(float endWidth) {
        mBezier.setEndWidth(endWidth);
    }

    public void setBaseWidth(float baseWidth) {
        mBezier.setBaseWidth(baseWidth);
    }

    public void setWidthDecrease(float step) {
        mBezier.setWidthDecrease(step);
    }

    public void setPenWidth(float penWidth) {
        mBezier.setPenWidth(penWidth);
    }

    public void setIsPressure(boolean pressIsMaxPressure) {
        mBezier.setPressStatus(pressIsMaxPressure);
    }

    public void setIsHorizontal(boolean isHorizontal) {
        mDevicePoint.setIsHorizontal(isHorizontal);
    }

    public void setIsSpline(boolean spline) {
        mBezier.setIsSpline(spline);
    }

    public void setDeviceType(DeviceType type) {
        mDevicePoint.setDeviceType(type);
    }

    public void setPointDelay(float threshold) {
        mBezier.setPointDelay(threshold);
    }

    public void setPointDamping(float damp) {
        mBezier.setPointDamping(damp);
    }

    public float[] toPath(float[] pathListPtr) {
        return mBezier.toPath(pathListPtr);
    }

    public float[] toSpline(float[] plist) {
        // The spline parameter is fixed at 3 here.
        return mBezier.toSpline(plist, 3);
    }

    public interface OnOutputCallback {
        void onOutputPoint(MotionEvent event, float l, float a);
    }
    private class OnBezierPointCallback implements RbtBezierAdapter.BezierPointCallback {

        @Override
        public void onOutputPoint(float x, float y, float l, float a, int u) {
            int action;
            byte flag = (byte) u;
            // The first route point while no stroke is open becomes DOWN and stamps mDownTimer;
            // later route points become MOVE with that same down time.
            if (DevicePoint.isRoute(flag)) {
                if (mDownTimer > 0) {
                    action = MotionEvent.ACTION_MOVE;
                    handlerOutputPoint(x, y, l, a, action, mDownTimer);
                    return;
                }
                action = MotionEvent.ACTION_DOWN;
                mDownTimer = System.currentTimeMillis();
                handlerOutputPoint(x, y, l, a, action, mDownTimer);
                return;
            }
            // A non-route point ends an open stroke: CANCEL if it is a leave point, otherwise UP.
            if (mDownTimer > 0) {
                action = DevicePoint.isLeave(flag) ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP;
                drawLineEnd(x, y, l, action);
                return;
            }
            // With no stroke open, the point is a hover or a cancel and carries zero pressure and
            // angle.
            action = DevicePoint.isLeave(flag) ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_HOVER_MOVE;
            handlerOutputPoint(x, y, 0, 0, action, System.currentTimeMillis());
        }
    }
    /**
     * The stroke's own down time is used for the end event, and then mDownTimer is reset so the
     * next route point opens a new stroke.
     */
    private void drawLineEnd(float x, float y, float l, int action) {
        handlerOutputPoint(x, y, l, 0, action, mDownTimer);
        mDownTimer = 0;
    }

    private void handlerOutputPoint(float x, float y, float l, float a, int action, long downTime) {
        //出现负值，处理一下
        if (x < 0) x = 0;
        if (y < 0) y = 0;
        // Pressure and angle are not put in the event; they are passed to the callback beside it.
        MotionEvent motionEvent = MotionEvent.obtain(downTime, System.currentTimeMillis(), action, x, y, 0);
        motionEvent.setSource(mDevicePoint.getDeviceType().getValue());
        mOutputCallback.onOutputPoint(motionEvent, l, a);
    }
}
