package cn.renrador.views.sp;

/**
 * 可渲染的 点
 */

public interface RendablePoint {
    /**
     * Returns one of the SPoint ACTION_ constants.
     */
    int getAction();// 绘制类型
    int getPointType();// 点类型
    /**
     * Integer pressure as stored on the point.
     */
    int getPressure();// 压感
    long getTimeStamp();// 时间戳
    float getX();
    float getY();
}
