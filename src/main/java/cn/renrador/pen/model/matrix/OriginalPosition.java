package cn.renrador.pen.model.matrix;

/**
 * A position on the pen's paper, in the pen's own coordinates.
 */
public class OriginalPosition {
    private double x;
    private double y;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
