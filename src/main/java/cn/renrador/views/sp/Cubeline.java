/*
 * Smooths a stream of pen points into a curve as they arrive. addPoint keeps a copy of each point
 * in a bounded window. calcNaturalCubic fits a natural cubic spline through the whole window,
 * separately for x and y, and stores each segment's polynomial on the segment's starting point.
 * generateInsertPoint then samples only the newest segment. The returned list is the same object
 * on every call and is cleared at the start of the next addPoint, so callers must use or copy it
 * first.
 */
package cn.renrador.views.sp;

import java.util.LinkedList;
import java.util.List;

/**
 * Cubic line based on cubic points
 * 两点距离做步数
 */
public class Cubeline {
    /** 缓存点的最大数量*/
    private final int MAX_BUFFER_SIZE;
    /** 缓存点*/
    private LinkedList<SPoint> mCachePoints;
    /** 用于计算最终结果*/
    private List<SPoint> mPointsForResult;

    /**
     * Selects the field getPosFieldValue reads: X and Y are coordinates and P is pressure, but
     * calcNaturalCubic stores a cubic only for X and Y.
     */
    private enum PosField {
        X, Y ,P
    }

    /**
     * MAX_POINTS_COUNT caps the window of cached knots, and the oldest are dropped once it is
     * exceeded.
     */
    public Cubeline(int MAX_POINTS_COUNT) {
        this.MAX_BUFFER_SIZE = MAX_POINTS_COUNT;
        mCachePoints = new LinkedList<>();
        mPointsForResult = new LinkedList<>();
    }

    public Cubeline(){
        this(6);
    }

    /**
     * dx and dy are truncated to int, then the distance is rounded up, one is added and the sum is
     * divided by ten with integer division. An offset of 3 and 4 gives (5 + 1) / 10 = 0 steps; an
     * offset of 30 and 40 gives 51 / 10 = 5.
     */
    private int caculateStepCount(SPoint p1,SPoint p2){
        int dx = (int)Math.abs(p1.x - p2.x);
        int dy = (int)Math.abs(p1.y - p2.y);
        return (int)(Math.ceil(Math.sqrt(dx*dx+dy*dy)) + 1) / 10;
    }

    /**
     * Forward elimination into gamma and delta, then back substitution, gives the derivative D at
     * each cached knot. For each segment from first to last - 1 it then stores the constant,
     * linear, quadratic and cubic coefficients of the polynomial in t over 0 to 1 on the segment's
     * start point. It needs at least two cached points, since it reads gamma[last - 1].
     */
    private void calcNaturalCubic(PosField posField, int first) {
        int n = mCachePoints.size();
        int last = n - 1;
        double[] gamma = new double[n + 1];
        double[] delta = new double[n + 1];
        double[] D = new double[n + 1];
        int i;
        /*
         We solve the equation [2 1 ] [D[0]] [3(x[1] - x[0]) ]
         |1 4 1 | |D[1]| |3(x[2] - x[0]) |
         | 1 4 1 | | . | = | . |
         | ..... | | . | | . |
         | 1 4 1| | . | |3(x[n] - x[n-2])|
         [ 1 2] [D[n]] [3(x[n] - x[n-1])]
         by using row operations to convert the matrix to upper triangular
         and then back sustitution. The D[i] are the derivatives at the knots.
         */

        gamma[0] = 1.0 / 2.0;
        for (i = 1; i < last; i++)
            gamma[i] = 1 / (4 - gamma[i - 1]);
        gamma[last] = 1 / (2 - gamma[last - 1]);

        float p0 = getPosFieldValue(0, posField);
        float p1 = getPosFieldValue(1, posField);
        delta[0] = 3 * (p1 - p0) * gamma[0];
        for (i = 1; i < last; i++)  {
            float prev = getPosFieldValue(i - 1, posField);
            float next =getPosFieldValue(i + 1, posField);
            delta[i] = (3 * (next - prev) - delta[i-1]) * gamma[i];
        }
        float p_lst_pre = getPosFieldValue(last - 1, posField);
        float p_lst = getPosFieldValue(last, posField);
        delta[last] = (3 * (p_lst - p_lst_pre) - delta[last - 1]) * gamma[last];

        D[last] = delta[last];
        for (i = last - 1; i >= 0; i--)
            D[i] = delta[i] - gamma[i] * D[i + 1];

        /* now compute the coefficients of the cubics */
        for (i = first; i < last; i++)  {
            float x1 = getPosFieldValue(i, posField);
            float x2 = getPosFieldValue(i + 1,  posField);
            SPoint point = mCachePoints.get(i);
            if(posField == PosField.X){
                point.setCubicX(x1, D[i], 3 * (x2 - x1) - 2 * D[i] - D[i + 1],
                        2 * (x1 - x2) + D[i] + D[i + 1]);
            }else if(posField == PosField.Y){
                point.setCubicY(x1, D[i], 3 * (x2 - x1) - 2 * D[i] - D[i + 1],
                        2 * (x1 - x2) + D[i] + D[i + 1]);
            }
        }
    }

