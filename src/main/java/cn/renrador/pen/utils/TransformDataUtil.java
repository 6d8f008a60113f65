package cn.renrador.pen.utils;

import cn.renrador.pen.model.matrix.MatrixInfo;
import cn.renrador.pen.model.matrix.OriginalPosition;
import cn.renrador.pen.model.matrix.PointResult;
import cn.renrador.pen.model.matrix.PositionInfo;

/**
 * Process-wide wrapper around one native matrix handle, created when the singleton is built and
 * released only by destroyInstance.
 */
public class TransformDataUtil {
    private long pMatrixInstance = 0;

    static {
        // Runs once when the class loads; if the library is missing, the class fails to load and
        // no native method can be called.
        System.loadLibrary("RobotPoint_lib");
    }

    private native long GetMatrixInstance();

    private native void DestroyInstance(long pMatrixInstance);

    private native PointResult CorrectPoint(long matrixInstance, double x0, double y0, double x1, double y1,
                                            double xoffset, double yoffset, double rotation, double zoom,
                                            int border_x, int border_y, int border_width, int border_height);

    private native MatrixInfo GetMatrixInfo(long matrixInstance, OriginalPosition origin0,
                                            OriginalPosition origin1);


    private native MatrixInfo GetD7PositionInfo(long matrixInstance, int address, int height,
                                                int startAddress, int area);

    /**
     * Read outside the lock in getInstance without being volatile, so the double-checked lock
     * relies on this plain field.
     */
    private static TransformDataUtil instance = null;

    public static TransformDataUtil getInstance() {
        if (instance == null) {
            synchronized (TransformDataUtil.class) {
                if (instance == null) {
                    instance = new TransformDataUtil();
                }
            }
        }

        return instance;
    }

    private TransformDataUtil() {

        // The handle is fetched once per instance, and every native call below passes it back.
        pMatrixInstance = GetMatrixInstance();

    }

    /**
     * After this, a later getInstance builds a new object with a fresh handle, but an old
     * reference still holds the released one.
     */
    public void destroyInstance() {
        if (instance != null) {
            DestroyInstance(pMatrixInstance);
            instance = null;
        }
    }

    public MatrixInfo getMatrixInfo(OriginalPosition origin0, OriginalPosition origin1) {
        return GetMatrixInfo(pMatrixInstance, origin0, origin1);
    }

    /**
     * The Integer borders are unboxed for the native call, so a null border throws
     * NullPointerException before native code runs.
     */
    public PointResult correctPoint(PositionInfo positionInfo, Integer border_x,
                                    Integer border_y, Integer border_width, Integer border_height) {

        return CorrectPoint(pMatrixInstance,
                positionInfo.getLeftPos().getX(),
                positionInfo.getLeftPos().getY(),
                positionInfo.getRightPos().getX(),
                positionInfo.getRightPos().getY(),
                positionInfo.getOffsetInfo().getOffset_x(),
                positionInfo.getOffsetInfo().getOffset_y(),
                positionInfo.getOffsetInfo().getOffset_angle(),
                positionInfo.getOffsetInfo().getOffset_zoom(), border_x, border_y,
                border_width, border_height);

    }
}
