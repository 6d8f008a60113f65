package cn.renrador.views.adapter;

/**
 * Static access to the shared stroke smoother for drawing code that holds no adaptor.
 */
public class PenDrawAdaptor {

    /**
     * A spline through the (x, y) pairs, three points per segment, as ScenePointAdaptor.toSpline.
     */
    public static float[] toSpline(float[] points) {
        return ScenePointAdaptor.getRbtBezierAdapter().toSpline(points, 3);
    }
}