    /**
     * 将一个点及其后的插值点加入计算结果中
     * @param point 起始点
     * @param steps 插值步数
     */
    private void generateInsertPoint(SPoint point, int steps){
        // When steps is 0, step is infinite but the loop runs only for i = 0, so only the start
        // point is added.
        float step = 1.0f / steps;
        for (int i = 0, count = steps; i <= count; i++) {
            if(i == 0){
                mPointsForResult.add(point);
            }else{
                // t takes the values step, 2 * step and so on up to 1, so the last sample lies at
                // the end of the segment.
                float t = i * step;
                float x = point.evalX(t);
                float y = point.evalY(t);
                // A sample is skipped when either axis evaluates to NaN, so fewer than steps
                // points may follow the start point.
                if(!Float.isNaN(x) && !Float.isNaN(y)){
                    // Truncation keeps the start pressure for t below 1 and gives one more at t =
                    // 1.
                    int p = (int) (point.presure + t);
                    SPoint p1 = SPoint.obtain(x, y, SPoint.ACTION_MOVE, point.getPointType(), p);
                    mPointsForResult.add(p1);
                }
            }
        }
    }


    private float getPosFieldValue(int index, PosField posField) {
        if (posField == PosField.X) {
            return mCachePoints.get(index).x;
        } else if(posField == PosField.Y){
            return mCachePoints.get(index).y;
        } else {
            return mCachePoints.get(index).presure;
        }
    }


    /**
     * 添加一个SPoint
     * @param point  新的点
     * @return 本次需要绘制的点
     */
    public List<SPoint> addPoint(SPoint point) {
        // The previous call's result is discarded here, because the same list is returned every
        // time.
        mPointsForResult.clear();

        // A pooled copy is cached, so later changes to the caller's object do not move the knots.
        mCachePoints.add(SPoint.obtain(point));

        while (mCachePoints.size() > MAX_BUFFER_SIZE) {
            mCachePoints.removeFirst();
        }

        // With fewer than three cached points no spline is fitted, and the caller's own point is
        // returned alone.
        if (mCachePoints.size() > 2) {
            // 实时计算
            calcNaturalCubic(PosField.Y, 0);
            // Both axes are refitted over the whole window on every call, since a new knot changes
            // the derivatives at all knots of a natural spline.
            calcNaturalCubic(PosField.X, 0);
            // 计算插值点
            int count = mCachePoints.size();
            // 依插值情况，显示最后一段，即 p_lst_pre到p_lst
            SPoint p_lst_pre = mCachePoints.get(count-2);
            // Only the segment between the last two knots is sampled, starting from the cached
            // copy of the second-to-last point.
            SPoint p_lst = mCachePoints.get(count-1);
            int steps = caculateStepCount(p_lst_pre, p_lst);
            generateInsertPoint(p_lst_pre,steps);
        }else{
            mPointsForResult.add(point);
        }

        return mPointsForResult;
    }


    /**
     * 清空
     */
    public void reset() {
        // Only the knot window is cleared; the last returned list keeps its points until the next
        // addPoint.
        mCachePoints.clear();
    }


}
