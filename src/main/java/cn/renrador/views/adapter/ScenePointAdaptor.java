package cn.renrador.views.adapter;

import android.view.MotionEvent;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.symbol.DeviceType;

public class ScenePointAdaptor {
    private OnOutputCallback mOutputCallback;
    /**
     * Each ScenePointAdaptor owns its smoother, whose output reaches only this adaptor's callback.
     */
    private RbtBezierAdapter mBezier;
    private static RbtBezierAdapter sBezier;
    private DevicePoint mDevicePoint;
    private long mDownTimer = 0;

    public ScenePointAdaptor(OnOutputCallback callback) {
        mOutputCallback = callback;
        mDevicePoint = new DevicePoint();
        mBezier = new RbtBezierAdapter();
        mBezier.setOutputCallback(new OnBezierPointCallback());
        sBezier = mBezier;
    }

    /**
     * If no adaptor has been built yet, this creates a smoother with no output callback, whose
     * points reach no MotionEvent.
     */
    public static RbtBezierAdapter getRbtBezierAdapter() {
        if (sBezier == null) {
            sBezier = new RbtBezierAdapter();
        }
        return sBezier;
    }

    /**
     * Releases this adaptor's smoother, which also affects any getRbtBezierAdapter caller
     * that still uses it.
     */
    public void destroy() {
        mBezier.destroy();
    }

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

    public void setPointRate(int rate) {
        mBezier.setPointRate(rate);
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
            // The first route point with no open stroke becomes DOWN and stamps mDownTimer; later
            // ones become MOVE with that down time.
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
            // A non-route point closes an open stroke: CANCEL if it is a leave point, otherwise
            // UP.
            if (mDownTimer > 0) {
                action = DevicePoint.isLeave(flag) ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP;
                drawLineEnd(x, y, l, action);
                return;
            }
            // With no open stroke, the point is sent as a hover or a cancel with zero pressure and
            // angle.
            action = DevicePoint.isLeave(flag) ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_HOVER_MOVE;
            handlerOutputPoint(x, y, 0, 0, action, System.currentTimeMillis());
        }
    }

    /**
     * The end event keeps the stroke's down time, and then mDownTimer returns to 0 for the next
     * stroke.
     */
    private void drawLineEnd(float x, float y, float l, int action) {
        handlerOutputPoint(x, y, l, 0, action, mDownTimer);
        mDownTimer = 0;
    }

    private void handlerOutputPoint(float x, float y, float l, float a, int action, long downTime) {
        //出现负值，处理一下
        if (x < 0) x = 0;
        if (y < 0) y = 0;
        MotionEvent motionEvent = MotionEvent.obtain(downTime, System.currentTimeMillis(), action, x, y, 0);
        motionEvent.setSource(mDevicePoint.getDeviceType().getValue());
        mOutputCallback.onOutputPoint(motionEvent, l, a);
    }
}
