/*
 * Renders handwriting from a pen device or from touch onto two off-screen bitmaps and composites
 * them over this layout's children. Input from drawDevicePoint and onTouchEvent normally passes
 * through RbtScenePointAdaptor, which calls back onOutputPoint; when optimization is closed,
 * drawDevicePoint builds MotionEvents itself and calls onOutputPoint directly. onOutputPoint draws
 * live pen segments on the temporary bitmap and eraser strokes straight onto the main one. When
 * IPenTrajectoryView returns a finished TrailsEntity, beautifulTrails snaps or smooths it onto the
 * main bitmap and clears the temporary one; drawTrailsPoint replays stored raw point data the same
 * way. initBitmap must succeed before any drawing, and mDrawPoint and mDirtyRect are scratch state
 * shared by the drawing methods.
 */
package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.PointEntity;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.model.symbol.DeviceType;
import cn.renrador.views.R;
import cn.renrador.views.adapter.RbtScenePointAdaptor;
import cn.renrador.views.utils.FrameSizeUtil;
import cn.renrador.views.utils.PointAndW;
import cn.renrador.views.view.IPenTrajectoryView;
import cn.renrador.views.view.IRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本文件只负责绘图
 */
public class PenDrawSimplifyView extends RelativeLayout implements IRecordView,RbtScenePointAdaptor.OnOutputCallback {
    /**
     * Tail width is the pen weight times this factor, so a pen weight of 4 gives an end width of 2
     * wherever setEndWidth is called.
     */
    private final static float VALUE_PEN_END_WIDTH = 0.5f;//笔尖尾部大小
    /**
     * Caps how many extra attempts initBitmap makes after an allocation failure; with 3, up to
     * four attempts are made in total.
     */
    private final static int VALUE_RETRY_INIT_MAX = 3;//重试最大次数
    public final static String TAG = PenDrawSimplifyView.class.getSimpleName();


    /**
     * Both collaborators are required; the constructor throws a RuntimeException when either is
     * null.
     */
    private PenTrajectoryView.PenTrajectoryInterface penTrajectoryInterface;
    private IPenTrajectoryView mIPenTrajectoryView;
    /**
     * Created once here; shutdown stops it with shutdownNow and clears the field.
     */
    private ExecutorService mDrawThreadExecutor;
    /**
     * Gates refreshRubberView; it starts true, so the eraser circle shows unless turned off with
     * setIsShowRubberPrompt.
     */
    private boolean isShowRubberPrompt;
    /**
     * The last position and width of each input device, keyed by its device ident string, so that
     * several devices can draw strokes that do not interleave; getLastValue reads a missing entry
     * as 0.
     */
    private HashMap<String, Float> mLastX;
    private HashMap<String, Float> mLastY;
    private HashMap<String, Float> mLastW;
    /**
     * Shared scratch point: drawDevicePoint, onOutputPoint, drawTrailsPoint and drawTrailsToPath
     * each overwrite its window size and coordinates before reading it, so no method may rely on
     * values left by another.
     */
    private DevicePoint mDrawPoint;
    /**
     * Filled by drawTrailsToPath and reset right after it is drawn onto mCanvas; dispatchDraw also
     * strokes it whenever it is not empty.
     */
    private Path mTmpPaths;
    /**
     * Accumulates the area changed since the last reset, so drawView can invalidate only that
     * region.
     */
    private RectF mDirtyRect;

    /**
     * Committed strokes; the pen and eraser results end up here, and dispatchDraw and onRecordDraw
     * paint it.
     */
    private Bitmap mBitmap;
    /**
     * Holds the in-progress pen stroke until the stroke is beautified onto mBitmap or cleared.
     */
    private Bitmap mBitmapTmp;//临时画布
    private Canvas mCanvas;
    private Canvas mCanvasTmp;//临时画布
    /**
     * Transparent color, zero alpha and DST_IN multiply the destination alpha by 0 under the
     * stroke, which clears those pixels.
     */
    private Paint mErasePaint;
    /**
     * Used for live segments; round joins and caps let consecutive drawLine calls meet without
     * gaps.
     */
    private Paint mPenPaint;
    /**
     * FILL with DST_OVER paints the beautified path beneath pixels already on mBitmap, so strokes
     * copied over from the temporary bitmap stay on top.
     */
    private Paint mPathPaint;
    private Paint tmpPenPaint;//临时画笔

    /**
     * Pen cursor icon; a non-null tag marks that it is currently added to this layout, so it is
     * added or removed at most once per change.
     */
    private ImageView mPenView;
    private RubberView mRubberView;
    /**
     * Counts consecutive failed attempts in initBitmap; it goes back to 0 only when allocation
     * succeeds.
     */
    private int mRetryCount = 0;
    /**
     * When true, drawDevicePoint skips the adaptor and turns device states into MotionEvents
     * itself.
     */
    private boolean mCloseOptimization = false;

    private boolean isToA4 = false;
    /**
     * Down time given to the MotionEvents that drawDevicePoint builds; it is renewed on each new
     * press.
     */
    private long startDownTime;
    /**
     * Previous device state byte, compared with the new one to tell a press start, a continuing
     * press, a lift and a hover apart.
     */
    private byte lastDeviceState;
    public RbtScenePointAdaptor mRbtScenePointAdaptor;
    /**
     * One instance is reused for every off-thread pen update; each post overwrites its fields, so
     * queued runs use whatever values were set last.
     */
    private RefreshPenViewRunnable mRefreshPenViewRunnable;

