package cn.renrador.pen.model.matrix;

/**
 * A point corrected by the pen's transform library (a device library; stubs/native/RobotPoint_lib.c).
 */
public class PointResult {
}
