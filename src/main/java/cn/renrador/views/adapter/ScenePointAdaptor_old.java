/*
 * Turns raw pen samples into Android MotionEvents for a drawing scene and hands each one to an
 * OnOutputCallback. Each call to in() loads the sample into a shared DevicePoint, which gives
 * window coordinates and pressure and says whether the pen is writing (isRoute) or has left
 * (isLeave). While a stroke is open, points go through PenDrawAdaptor, which returns a float array
 * of smoothed points. Those points are emitted as DOWN, then MOVE, then UP or CANCEL. The fields
 * keep stroke state between calls, so samples must arrive in order from one pen.
 */
package cn.renrador.views.adapter;

import android.view.MotionEvent;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.symbol.DeviceType;

public class ScenePointAdaptor_old {
    /**
     * Start time of the open stroke, used as the downTime of its events; 0 means no stroke is
     * open.
     */
    private long mDownTimer = 0;
    private boolean isPressure = true;
    /**
     * Raw pressure of the previous sample, so the next call can tell that the last sample had zero
     * pressure while a stroke was still open.
     */
    private int mLastP = 0;
    /**
     * Index in PenDrawAdaptor's array where output stopped; index 1 is the first point, because
     * index 0 holds the end index.
     */
    private int mLastEnd = 1;
    boolean isEnd, isStart;
    private DevicePoint mDevicePoint = new DevicePoint();
    private OnOutputCallback mOutputCallback;

    public ScenePointAdaptor_old(OnOutputCallback callback) {
        this.mOutputCallback = callback;
    }

    /**
     * 绘制笔记一划结束(保证有结束)
     */
    private void drawLineEnd(float x, float y, float pressure, int action) {
        // Emits the closing event, then clears stroke state so the next writing sample opens a new
        // stroke with a DOWN.
        handlerOutputPoint(x, y, pressure, 0, action, mDownTimer);
        mDownTimer = 0;
        mLastP = 0;
        mLastEnd = 1;
        isEnd = false;
    }

    private void handlerOutputPoint(float x, float y, float pressure, float angle, int action, long downTime) {
        // Negative coordinates are clamped to 0 before the event is built.
        if (x < 0) x = 0;
        if (y < 0) y = 0;
        MotionEvent event = MotionEvent.obtain(
                downTime
                , System.currentTimeMillis(),
                action, x, y, 0);
        // The event source carries the DeviceType value, so the receiver can tell which input
        // device drew the point.
        event.setSource(mDevicePoint.getDeviceType().getValue());
        mOutputCallback.onOutputPoint(event, pressure, angle);
    }

    public void setDeviceType(DeviceType deviceType) {
        this.mDevicePoint.setDeviceType(deviceType);
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.mDevicePoint.setIsHorizontal(isHorizontal);
    }

    public void setIsPressure(boolean isPressure) {
        this.isPressure = isPressure;
    }

    public void setOffset(float xOffset,float yOffset) {
        this.mDevicePoint.setOffset(xOffset,yOffset);
    }

    public void setSceneSize(float width, float height) {
        this.mDevicePoint.setWindowWidth(width);
        this.mDevicePoint.setWindowHeight(height);
    }

    public void in(float x, float y, int pressure, float angle, byte b) {
        in(x,y,pressure,angle,b,false);
    }

