package cn.renrador.views.adapter;

/**
 * Java side of a native stroke smoother; self_ptr is the native object, and smoothed points come
 * back through onPointCallBack.
 */
public class RbtBezierAdapter {

    private BezierPointCallback mOutputCallback;
    private float x1 = 0, y1 = 0;
    private robotPointCallBack callBack;
    private long self_ptr;

    static {
        // Runs once when the class loads, before any constructor, so getBezier and the other
        // natives are bound before use.
        System.loadLibrary("RbtBezierAdapter"); // libRbtBezierAdapter.so
    }

    public RbtBezierAdapter() {
        self_ptr = getBezier();
    }

    private native long getBezier();

    public void setOutputCallback(BezierPointCallback callback) {
        this.mOutputCallback = callback;
    }

    /**
     * self_ptr is reset to 0 after release, so the != 0 guards in the other methods skip the calls
     * after destroy.
     */
    public void destroy() {
        if (self_ptr != 0) {
            destroyBezier(self_ptr);
            self_ptr = 0;
        }
    }

    /**
     * Every public method checks self_ptr != 0, so when getBezier returned 0 the calls are
     * silently skipped and the to* methods return null.
     */
    public void inPoint(float x, float y, float l, int state) {
        if (self_ptr != 0) {
            inPoint(self_ptr, x, y, l, state);
        }
    }

    public void setBaseWidth(float baseWidth) {
        if (self_ptr != 0) {
            setBaseWidth(self_ptr, baseWidth);
        }
    }

    public void setWidthDecrease(float step) {
        if (self_ptr != 0) {
            setWidthDecrease(self_ptr, step);
        }
    }

    public void setEndWidth(float endWidth) {
        if (self_ptr != 0) {
            setEndWidth(self_ptr, endWidth);
        }
    }

    public void setPenWidth(float penWidth) {
        if (self_ptr != 0) {
            setPenWidth(self_ptr, penWidth);
        }
    }

    public void setPressStatus(boolean press) {
        if (self_ptr != 0) {
            setPressStatus(self_ptr, press);
        }
    }

    public void setPointGapTime(int time) {
        if (self_ptr != 0) {
            setPointGapTime(self_ptr, time);
        }
    }


    public void setPointDelay(float threshold) {
        if (self_ptr != 0) {
            setPointDelay(self_ptr, threshold);
        }
    }

    // LineStyle
    public void setIsSpline(boolean isSpline) {
        if (self_ptr != 0) {
            setIsSpline(self_ptr, isSpline);
        }
    }

    public float[] toPath(float[] pathListPtr) {
        if (self_ptr != 0) {
            return toPath(self_ptr, pathListPtr);
        } else
            return null;
    }

    public float[] toTrailsPath(float[] pathListPtr) {
        if (self_ptr != 0) {
            return toTrailsPath(self_ptr, pathListPtr);
        } else
            return null;
    }

    public float[] toSpline(float[] pathListPtr, int mum) {
        if (self_ptr != 0) {
            return toSpline(self_ptr, pathListPtr, mum);
        } else
            return null;
    }

    private native void setBaseWidth(long _selfPtr, float baseWidth);

    private native void setEndWidth(long _selfPtr, float endWidth);

    private native void setWidthDecrease(long _selfPtr, float step);

    private native void setPenWidth(long _selfPtr, float penWidth);

    private native void setIsSpline(long _selfPtr, boolean spline);

    private native void setPressStatus(long _selfPtr, boolean press);

    private native void inPoint(long _selfPtr, float x, float y, float l, int state);

    private native float[] toPath(long _selfPtr, float[] pathListPtr);

    private native float[] toTrailsPath(long _selfPtr, float[] pathListPtr);

    private native float[] toSpline(long _selfPtr, float[] pathListPtr, int mum);

    private native void setPointRate(long _selfPtr, int rate);

    private native void destroyBezier(long self_ptr);

    private native void setPointGapTime(long _selfPtr, int time);

    private native void setPointDelay(long _selfPtr, float threshold);

    private native void setPointDamping(long _selfPtr, float damp);

    private native void setPointSpeedLimit(long _selfPtr, float minSpeedLimit);

    /**
     * Called from native code for each output point; no Java code calls it. Both listeners get the
     * same values, the adapter's own listener first, and the return value is always 0.
     */
    private int onPointCallBack(float x, float y, float l, float a, int u) {
        if (mOutputCallback != null) {
            mOutputCallback.onOutputPoint(x, y, l, a, u);
        }
        if (callBack != null) {
            callBack.outPoint(x, y, l, a, u);
        }
        return 0;
    }

    public void setPointRate(int rate) {
        if (self_ptr != 0) {
            setPointRate(self_ptr, rate);
        }
    }

    public void setPointDamping(float damp) {
        if (self_ptr != 0) {
            setPointDamping(self_ptr, damp);
        }
    }

    public void setPointSpeedLimit(float minSpeedLimit) {
        if (self_ptr != 0) {
            setPointSpeedLimit(self_ptr, minSpeedLimit);
        }
    }

    public interface BezierPointCallback {
        void onOutputPoint(float x, float y, float l, float a, int u);
    }

    public interface robotPointCallBack {
        void outPoint(float x, float y, float l, float a, int u);
    }

    /**
     * Despite its name, this only stores the second listener, which onPointCallBack notifies after
     * mOutputCallback.
     */
    public void robotPointCallBack(robotPointCallBack callBack) {
        this.callBack = callBack;
    }

}
