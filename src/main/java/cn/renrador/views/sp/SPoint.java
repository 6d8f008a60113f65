/*
 * Holds a pen sample: PointF coordinates plus drawing action, point type, pressure and creation
 * time in milliseconds. It also holds two cubic polynomials, set by Cubeline, that evalX and evalY
 * sample along the segment starting at this point. Instances come from one static pool, a singly
 * linked list threaded through next. obtain pops its head and recycle pushes a point back while
 * fewer than 200 are held. release drops the whole list.
 */
package cn.renrador.views.sp;

import android.graphics.PointF;

/**
 * android.graphics.PointF命名规范
 *
 * 增加点绘制类型与时间戳。
 */
public class SPoint extends PointF implements RendablePoint {
    /**
     * Drawing action codes stored in action; map2Action converts raw device bytes into these.
     */
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_MOVE = 1;
    public static final int ACTION_UP = 2;
    public static final int ACTION_HOVER = 3;

    public int action;
    public int pointType;
    public int presure;
    private long timeStamp;// ms

    private Cubic cubicX;
    private Cubic cubicY;

    /**
     * Each constructor stamps the current time and gives the point fresh cubics for both axes.
     */
    public SPoint(float x, float y, int action, int pointType, int presure) {
        super(x, y);
        this.action = action;
        this.pointType = pointType;
        this.presure = presure;
        timeStamp = System.currentTimeMillis();
        cubicX = new Cubic();
        cubicY = new Cubic();
    }

    /**
     * The byte overload maps the raw device code through map2Action, while the int overload stores
     * action as given.
     */
    public SPoint(float x, float y, byte action,int pointType,int presure){
        super(x,y);
        this.action = map2Action(action);
        this.pointType = pointType;
        this.presure = presure;
        timeStamp = System.currentTimeMillis();
        cubicX = new Cubic();
        cubicY = new Cubic();
    }

    // 将设备原始动作码转换为绘制类型
    private static int map2Action(byte action) {
        // Only raw codes 16 and 17 have their own mapping; every other byte value becomes
        // ACTION_UP.
        switch (action){
            case 16: return ACTION_HOVER;
            case 17: return ACTION_MOVE;
        }
        return ACTION_UP;
    }

    /**
     * Coefficients are overwritten each time Cubeline refits its window, so evalX and evalY follow
     * the latest fit.
     */
    public void setCubicX(double d, double e, double a, double b) {
        cubicX.set(d, e, a, b);
    }

    public void setCubicY(double d, double e, double a, double b) {
        cubicY.set(d, e, a, b);
    }

    /**
     * pos is the segment parameter, which Cubeline samples in (0, 1].
     */
    public float evalX(double pos) {
        return (float) cubicX.eval(pos);
    }

    public float evalY(double pos) {
        return (float) cubicY.eval(pos);
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public int getPressure() {
        return presure;
    }

    @Override
    public int getAction() {
        return action;
    }

    @Override
    public int getPointType() {
        return pointType;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }


    @Override
    public String toString() {
        return "SPoint{" + super.toString() + ",action=" + action + ", presure=" + presure + "}";
    }

    /**
     * Set by recycleUnchecked and cleared by obtain, so it marks points handed back to the pool
     * and not yet reused.
     */
    private static final int FLAG_IN_USE = 1;

    private int flags; // member
    private SPoint next; // member
    private static final Object sPoolSync = new Object(); // static
    private static SPoint sPool;
    private static int sPoolSize;
    private static final int MAX_POOL_SIZE = 200; // 200 elements

    private boolean isInUse() {
        return ((flags & FLAG_IN_USE) == FLAG_IN_USE);
    }

    /**
     * Pool head removal here is not inside sPoolSync, unlike recycleUnchecked, so it is only
     * consistent when obtain and recycle run on one thread. Reused points keep their old cubic
     * coefficients and get a new timeStamp.
     */
    public static SPoint obtain(float x, float y, byte action,int pointType,int presure) {
        final SPoint item;
        if (sPool != null) {
            item = sPool;
            sPool = item.next;
            item.next = null;
            item.flags = 0; // clear in-use flag
            item.x = x;
            item.y = y;
            item.action = map2Action(action);
            item.pointType = pointType;
            item.presure = presure;
            item.timeStamp = System.currentTimeMillis();
            sPoolSize--;
            return item;
        }
        return new SPoint(x, y, action, pointType, presure);
    }
    /**
     * Takes the same pool step as the byte overload but stores action unmapped.
     */
    public static SPoint obtain(float x, float y, int action,int pointType,int presure) {
        final SPoint item;
        if (sPool != null) {
            item = sPool;
            sPool = item.next;
            item.next = null;
            item.flags = 0; // clear in-use flag
            item.x = x;
            item.y = y;
            item.action = action;
            item.pointType = pointType;
            item.presure = presure;
            item.timeStamp = System.currentTimeMillis();
            sPoolSize--;
            return item;
        }
        return new SPoint(x, y, action, pointType, presure);
    }

    /**
     * Copies coordinates, action, type and pressure only. A reused item keeps the timestamp and
     * cubics from its previous use, while a new one takes the current time.
     */
    public static SPoint obtain(SPoint o){
        final SPoint item;
        if (sPool != null) {
            item = sPool;
            sPool = item.next;
            item.next = null;
            item.flags = 0; // clear in-use flag
            item.x = o.x;
            item.y = o.y;
            item.action = o.action;
            item.pointType = o.pointType;
            item.presure = o.presure;
            sPoolSize--;
            return item;
        }
        return new SPoint(o.x, o.y, o.action, o.pointType, o.presure);
    }

    /**
     * A point already flagged is ignored, so a second recycle before the next obtain cannot push
     * the same point twice and turn the list into a loop.
     */
    public void recycle() {
        if (isInUse()) {
            return;
        }
        recycleUnchecked();
    }

    /**
     * Recycles an instance that may be in-use.
     */
    private void recycleUnchecked() {
        // Mark the SPoint as in use so that dangling references can be caught.
        flags = FLAG_IN_USE;
        // The lock guards only the push. The flag is set even when the pool is full and the point
        // is not kept.
        synchronized (sPoolSync) {
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize += 1;
            }
        }
    }

    /**
     * This instance method acts on the static pool: all pooled points are dropped, and later
     * obtains allocate new points until some are recycled again.
     */
    public void release(){
        synchronized (sPoolSync) {
            sPoolSize = 0;
            sPool = null;
        }
    }
}