    /**
     * 接收笔记点的输入动作
     *
     * @param x 原始坐标x
     * @param y 原始坐标y
     * @param pressure 笔压
     * @param angle 倾斜角度
     * @param b 状态值
     * @param isTilt true时坐标转化为默认A4
     */
    public void in(float x, float y, int pressure, float angle, byte b, boolean isTilt) {
        if (mOutputCallback == null) return;
        // The raw values are set before the window X/Y and pressure are read, so those reads
        // reflect this sample.
        mDevicePoint.changeToA4(isTilt);
        mDevicePoint.setStateValue(b);
        mDevicePoint.setPressureValue((short) pressure);
        mDevicePoint.setOriginalX(x);
        mDevicePoint.setOriginalY(y);
        float trueX = mDevicePoint.getWindowX();
        float trueY = mDevicePoint.getWindowY();
        float trueP = mDevicePoint.getPressure();
        float[] lines = null;
        if (mDevicePoint.isRoute()) {
            // In pressure mode, the last sample had zero pressure but the stroke was never closed.
            // The points left in PenDrawAdaptor are drained from mLastEnd and the stroke is ended,
            // and this sample then starts a new stroke.
            if (isPressure && mLastP == 0 && mDownTimer > 0) {
                // 上一笔未正常结束，先输出剩余的点并结束
                float[] predictLines = PenDrawAdaptor.getLinesAndPredict();
                if (predictLines != null && predictLines.length > 0) {
                    int mStart = mLastEnd;
                    mLastEnd = (int) predictLines[0];
                    float endX = 0;
                    float endY = 0;
                    // Entries are 4 floats (x, y, pressure, angle). Negative pressure entries are
                    // skipped, and a zero pressure entry stops the loop.
                    for (int i = mStart; i < mLastEnd; i = i + 4) {
                        endX = predictLines[i];
                        endY = predictLines[i + 1];
                        float endP = predictLines[i + 2];
                        float endAngle = predictLines[i + 3];
                        if (isStart) {
                            //输出按下点
                            isStart = false;
                            handlerOutputPoint(endX, endY, endP, endAngle, MotionEvent.ACTION_DOWN, mDownTimer);
                            break;
                        } else if (endP < 0) {
                            continue;
                        } else if (endP == 0) {
                            break;
                        }
                        handlerOutputPoint(endX, endY, endP, endAngle, MotionEvent.ACTION_MOVE, mDownTimer);
                    }
                    if (endX > 0 || endY > 0) {//结束点不为0 则添加一个结束点
                        drawLineEnd(endX, endY, 0, MotionEvent.ACTION_UP);
                    }
                }
                // Reset even when no UP was sent, so the check below treats this sample as a new
                // pen-down.
                mDownTimer = 0;
            }
            if (mDownTimer > 0) {
                if (isPressure) {
                    lines = PenDrawAdaptor.toTrailsAndPredict(trueX, trueY, trueP);
                } else {
                    lines = PenDrawAdaptor.toLinesAndPredict(trueX, trueY, trueP);
                }
            } else {//按下
                isStart = true;
                isEnd = false;
                mDownTimer = System.currentTimeMillis();
                // With pressure off, -1 is passed in place of the pressure.
                PenDrawAdaptor.initPoints(trueX, trueY, angle, !isPressure ? -1 : trueP);
            }
        } else if (mDownTimer > 0) {//笔离开书写状态，结束当前笔划
            // The pen stopped writing but has not left, so a zero-pressure point is fed to close
            // the trail. Otherwise the remaining points are fetched and the stroke is marked
            // ended.
            if (isPressure && !mDevicePoint.isLeave()) {
                lines = PenDrawAdaptor.toTrailsAndPredict(trueX, trueY, 0);
                isEnd = mDevicePoint.isLeave();

            } else {
                isEnd = true;
                lines = PenDrawAdaptor.getLinesAndPredict();
            }
        }
        mLastP = pressure;
        if (lines != null && lines.length > 0) {
            // lines[0] is the end index of valid data, and entries of 4 floats start at index 1.
            mLastEnd = (int) lines[0];
            trueX = lines[1];
            trueY = lines[2];
            trueP = lines[3];
            angle = lines[4];
            int start = 1;
            if (isStart) {
                isStart = false;
                // For a new stroke the first entry becomes the DOWN event, and MOVEs begin at the
                // next entry. Example: [9, x1,y1,p1,a1, x2,y2,p2,a2] gives DOWN at (x1,y1) and
                // MOVE at (x2,y2).
                start = 5;
                handlerOutputPoint(trueX, trueY, trueP, angle, MotionEvent.ACTION_DOWN, mDownTimer);
            }
            if (lines.length > start) {
                boolean isCursor = true;
                for (int i = start; i < mLastEnd; i += 4) {
                    trueX = lines[i];
                    trueY = lines[i + 1];
                    trueP = lines[i + 2];
                    angle = lines[i + 3];
                    if (trueP < 0) {
                        // A negative-pressure point is kept only when it is the final entry of an
                        // ending stroke and no MOVE has been emitted in this batch.
                        if (isEnd && i + 4 == mLastEnd && isCursor) {
                            lines[i + 2] = trueP;
                        } else {
                            continue;
                        }
                    }
                    // Zero pressure marks the end of the stroke, so output stops there and the end
                    // index is cut to just past this entry.
                    if (trueP == 0) {
                        mLastEnd = i + 4;
                        isEnd = true;
                        break;
                    }
                    isCursor = false;
                    handlerOutputPoint(trueX, trueY, trueP, angle, MotionEvent.ACTION_MOVE, mDownTimer);
                }
            }
            // Reads as isEnd || (start == 5 && length == 5): a stroke whose array holds only the
            // DOWN point is closed at once. It ends with CANCEL if the pen left, otherwise UP.
            if (isEnd || start == 5 && lines.length == start) {
                drawLineEnd(trueX, trueY, start == lines.length ? trueP : 0, mDevicePoint.isLeave() ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP);
            }
        } else if (!mDevicePoint.isRoute() && mDownTimer == 0) {
            // With no open stroke and no writing, the pen position is reported as a hover, or as
            // CANCEL once the pen has left, with downTime set to now.
            handlerOutputPoint(trueX, trueY, 0, 0, mDevicePoint.isLeave() ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_HOVER_MOVE, System.currentTimeMillis());
        }
    }

    public interface OnOutputCallback {
        void onOutputPoint(MotionEvent event, float pressure, float angle);
    }
}
