package cn.renrador.pen.model.matrix;

/**
 * How a sheet lies under the pen: its offset, its rotation and its zoom, as the pen's transform
 * library (a device library; stubs/native/RobotPoint_lib.c) measures it.
 */
public class MatrixInfo {
    private double offset_x;
    private double offset_y;
    private double offset_angle;
    private double offset_zoom;

    public double getOffset_x() {
        return offset_x;
    }

    public double getOffset_y() {
        return offset_y;
    }

    public double getOffset_angle() {
        return offset_angle;
    }

    public double getOffset_zoom() {
        return offset_zoom;
    }
}