    /**
     * Bitmaps and canvases are not created here; initBitmap has to run before any drawing method.
     */
    public PenDrawSimplifyView(Context context, IPenTrajectoryView penTrajectoryView, PenTrajectoryView.PenTrajectoryInterface canvasManage) {
        super(context);
        startDownTime = System.currentTimeMillis();
        isShowRubberPrompt = true;
        mTmpPaths = new Path();
        tmpPenPaint = null;
        mRefreshPenViewRunnable = new RefreshPenViewRunnable();
        // Some fields are already set when this check runs; a null argument aborts construction
        // with a RuntimeException.
        if (penTrajectoryView == null) {
            throw new RuntimeException(getContext().toString() + " penTrajectoryView is null");
        }
        this.mIPenTrajectoryView = penTrajectoryView;
        if (canvasManage == null) {
            throw new RuntimeException(getContext().toString() + " canvasManage is null");
        }
        this.penTrajectoryInterface = canvasManage;

        mDrawThreadExecutor = Executors.newSingleThreadExecutor();
        mDirtyRect = new RectF();

        mLastX = new HashMap<String, Float>();
        mLastY = new HashMap<String, Float>();
        mLastW = new HashMap<String, Float>();

        //初始化device point
        mDrawPoint = new DevicePoint();
        // The adaptor calls back onOutputPoint on this view for each point it produces.
        mRbtScenePointAdaptor = new RbtScenePointAdaptor(this);
        mRbtScenePointAdaptor.setPointDelay(0.4f);
        mRbtScenePointAdaptor.setPointDamping(0.2f);
        mRbtScenePointAdaptor.setPenWidth(this.penTrajectoryInterface.getPenWeight());
        // The adaptor receives the full pen weight and half of it as tail width, e.g. weight 6
        // gives an end width of 3.
        mRbtScenePointAdaptor.setEndWidth(this.penTrajectoryInterface.getPenWeight() * VALUE_PEN_END_WIDTH);

        //绘笔
        mPathPaint = new Paint();
        mPathPaint.setAntiAlias(true);
        mPathPaint.setDither(true);
        mPathPaint.setStyle(Paint.Style.FILL);
        mPathPaint.setColor(this.penTrajectoryInterface.getPenColor());
        // DST_OVER draws new pixels behind the existing content of the target bitmap.
        mPathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        //画笔
        mPenPaint = new Paint();
        mPenPaint.setAntiAlias(true);
        mPenPaint.setDither(true);
        mPenPaint.setStyle(Paint.Style.STROKE);
        mPenPaint.setStrokeJoin(Paint.Join.ROUND);
        mPenPaint.setStrokeCap(Paint.Cap.ROUND);
        mPenPaint.setStrokeWidth(this.penTrajectoryInterface.getPenWeight());
        mPenPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        //橡皮擦
        mErasePaint = new Paint();
        mErasePaint.setColor(Color.TRANSPARENT);
        mErasePaint.setAntiAlias(false);
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        // Alpha must stay 0, which is why drawTrailsPoint never changes the alpha of this paint.
        mErasePaint.setAlpha(0);//擦除
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        //笔视图
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(30, 30);
        mPenView = new ImageView(getContext());
        mPenView.setLayoutParams(params);
        mPenView.setImageResource(R.drawable.ic_pen);
        mPenView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        //橡皮擦视图
        mRubberView = new RubberView(getContext());
    }

    /**
     * Only code 13 is handled: it clears the whole main bitmap and redraws, leaving the temporary
     * bitmap as it is; other codes, or a call before initBitmap, do nothing.
     */
    public void command(int good) {
        if(good == 13){//清空所有笔画
            if(mCanvas != null){
                mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                invalidate();
            }
        }
    }

    /**
     * Children such as the pen icon and eraser circle are drawn first by super, then the committed
     * bitmap, the temporary bitmap and any pending mTmpPaths on top of them.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        if (mBitmapTmp != null) {
            canvas.drawBitmap(mBitmapTmp, 0, 0, null);
        }
        if (!mTmpPaths.isEmpty()) {
            canvas.drawPath(mTmpPaths, mPenPaint);
        }
    }

    /**
     * An empty ident stores nothing, so points from such a device always read back as (0, 0, 0).
     */
    private void setLastValue(String deviceIdent, float x, float y, float w) {
        if (!TextUtils.isEmpty(deviceIdent)) {
            mLastX.put(deviceIdent, x);
            mLastY.put(deviceIdent, y);
            mLastW.put(deviceIdent, w);
        }
    }

    /**
     * Returns 0 for an empty ident or an unknown device, which onOutputPoint treats as "no
     * previous point" (a zero last width).
     */
    private float getLastValue(HashMap<String, Float> valueMap, String deviceIdent) {
        if (TextUtils.isEmpty(deviceIdent) || !valueMap.containsKey(deviceIdent)) {
            return 0f;
        }
        return valueMap.get(deviceIdent);
    }

    /**
     * Clears the saved state of every device, not only the one that lifted.
     */
    private void clearLastValue() {
        mLastX.clear();
        mLastY.clear();
        mLastW.clear();
    }

    /**
     * Sets a square of half-side penWidth around the point, truncating to whole pixels: x 10.7, y
     * 5, width 3 gives left 7, right 13, top 2, bottom 8.
     */
    private void resetDirtyRect(RectF dirtyRect, float x, float y, float penWidth) {
        dirtyRect.left = (int) (x - (penWidth));//x 左
        dirtyRect.right = (int) (x + (penWidth));//x 右
        dirtyRect.top = (int) (y - (penWidth));//y 上
        dirtyRect.bottom = (int) (y + (penWidth));//y 下
    }

    /**
     * Grows the rectangle by one extra pixel past the new extent, one side per axis at most
     * because of the else-if: with left 7, right 13, x 20 and width 2, the right edge becomes 23.
     */
    private void expandDirtyRect(RectF dirtyRect, float x, float y, float penWidth) {
        //x 范围
        if (x - penWidth < dirtyRect.left) {
            dirtyRect.left = (x - penWidth) - 1;//向左扩大
        } else if (x + penWidth > dirtyRect.right) {
            dirtyRect.right = (x + penWidth) + 1;//向右扩大
        }
        //y 范围
        if (y - penWidth < dirtyRect.top) {
            dirtyRect.top = (y - penWidth) - 1;//向上扩大
        } else if (y + penWidth > dirtyRect.bottom) {
            dirtyRect.bottom = (y + penWidth) + 1;//向下扩大
        }
    }

    /**
     * Off the main thread the redraw must be posted, so postInvalidate is used; a null rectangle
     * redraws the whole view. Edges are shifted by 0.5 and truncated, e.g. left 7.3 becomes 6 and
     * right 13.2 becomes 13.
     */
    public void drawView(RectF dirtyRect) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (dirtyRect != null) {
                postInvalidate((int) (dirtyRect.left - 0.5), (int) (dirtyRect.top - 0.5), (int) (dirtyRect.right + 0.5), (int) (dirtyRect.bottom + 0.5));
            } else {
                postInvalidate();
            }
        } else {
            if (dirtyRect != null) {
                invalidate((int) (dirtyRect.left - 0.5), (int) (dirtyRect.top - 0.5), (int) (dirtyRect.right + 0.5), (int) (dirtyRect.bottom + 0.5));
            } else {
                invalidate();
            }
        }
    }

    /**
     * View changes must happen on the main thread; from another thread the shared runnable is
     * posted, and on the main thread the update runs at once.
     */
    private void postRefreshPenView(final float x, final float y, final boolean isVisibility) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mRefreshPenViewRunnable.x = x;
            mRefreshPenViewRunnable.y = y;
            mRefreshPenViewRunnable.show = isVisibility;
            post(mRefreshPenViewRunnable);
        } else {
            refreshPenView(x, y, isVisibility);
        }
    }

    /**
     * The icon moves only when the new point is more than 2 pixels from its anchor (x, y + 30): an
     * icon at (100, 70) has its anchor at (100, 100), so a point at (101, 101), about 1.41 away,
     * leaves it in place.
     */
    private void refreshPenView(float x, float y, boolean isVisibility) {
        if (isVisibility) {
            int maxOffInt = 2;
            if (mPenView.getTag() == null) {
                mPenView.setTag(true);
                addView(mPenView);
            }
            float oriX = mPenView.getX();
            float oriY = mPenView.getY() + 30;
            //判断距离大于2才刷新
            if (Math.sqrt(
                    Math.pow(oriX - x, 2) +
                            Math.pow(oriY - y, 2)
            ) > maxOffInt) {
                mPenView.setX(x);
                mPenView.setY(y - 30);
            }
        } else {
            if (mPenView.getTag() != null) {
                removeView(mPenView);
                mPenView.setTag(null);
            }
        }
    }

    /**
     * Unlike the pen icon, each post captures its own values in a new Runnable, so queued updates
     * do not overwrite one another.
     */
    private void postRefreshRubberView(final float x, final float y, final boolean isVisibility, final float radius) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    refreshRubberView(x, y, isVisibility, radius);
                }
            });
        } else {
            refreshRubberView(x, y, isVisibility, radius);
        }
    }

    /**
     * The radius argument is used as a diameter: 40 gives a circle of radius 20 placed at (x − 20,
     * y − 20) so that it is centered on the point. The radius is set only when the circle is first
     * added, so a size change while it is shown keeps the old radius.
     */
    private void refreshRubberView(float x, float y, boolean isVisibility, float radius) {
        if (!isShowRubberPrompt) {
            return;
        }
        if (radius > 0 && isVisibility) {
            if (mRubberView.getTag() == null) {
                mRubberView.setTag(true);
                mRubberView.setRadius(radius / 2);
                addView(mRubberView);
            }
            mRubberView.setX(x - (radius / 2));
            mRubberView.setY(y - (radius / 2));
        } else {
            if (mRubberView.getTag() != null) {
                removeView(mRubberView);
                mRubberView.setTag(null);
            }
        }
    }

    /**
     * Fields are written by postRefreshPenView before each post and read on the main thread.
     */
    private class RefreshPenViewRunnable implements Runnable {
        float x;
        float y;
        boolean show;

        @Override
        public void run() {
            refreshPenView(x, y, show);
        }
    }

    /**
     * 美化轨迹
     */
    public void beautifulTrails(final TrailsEntity trailsEntity) {
        if (trailsEntity != null) {
            if (!isLine(trailsEntity)) {//美化直线
                mCanvas.drawBitmap(mBitmapTmp, 0, 0, null);//非直线时保留临时画布上的笔迹
            }
            drawTrailsToPath(trailsEntity);//美化线段
            drawCanvasAndClearTmp();
        }
    }

    /**
     * 是否为直线
     */
    private boolean isLine(final TrailsEntity trailsEntity) {//是否为直线
        // Only trails of 100 or more points are tested; shorter ones always return false. Start
        // and end points define the ideal line.
        final List<PointEntity> trails = trailsEntity.getTrails();
        if (trails.size() >= 100) {
            int lineSize = trails.size() - 2;//去掉首尾点
            float[] lineT = new float[lineSize * 2];
            final float x1, y1, x2, y2;


            x1 = trails.get(0).getX();
            y1 = trails.get(0).getY();
            x2 = trails.get(trails.size() - 1).getX();
            y2 = trails.get(trails.size() - 1).getY();

            final float xOff = x2 - x1;
            final float yOff = y2 - y1;
            final float xOffAbs = Math.abs(xOff);
            final float yOffAbs = Math.abs(yOff);
            // Slope ratio of the short axis to the long one, 0 for axis-aligned lines and 1 at 45
            // degrees; ratios under 0.3 are raised by 0.3, so dx 100 and dy 10 give 0.1 and then
            // 0.4. If start equals end this is 0/0, which is NaN, so the final test fails and
            // false is returned.
            double lW = (Math.min(xOffAbs, yOffAbs) / Math.max(xOffAbs, yOffAbs));//线宽误差
            final float LINE_MAX_WIGHT_OFF_RATIO = 0.3f;//线宽的最大比例
            if (lW < LINE_MAX_WIGHT_OFF_RATIO) {//小于设定值则调整,估算
                lW = lW + LINE_MAX_WIGHT_OFF_RATIO;
            }

            float yOffValue = 0;//误差累计
            float widthIndex = 0;//笔宽累计
            // Each interior point is projected along the dominant axis: for a mostly horizontal
            // line the ideal y at that x is computed and the y deviation counts; the other
            // deviation is set to 1000 so that Math.min picks the computed one.
            for (int i = 1, j = 0; i < trails.size() - 1; i++) {
                float xIndex, yIndex;//理想点,x,y
                double yIndexOff, xIndexOff;//点x,y误差
                xIndex = trails.get(i).getX();
                yIndex = trails.get(i).getY();
                if (xOffAbs >= yOffAbs) {
                    float lineY = y2 - ((x2 - xIndex) * yOff / xOff);
                    //计算y误差
                    xIndexOff = Math.sqrt(Math.pow(lineY - yIndex, 2));
                    yIndexOff = 1000;
                    yIndex = lineY;
                } else {
                    float lineX = x2 - ((y2 - yIndex) * xOff / yOff);
                    //计算x误差
                    yIndexOff = Math.sqrt(Math.pow(lineX - xIndex, 2));
                    xIndexOff = 1000;
                    xIndex = lineX;
                }
                // j is incremented between the two writes, so the x goes to index 2j and the y to
                // the old 2j + 1.
                lineT[(j++) * 2] = xIndex;
                lineT[j * 2 - 1] = yIndex;
                yOffValue += Math.min(xIndexOff, yIndexOff);
                widthIndex += trails.get(i).getWidth();
            }
            final float TIME_STANDARD_VALUE = 200;//基准值
            // Longer trails tolerate more deviation: 188 points give 100, and 376 or more reach
            // the cap of 200.
            float timeIndex = trails.size() / 1.88f;
            if (timeIndex > TIME_STANDARD_VALUE) {
                timeIndex = TIME_STANDARD_VALUE;
            }
            // Allowed mean deviation is the average width plus 4.3 times that width scaled by
            // length; an average width of 2 with a length factor of 100 gives 2 + 2 × 4.3 × 0.5 =
            // 6.3.
            double yInvalidWidth = (widthIndex / lineSize) + (((widthIndex / lineSize) * 4.3f) * (timeIndex / TIME_STANDARD_VALUE));//平均误差宽度
            // With the earlier ratio 0.4, the mean deviation must be at most 6.3 × 0.4 = 2.52 for
            // the trail to count as a line.
            if ((yOffValue / lineSize) <= yInvalidWidth * lW) {//是直线
                // Writes the projected coordinates back into the trail's interior points; the
                // first and last points are left as they were.
                for (int i = 1, j = 0; i < trails.size() - 1; i++) {
                    PointEntity indexP = trails.get(i);
                    indexP.setX(lineT[(j++) * 2]);
                    indexP.setY(lineT[j * 2 - 1]);
                }
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Copies the x,y pairs into a flat array, asks the adaptor for a spline, then samples it at
     * the matching proportional even index. For 10 points (20 floats) and a 60-float output the
     * multiple is 3, so point 3 reads index 18. Returns false for 6 points or fewer, or for an
     * empty spline.
     */
    private boolean twoSmoothingTrails(final TrailsEntity trailsEntity) {//二次平滑
        if (trailsEntity != null) {
            int indexS = 0;
            int listSize = trailsEntity.getTrails().size();
            if (listSize > 6) {//只对超过6个点的轨迹进行处理
                float[] input = new float[listSize * 2];
                for (PointEntity pointEntity : trailsEntity.getTrails()) {
                    input[indexS] = pointEntity.getX();//复制x,y坐标
                    input[indexS + 1] = pointEntity.getY();
                    indexS += 2;
                }
                float[] output = mRbtScenePointAdaptor.toSpline(input);
                if (output != null && output.length > 0) {
                    indexS = 0;
                    final float multiple = ((float) output.length / (float) input.length);
                    for (int i = 0; i < listSize; i++) {
                        indexS = (int) ((i * 2 * multiple) + 0.5);//四舍五入
                        // An odd index would point at a y value, so it is moved to the next x.
                        if (indexS % 2 != 0) {
                            indexS += 1;
                        }
                        // The last point, or any index that runs past the end, takes the final
                        // pair of the spline so the trail ends where the spline ends.
                        if (indexS >= output.length - 2 || i == listSize - 1) {//超出范围或者为最后一个点
                            indexS = output.length - 2;
                        }
                        PointEntity pointEntity = trailsEntity.getTrails().get(i);
                        pointEntity.setX(output[indexS]);
                        pointEntity.setY(output[indexS + 1]);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads mBitmap's size, so it throws if initBitmap has not succeeded. The window coordinates
     * come from mDrawPoint after the raw device coordinates are set.
     */
    public void drawDevicePoint(DeviceType dType, int x, int y, int w, byte devicePointStateValue, int t) {
        mDrawPoint.setDeviceType(dType);
        mDrawPoint.setIsHorizontal(penTrajectoryInterface.getIsHorizontal());
        mDrawPoint.setWindowWidth(mBitmap.getWidth());
        mDrawPoint.setWindowHeight(mBitmap.getHeight());
        mDrawPoint.setOriginalX(x);
        mDrawPoint.setOriginalY(y);
        // A new press (a route state differing from the last byte) becomes DOWN and restarts
        // startDownTime; the same route byte again becomes MOVE. Leaving a route state becomes
        // CANCEL if mDrawPoint reports a leave, else UP; any other case is a hover with zero width
        // and pressure. Two different route bytes in a row therefore start a new stroke.
        if(mCloseOptimization){
            float windowX = mDrawPoint.getWindowX();
            float windowY = mDrawPoint.getWindowY();
            float getWindowPenWidth;
            // An eraser pen uses the pen-rubber size as its width instead of the pen weight.
            if(DevicePoint.isErasePen(devicePointStateValue)){//橡皮笔
                getWindowPenWidth = penTrajectoryInterface.getIsPenRubber();
            }else{
                getWindowPenWidth = penTrajectoryInterface.getPenWeight();
            }
            float pressure = 1;
            int action;
            if (DevicePoint.isRoute(devicePointStateValue)) {//当前为压上
                if(lastDeviceState == devicePointStateValue){//不是初始压上
                    action = MotionEvent.ACTION_MOVE;
                }else{
                    startDownTime = System.currentTimeMillis();
                    action = MotionEvent.ACTION_DOWN;
                }
            }else if (DevicePoint.isRoute(lastDeviceState)) {//上一个为压上
                action = mDrawPoint.isLeave() ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP;
            }else { //非压上到非压上，悬停
                getWindowPenWidth = 0;
                pressure = 0;
                action = MotionEvent.ACTION_HOVER_MOVE;
            }
            onOutputPoint(MotionEvent.obtain(startDownTime,System.currentTimeMillis(),action,windowX,windowY,0),getWindowPenWidth,pressure);
            lastDeviceState = devicePointStateValue;
        }else{
            // Pressure mode and widths are sent with every point, so setting changes take effect
            // in mid-stroke; the adaptor calls back onOutputPoint.
            mRbtScenePointAdaptor.setDeviceType(dType);
            mRbtScenePointAdaptor.setIsPressure(penTrajectoryInterface.getIsPressure());
            mRbtScenePointAdaptor.setPenWidth(penTrajectoryInterface.getPenWeight());
            mRbtScenePointAdaptor.setEndWidth(penTrajectoryInterface.getPenWeight() * VALUE_PEN_END_WIDTH);
            mRbtScenePointAdaptor.in(mDrawPoint.getWindowX(),mDrawPoint.getWindowY(),w,devicePointStateValue,t);
        }
    }

    /**
     * 输出当前点
     */
    @Override
    public void onOutputPoint(MotionEvent e, float w, float v) {
        // The device ident is derived from the event source and keys the per-device last-point
        // maps.
        String deviceIdent = DeviceType.toDeviceType(e.getSource()).getDeviceIdent();
        float eventX = e.getX();
        float eventY = e.getY();
        float last_w = getLastValue(mLastW, deviceIdent);
        float isRuber = penTrajectoryInterface.getIsRubber();
        float isPenRuber = penTrajectoryInterface.getIsPenRubber();
        Paint drawPaint = null;
        Canvas targetCanvas = null;
        int color = 0;
        boolean drawActive = false;
        //橡皮擦处理
        if (isRuber > 0 || isPenRuber > 0) {//判断是否要开启橡皮擦
            postRefreshRubberView(eventX, eventY, e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE, isRuber > 0 ? isRuber : isPenRuber);
            drawPaint = mErasePaint;
            targetCanvas = mCanvas;
        } else {//画笔处理
            postRefreshPenView(eventX, eventY, e.getAction() != MotionEvent.ACTION_CANCEL);
            // color stays 0 (transparent) in eraser mode, and later color != 0 checks use this to
            // tell pen from eraser.
            color = penTrajectoryInterface.getPenColor();
            drawPaint = mPenPaint;
            targetCanvas = mCanvasTmp;
        }
        // A point is processed when it or the previous point has width, so the zero-width point
        // right after a drawn one still ends the stroke, while hover points after that are
        // skipped.
        drawActive = (w > 0 || last_w > 0);
        if (drawActive) {//是否绘制
            FrameSizeUtil frameSizeObject = mIPenTrajectoryView.getFrameSizeObject();//获取屏幕大小信息
            float centreX, centreY;
            float lastX = getLastValue(mLastX, deviceIdent);
            float lastY = getLastValue(mLastY, deviceIdent);
            // Midpoint of the previous and current points, used for MOVE reporting and dirty
            // growth; with no previous point it is half the event coordinates.
            centreX = (lastX + eventX) / 2;//中心点x
            centreY = (lastY + eventY) / 2;//中心点y
            long d = 0;
            // DOWN draws nothing; it only sets width and color and starts a fresh dirty rectangle
            // around the point.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {//按下
                mIPenTrajectoryView.reportPenRouteStatus(true, eventX, eventY);
                // State byte 17 marks pressed, and 16 below marks lifted, on mDrawPoint before it
                // is passed to devicePointToTrails.
                mDrawPoint.setStateValue((byte) 17);//按下状态
                drawPaint.setStrokeWidth(w);
                drawPaint.setColor(color);
                //修改脏点
                resetDirtyRect(mDirtyRect, eventX, eventY, w);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {//移动
                mIPenTrajectoryView.reportPenRouteStatus(true, centreX, centreY);
                drawPaint.setStrokeWidth(w);
                // Each MOVE draws a straight segment from this device's stored last point; d is
                // the time since the press and is handed on as the point time.
                targetCanvas.drawLine(lastX, lastY, eventX, eventY, drawPaint);
                d = e.getEventTime() - e.getDownTime();
                //修改脏点
                expandDirtyRect(mDirtyRect, centreX, centreY, last_w);
            } else {//抬起
                mIPenTrajectoryView.reportPenRouteStatus(false, eventX, eventY);
                mDrawPoint.setStateValue((byte) 16);//抬起
                if (lastX == eventX && lastY == eventY && last_w == w) {//位置不变
                    drawPaint.setStrokeWidth(penTrajectoryInterface.getPenWeight());
                    targetCanvas.drawPoint(eventX, eventY, drawPaint);
                } else if (color != 0) {//画笔处理
                    //修改脏点
                    expandDirtyRect(mDirtyRect, lastX, lastY, last_w);
                }
                clearLastValue();
            }
            mDrawPoint.init(eventX, eventY, frameSizeObject.windowWidth, frameSizeObject.windowHeight);
            TrailsEntity trailsEntity = null;//笔迹对象
            // The width is divided by the window scale to turn it back into trail units before the
            // point is recorded.
            trailsEntity = mIPenTrajectoryView.devicePointToTrails(mDrawPoint, color, w / frameSizeObject.getWindowScale(), v, (int) d);
            // A non-null trail means the stroke is complete: pen strokes are beautified onto
            // mCanvas, while eraser trails are only saved because the erase was already applied.
            if (trailsEntity != null) {
                if (color != 0) {//美化
                    beautifulTrails(trailsEntity);//美化之前暂存的点
                }
                mIPenTrajectoryView.saveTrailsEntity(trailsEntity);
            } else {//显示临时路径
                // While the stroke is still open, the point is stored as this device's last point
                // and only the dirty area is redrawn.
                setLastValue(deviceIdent, eventX, eventY, w);
                drawView(mDirtyRect);
            }
        }
        // Every output point, drawn or not, is forwarded as an ON_POINT event.
        penTrajectoryInterface.onEvent(PenTrajectoryView.BoardEvent.ON_POINT, new PointAndW(e, w));
    }

    /**
     * 绘制轨迹,原始路径，
     */
    public void drawTrailsPoint(TrailsEntity trailsEntity){
        drawTrailsPoint(trailsEntity, false);
    }

    /**
     * Replays a stored trail onto mCanvas: the data is decoded 20 bytes per point, converted to
     * window coordinates through mDrawPoint, and stroked as quadratic segments through midpoints.
     * With isCache the replay is paced in real time on the calling thread and shown step by step
     * through the temporary bitmap.
     */
    public void drawTrailsPoint(TrailsEntity trailsEntity, boolean isCache) {
        if (trailsEntity != null && trailsEntity.getData() != null) {
            FrameSizeUtil frameSizeObject = mIPenTrajectoryView.getFrameSizeObject();
            mDrawPoint.setDeviceType(frameSizeObject.getDeviceType());
            mDrawPoint.setIsHorizontal(frameSizeObject.getIsHorizontal());
            mDrawPoint.setWindowWidth(frameSizeObject.windowWidth);
            mDrawPoint.setWindowHeight(frameSizeObject.windowHeight);
            mDrawPoint.setStateValue((byte) 17);
            float lastX = 0;//初始x
            float lastY = 0;//初始y
            float lastW = 0;//初始笔尖
            long currentTimeIsCache = 0;
            int lastTime = 0;//上一个点的时间
            boolean isFirstPoint = true;//第一个点
            // The data length must be a multiple of 20; a shorter trailing chunk makes
            // System.arraycopy throw IndexOutOfBoundsException.
            byte[] input = trailsEntity.getData();//获取点阵
            byte[] indexInput = new byte[20];
            final int INDEX_USE = 20;
            Paint drawPaint = null;
            if (trailsEntity.getColor() == Color.TRANSPARENT) {//橡皮擦处理
                drawPaint = mErasePaint;
            } else {
                // A copy, so that the width and alpha changes below do not alter mPenPaint.
                drawPaint = new Paint(mPenPaint);
            }
            float currentX, currentY, currentW;//当前点
            PointEntity pointEntity = new PointEntity();//设备原始点
            Path tmpPaths = new Path();
            for (int i = 0; i < input.length; i += INDEX_USE) {
                System.arraycopy(input, i, indexInput, 0, INDEX_USE);
                pointEntity.initPoint(indexInput);//生成点
                mDrawPoint.setOriginalX(pointEntity.getX());
                mDrawPoint.setOriginalY(pointEntity.getY());
                currentX = mDrawPoint.getWindowX();
                currentY = mDrawPoint.getWindowY();
                currentW = pointEntity.getWidth() * frameSizeObject.getWindowScale();
                // A trail of exactly one point is drawn as a single dot and the loop ends.
                if (input.length == INDEX_USE) {
                    //修改脏点
                    resetDirtyRect(mDirtyRect, currentX, currentY, currentW);
                    drawPaint.setStrokeWidth(currentW);
                    if (trailsEntity.getColor() != 0) {//非橡皮擦时设置颜色
                        drawPaint.setColor(trailsEntity.getColor());
                    }
                    mCanvas.drawPoint(currentX, currentY, drawPaint);
                    break;
                }
                // (0, 0) stands for "no previous point", so the first point, or any point landing
                // exactly at the window origin, only seeds the state.
                if (lastX == 0 && lastY == 0) {
                    //修改脏点
                    resetDirtyRect(mDirtyRect, currentX, currentY, currentW);
                    lastX = currentX;
                    lastY = currentY;
                    // Points closer to the last kept point than the mean of the two widths are
                    // skipped without updating it: with widths 4 and 2 the threshold is 3, so a
                    // point 2.5 pixels away is dropped.
                    lastW = currentW;
                } else if (Math.sqrt(Math.pow(lastX - currentX, 2) + Math.pow(lastY - currentY, 2)) > (lastW + currentW) / 2) {//大于保命距离
                    //修改脏点
                    final float centreX = (lastX + currentX) / 2;
                    final float centreY = (lastY + currentY) / 2;
                    expandDirtyRect(mDirtyRect, centreX, centreY, lastW);
                    // The first kept segment only opens the path at the previous point and sets
                    // its width and color.
                    if (isFirstPoint) {//第一个点特殊处理
                        drawPaint.setStrokeWidth(lastW);
                        drawPaint.setColor(trailsEntity.getColor());
                        tmpPaths.reset();
                        tmpPaths.moveTo(lastX, lastY);
                        isFirstPoint = false;
                    } else {//不是第一个点
                        // The curve bends through the previous point and ends at the midpoint,
                        // which gives a smooth join with the next segment.
                        tmpPaths.quadTo(lastX, lastY, centreX, centreY);
                        // This holds for every width difference that is not NaN, so each segment
                        // is stroked on its own with the width of its end point.
                        if (Math.abs((lastW - currentW)) >= 0) {
                            mCanvas.drawPath(tmpPaths, drawPaint);
                            if (trailsEntity.getColor() !=  Color.TRANSPARENT) {//非橡皮时
                                // Faster points are drawn fainter: speed 0 gives alpha 255, 0.5
                                // gives 223 and 1 gives 191; the eraser is skipped because its
                                // alpha must stay 0.
                                drawPaint.setAlpha((int) (64 * (1 - pointEntity.getSpeed()) + 191));//越快越淡
                            }
                            drawPaint.setStrokeWidth(currentW);//准备下一句绘制画笔大小
                            tmpPaths.reset();
                            tmpPaths.moveTo(centreX, centreY);
                        } else {
                            currentW = lastW;
                        }
                    }
                    // Point times are accumulated, using 10 ms for points without a time; once 46
                    // ms or more has built up the thread sleeps that long, then redraws the
                    // pending segment on the temporary bitmap and refreshes the dirty area. Five
                    // 10 ms points, for example, sleep 50 ms.
                    if (isCache) {//是否缓存
                        long time = 0;
                        if (pointEntity.getTime() == 0) {//无时间，默认10毫秒
                            time = 10;
                        } else {
                            time = pointEntity.getTime() - lastTime;
                        }
                        currentTimeIsCache += time;
                        final int CACHE_FRAME_MAX_TIME = 46;//累计时间达到该值才刷新
                        if (currentTimeIsCache >= CACHE_FRAME_MAX_TIME) {
                            try {
                                Thread.sleep(currentTimeIsCache);//暂停累计的时间
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            mCanvasTmp.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            mCanvasTmp.drawPath(tmpPaths, drawPaint);
                            drawView(mDirtyRect);
                            //修改脏点
                            resetDirtyRect(mDirtyRect, currentX, currentY, currentW);
                            currentTimeIsCache = 0;
                        }
                    }
                    lastTime = pointEntity.getTime();
                    lastX = currentX;
                    lastY = currentY;
                    lastW = currentW;
                }
            }
            // Closes the path to the last decoded position, even if that point was skipped for
            // being too close, and draws the remainder; a cached replay then clears the temporary
            // bitmap.
            if (!tmpPaths.isEmpty()) {
                tmpPaths.lineTo(mDrawPoint.getWindowX(), mDrawPoint.getWindowY());
                mCanvas.drawPath(tmpPaths, drawPaint);
                if(isCache){
                    drawCanvasAndClearTmp();
                }
                tmpPaths.reset();
            }
        }
    }


    /**
     * 将轨迹转为路径并绘制到画布
     */
    public void drawTrailsToPath(TrailsEntity trailsEntity) {
        if (trailsEntity != null && trailsEntity.getTrails().size() > 0) {
            Paint drawPaint = null;
            if (trailsEntity.getColor() == Color.TRANSPARENT) {//橡皮擦处理
                drawPaint = mErasePaint;
            } else {
                drawPaint = mPathPaint;
            }
            if (trailsEntity.getTrails().size() > 1) {
                FrameSizeUtil frameSizeObject = mIPenTrajectoryView.getFrameSizeObject();
                mDrawPoint.setDeviceType(frameSizeObject.getDeviceType());
                mDrawPoint.setIsHorizontal(frameSizeObject.getIsHorizontal());
                mDrawPoint.setWindowWidth(frameSizeObject.windowWidth);
                mDrawPoint.setWindowHeight(frameSizeObject.windowHeight);
                PointEntity pointEntity;
                float[] points = new float[trailsEntity.getTrails().size() * 3];//x,y,w
                for (int i = 0; i < trailsEntity.getTrails().size(); i++) {
                    pointEntity = trailsEntity.getTrails().get(i);
                    drawPaint.setColor(trailsEntity.getColor());
                    mDrawPoint.setOriginalX(pointEntity.getX());//drawPoint 通用所以要重新赋值
                    mDrawPoint.setOriginalY(pointEntity.getY());
                    points[i * 3] = mDrawPoint.getWindowX();
                    points[i * 3 + 1] = mDrawPoint.getWindowY();
                    points[i * 3 + 2] = mDrawPoint.getWindowPenWidth(pointEntity.getWidth());
                }
                // A positive third value marks a triple as a control point: two marked triples in
                // a row make a cubic segment and use three triples, one marked triple makes a
                // quadratic segment and uses two, and an unmarked one curves to the midpoint with
                // the next triple, or draws a straight line if it is last.
                float[] path = mRbtScenePointAdaptor.toPath(points);
                if(path != null){
                    for(int i = 0; i < path.length; i += 3 ){
                        if( i == 0 ){//起点
                            mTmpPaths.moveTo(path[i],path[i + 1]);
                        }else{
                            if( (i + 3 < path.length && path[i + 2] > 0 ) && (i + 6 < path.length && path[i + 5] > 0)){
                                //曲线
                                mTmpPaths.cubicTo(path[i],path[i + 1],path[i + 3],path[i + 4],path[i + 6],path[i + 7]);
                                // Together with the loop step of 3 this moves ahead nine values,
                                // past the two control triples and the end triple.
                                i += 6;
                                continue;
                            }else if (i + 3 < path.length && path[i + 2] > 0 ){//方线
                                mTmpPaths.quadTo(path[i],path[i + 1],path[i + 3],path[i + 4]);
                                i += 3;
                                continue;
                            }else{//点
                                if( i < path.length - 3 ){//不是最后一个点
                                    mTmpPaths.quadTo(path[i],path[i + 1],(path[i] + path[i + 3]) / 2,(path[i  + 1] + path[i  + 4]) /2);
                                }else{
                                    //最后一个点
                                    mTmpPaths.lineTo(path[i],path[i + 1]);
                                }
                            }
                        }
                    }
                }
            }
            // Resetting right after drawing keeps dispatchDraw from also stroking this path.
            if (!mTmpPaths.isEmpty()) {
                mCanvas.drawPath(mTmpPaths, drawPaint);
                mTmpPaths.reset();
            }
        }

    }

    /**
     * 清空临时画布并刷新
     */
    public void drawCanvasAndClearTmp() {
        if (mCanvasTmp != null) {
            mCanvasTmp.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//去除之前的
        }
        drawView(mDirtyRect);
    }

    public void drawCanvas() {
        drawView(mDirtyRect);
    }


    /**
     * Detaches each canvas before its bitmap is recycled. Afterwards the drawing methods that use
     * the canvases cannot be used until initBitmap recreates them, and onTouchEvent refuses input
     * because mBitmap is null.
     */
    public void dispose() {
        if (mCanvasTmp != null) {
            mCanvasTmp.setBitmap(null);
            mCanvasTmp = null;
        }
        if (mBitmapTmp != null) {
            if (!mBitmapTmp.isRecycled()) {
                mBitmapTmp.recycle();
            }
            mBitmapTmp = null;
        }
        if (mCanvas != null) {
            mCanvas.setBitmap(null);
            mCanvas = null;
        }
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            mBitmap = null;
        }
    }

    /**
     * Stops the executor, destroys the adaptor and frees the bitmaps; the adaptor field is null
     * after this.
     */
    public void shutdown() {
        if (mDrawThreadExecutor != null) {
            mDrawThreadExecutor.shutdownNow();
            mDrawThreadExecutor = null;
        }
        if(mRbtScenePointAdaptor != null){
            mRbtScenePointAdaptor.destroy();
            mRbtScenePointAdaptor = null;
        }
        dispose();
    }

    /**
     * 重置脏点
     */
    public void resetDirtyRect() {
        resetDirtyRect(mDirtyRect, 0, 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mIPenTrajectoryView.isWrite()) {//是否可以写字
            return false;
        }
        if (!mIPenTrajectoryView.isTouchWrite() && penTrajectoryInterface.getIsRubber() == 0) {
            penTrajectoryInterface.onEvent(PenTrajectoryView.BoardEvent.WRITE_BAN, ((View) getParent()).getTag());
            return false;
        }
        if (mBitmap == null) {
            return false;
        }
        // The touch eraser bypasses the adaptor and draws at the rubber width with zero pressure.
        if (penTrajectoryInterface.getIsRubber() > 0) {
            onOutputPoint(ev, penTrajectoryInterface.getIsRubber(), 0);
        } else {
            mRbtScenePointAdaptor.setDeviceType(DeviceType.TOUCH);
            mRbtScenePointAdaptor.setIsPressure(false);
            mRbtScenePointAdaptor.setPenWidth(penTrajectoryInterface.getPenWeight());
            mRbtScenePointAdaptor.setEndWidth(penTrajectoryInterface.getPenWeight() * VALUE_PEN_END_WIDTH);
            // Each touch point is fed as pressed (state 17) with the fixed width 1023 and no
            // pressure mode.
            mRbtScenePointAdaptor.in(ev.getX(),ev.getY(),1023,(byte) 17);
            // On UP, CANCEL or any other ending action, an extra point with zero width and state 0
            // is fed so that the adaptor closes the stroke.
            if(ev.getAction() != MotionEvent.ACTION_DOWN && ev.getAction() != MotionEvent.ACTION_MOVE){//抬起时补一个离开点
                mRbtScenePointAdaptor.in(ev.getX(),ev.getY(),0,(byte) 0);
            }
        }
        return true;
    }

    @Override
    public void onRecordDraw(Canvas canvas, float radio) {
        if(mBitmap != null){
            if(radio == 1){
                canvas.drawBitmap(mBitmap,0,0,null);
            }else{
                Rect src = new Rect(0,0,canvas.getWidth(),canvas.getHeight());
                canvas.drawBitmap(mBitmap,null,src,null);
            }
        }
    }

    /**
     * 初始化位图
     */
    public boolean initBitmap(int width, int height) {
        if (width > 0 && height > 0) {
            try {
                if (mBitmap == null) {
                    mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                }
                if (mBitmapTmp == null) {
                    mBitmapTmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                }
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            } finally {
                if (mBitmap == null || mBitmapTmp == null) {
                    System.gc();//调用垃圾回收
                    if (mRetryCount < VALUE_RETRY_INIT_MAX) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mRetryCount += 1;
                        return initBitmap(width, height);
                    }
                }
            }
            if (mBitmap == null || mBitmapTmp == null) {
                dispose();
                return false;
            }
            mRetryCount = 0;
            // Canvases are rebuilt on every success so they draw into the current bitmaps.
            mCanvas = new Canvas();
            mCanvas.setBitmap(mBitmap);
            mCanvasTmp = new Canvas();
            mCanvasTmp.setBitmap(mBitmapTmp);
            // The adaptor and the scratch point get the new size and current pen settings before
            // any input arrives.
            mDrawPoint.setWindowWidth(width);
            mDrawPoint.setWindowHeight(height);
            //初始化适配器
            mRbtScenePointAdaptor.setIsHorizontal(penTrajectoryInterface.getIsHorizontal());
            mRbtScenePointAdaptor.setPenWidth(penTrajectoryInterface.getPenWeight());
            mRbtScenePointAdaptor.setEndWidth(penTrajectoryInterface.getPenWeight() * VALUE_PEN_END_WIDTH);
        } else {
            return false;
        }
        return true;
    }


    public void setPenIcon(int id) {
        if (mPenView != null) {
            mPenView.setImageResource(id);
        }
    }

    /**
     * 是否A4模式
     */
    public void setIsToA4(boolean toA4) {
        isToA4 = toA4;
    }


    /**
     * Only affects later eraser moves; a circle already shown stays until the next hide.
     */
    public void setIsShowRubberPrompt(boolean isShowRubberPrompt) {
        this.isShowRubberPrompt = isShowRubberPrompt;
    }

    /**
     * 设置关闭优化
     */
    public void setCloseOptimization(boolean value) {
        // Selects which path drawDevicePoint takes for every later point.
        mCloseOptimization = value;
    }
}
