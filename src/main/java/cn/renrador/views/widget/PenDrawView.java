/*
 * Renders handwriting onto two offscreen ARGB_4444 bitmaps inside a RelativeLayout, taking points
 * from device pens, dot-pattern pens, touch input and stored trails. Raw points either go through
 * ScenePointAdaptor, which calls back onOutputPoint with smoothed MotionEvents, or are wrapped
 * into synthetic MotionEvents directly. onOutputPoint draws live segments on the temporary bitmap,
 * or erases on the main one, grows a dirty rectangle and passes each point to the white board.
 * When the board returns a TrailsEntity, it is smoothed into a path and committed to the main
 * bitmap, and dispatchDraw composites both bitmaps over the pen and rubber indicators. initBitmap
 * must succeed before any method that reads mBitmap or the canvases, and shutdown releases the
 * executor, adaptor and bitmaps.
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
import cn.renrador.utils.log.CLog;
import cn.renrador.views.R;
import cn.renrador.views.adapter.PenDrawAdaptor;
import cn.renrador.views.adapter.ScenePointAdaptor;
import cn.renrador.views.utils.FrameSizeUtil;
import cn.renrador.views.utils.PointAndW;
import cn.renrador.views.view.IRecordView;
import cn.renrador.views.view.IWhiteBoardView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements IRecordView through onRecordDraw, which hands the committed bitmap to a recording
 * canvas, and OnOutputCallback through onOutputPoint, which the adaptor and the direct-draw paths
 * both feed.
 */
public class PenDrawView extends RelativeLayout implements IRecordView, ScenePointAdaptor.OnOutputCallback {


    public static final String TAG = PenDrawView.class.getSimpleName();

    /**
     * Used twice: as the adaptor's point delay and as the factor that turns pen width into end
     * width, so a pen weight of 10 gives an end width of 10 × 0.4 = 4.
     */
    private static final float VALUE_PEN_END_WIDTH = 0.4f;

    /**
     * 初始化位图的最大重试次数
     */
    private static final int VALUE_RETRY_INIT_MAX = 3;

    /**
     * 默认绘制线宽，在未设置线宽的情况下使用
     */
    private static final int DEAFULT_PEN_WIDTH = 40;

    /**
     * 笔迹点数上限，达到这个值时直接绘制暂存位图
     */
    private static final int CACHE_DATA_MAX_COUNT = 1000;

    /**
     * Supplies pen color, weight, rubber widths, orientation and pressure mode, and receives board
     * events. It is queried again on every point, so a changed setting applies from the next point
     * on.
     */
    private WhiteBoardView.WhiteBoardInterface mWhiteBoardInterface;

    /**
     * Provides frame size and scale, write permissions, conversion of a point into a TrailsEntity,
     * and storage of finished trails.
     */
    private IWhiteBoardView mIWhiteBoardView;

    /**
     * 点的自适应处理
     */
    public ScenePointAdaptor mScenePointAdaptor;

    /**
     * These three maps hold the previous x, y and width of the point being drawn, keyed by the
     * device ident string. A missing key reads as 0 through getLastValue. They are written only
     * when devicePointToTrails returns null, and all three are cleared on any action other than
     * down or move.
     */
    private HashMap<String, Float> mLastX;
    private HashMap<String, Float> mLastY;
    private HashMap<String, Float> mLastW;

    /**
     * 30 × 30 pixel pen cursor, attached as a child while a stroke is drawn. A non-null tag marks
     * it as attached.
     */
    private ImageView mPenView;

    /**
     * Circle that shows the eraser footprint. A non-null tag marks it as attached, as with the pen
     * icon.
     */
    private RubberView mRubberView;

    /**
     * 绘图画板
     */
    private Canvas mCanvas, mCanvasTmp;

    /**
     * 脏区域
     */
    private RectF mDirtyRect = new RectF();

    /**
     * 绘图的线路
     */
    private Path mTmpPaths = new Path();

    /**
     * mBitmap holds committed ink and is drawn through mCanvas. mBitmapTmp holds the live stroke
     * drawn through mCanvasTmp, and it is wiped by drawCanvasAndClearTmp once the stroke is
     * committed.
     */
    private Bitmap mBitmap, mBitmapTmp;
    /**
     * 绘图画笔
     */
    private Paint mPathPaint, mPenPaint, mErasePaint;

    /**
     * 单线程执行器
     */
    private ExecutorService mDrawThreadExecutor;

    /**
     * 橡皮提示符显示状态
     */
    private boolean isShowRubberPrompt = true;

    /**
     * Counts the recursive retries inside initBitmap. It is reset to 0 only when both bitmaps
     * exist.
     */
    private int mRetryCount = 0;

    /**
     * 临时笔
     */
    private Paint tmpPenPaint = null;

    /**
     * Down time stamped on every synthetic MotionEvent of one stroke. It is renewed only when a
     * drawing status follows a non-drawing one.
     */
    private long startDownTime = System.currentTimeMillis();

    /**
     * Last status seen by the direct-draw branches of drawDevicePoint and drawDevicePointLattice.
     * Both methods share it, and it decides between ACTION_DOWN and ACTION_MOVE.
     */
    private int lastState;

    /**
     * Single reusable converter between device coordinates and window coordinates. Every method
     * sets device type, orientation and window size before setting coordinates, because the
     * previous caller may have left other settings behind.
     */
    private DevicePoint mDrawPoint;

    /**
     * Device type of the most recent drawDevicePoint call.
     */
    private DeviceType deviceType;

    /**
     * 初始化绘图参数
     *
     * @param context  组件上下文
     * @param iWbView  白板实例提供
     * @param pi       油墨模块的一些设置内容
     */
    public PenDrawView(Context context, IWhiteBoardView iWbView, WhiteBoardView.WhiteBoardInterface pi) {
        super(context);
        // Both collaborators are required: a null one throws at once, so the rest of the class
        // dereferences them without checks.
        if (iWbView == null) 
            throw new RuntimeException(this.getContext().toString() + " whiteBoardView is null");
        mIWhiteBoardView = iWbView;
        if (pi == null) 
            throw new RuntimeException(this.getContext().toString() + " canvasManage is null");
        mWhiteBoardInterface = pi;
        // One worker thread. shutdown stops it with shutdownNow.
        mDrawThreadExecutor = Executors.newSingleThreadExecutor();
        mLastX = new HashMap<>();
        mLastY = new HashMap<>();
        mLastW = new HashMap<>();
        this.mDrawPoint = new DevicePoint();

        this.mScenePointAdaptor = new ScenePointAdaptor(this);
        // The adaptor gets fixed delay and damping. A zero pen weight falls back to
        // DEAFULT_PEN_WIDTH.
        this.mScenePointAdaptor.setPointDelay(VALUE_PEN_END_WIDTH);
        this.mScenePointAdaptor.setPointDamping(0.2f);
        this.mScenePointAdaptor.setPenWidth(mWhiteBoardInterface.getPenWeight() == 0.0f 
                ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight());
        // With weight 0 this gives 40 × 0.4 × 0.4 = 6.4; with weight 10 it gives 10 × 0.4 = 4.
        this.mScenePointAdaptor.setEndWidth((mWhiteBoardInterface.getPenWeight() == 0.0f 
                ? DEAFULT_PEN_WIDTH * 0.4f : mWhiteBoardInterface.getPenWeight()) * VALUE_PEN_END_WIDTH);

        // Fill-style paint that drawTrailsToPath uses for non-transparent trails on the main
        // canvas. Its color is set per trail.
        this.mPathPaint = new Paint();
        this.mPathPaint.setAntiAlias(true);
        this.mPathPaint.setDither(true);
        this.mPathPaint.setStyle(Paint.Style.FILL);
        this.mPathPaint.setColor(mWhiteBoardInterface.getPenColor());

        // Round-capped stroke paint for live segments on the temporary canvas and for the pending
        // path in dispatchDraw. Width and color are reset on each stroke start.
        this.mPenPaint = new Paint();
        this.mPenPaint.setAntiAlias(true);
        this.mPenPaint.setDither(true);
        this.mPenPaint.setStyle(Paint.Style.STROKE);
        this.mPenPaint.setStrokeJoin(Paint.Join.ROUND);
        this.mPenPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mPenPaint.setStrokeWidth(mWhiteBoardInterface.getPenWeight());
        this.mPenPaint.setColor(mWhiteBoardInterface.getPenColor());

        // With DST_IN the destination keeps only as much alpha as the source has. An alpha-0
        // source therefore makes every covered pixel transparent, and turning antialiasing off
        // gives the erased area hard edges.
        this.mErasePaint = new Paint();
        this.mErasePaint.setColor(Color.TRANSPARENT);
        this.mErasePaint.setAntiAlias(false);
        this.mErasePaint.setStyle(Paint.Style.STROKE);
        this.mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        this.mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        this.mErasePaint.setAlpha(0);
        this.mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // 30 pixels matches the 30-pixel offset that refreshPenView applies when placing the icon.
        LayoutParams re_params = new LayoutParams(30, 30);

        this.mPenView = new ImageView(this.getContext());
        this.mPenView.setLayoutParams(re_params);
        this.mPenView.setImageResource(R.drawable.ic_pen);
        this.mPenView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        this.mRubberView = new RubberView(this.getContext());
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the bitmaps and path are painted over the pen and rubber
        // indicators. The order main bitmap, temporary bitmap, pending path keeps the live stroke
        // above committed ink.
        super.dispatchDraw(canvas);

        /* 绘制缓存位图 */
        if (this.mBitmap != null) canvas.drawBitmap(this.mBitmap, 0, 0, null);

        /* 绘制未被缓存的暂存位图 */
        if (this.mBitmapTmp != null) canvas.drawBitmap(this.mBitmapTmp, 0, 0, null);

        /* 绘制临时线路 */
        if (!this.mTmpPaths.isEmpty())
            canvas.drawPath(this.mTmpPaths, this.mPenPaint);//在view面板上绘制

    }



    /**
     * 初始化绘图位图及画布
     *
     * @param width  float 绘图位图宽度
     * @param height float 绘图位图高度
     * @return boolean 初始化结果
     */
    public boolean initBitmap(int width, int height) {
        // Non-positive sizes fail without touching any state.
        if (width <= 0 || height <= 0) return false;

        try {
            // Only missing bitmaps are created, so a bitmap made by an earlier failed attempt is
            // reused on retry. Existing bitmaps keep their old size.
            if (this.mBitmap == null)
                this.mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

            if (this.mBitmapTmp == null)
                this.mBitmapTmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on success too. If either allocation failed, it asks for
            // garbage collection, waits 100 ms and recurses, up to three retries, that is four
            // attempts in all. The recursive result is returned from inside finally.
            if (this.mBitmap == null || this.mBitmapTmp == null) {
                System.gc();
                if (this.mRetryCount < VALUE_RETRY_INIT_MAX) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    this.mRetryCount++;
                    return this.initBitmap(width, height);
                }
            }
        }

        // Once retries are exhausted, dispose releases whichever bitmap did get created, so no
        // half-built pair is left behind.
        if (this.mBitmap == null || this.mBitmapTmp == null) {
            this.dispose();
            return false;
        }

        this.mRetryCount = 0;

        // mCanvas draws committed ink into mBitmap, and mCanvasTmp draws live ink into mBitmapTmp.
        this.mCanvas = new Canvas();
        this.mCanvas.setBitmap(this.mBitmap);

        this.mCanvasTmp = new Canvas();
        this.mCanvasTmp.setBitmap(this.mBitmapTmp);

        // Gives DevicePoint the bitmap size, so its window coordinates land in bitmap pixels.
        this.mDrawPoint.setWindowWidth(width);
        this.mDrawPoint.setWindowHeight(height);

        this.mScenePointAdaptor.setIsHorizontal(this.mWhiteBoardInterface.getIsHorizontal());
        this.mScenePointAdaptor.setPenWidth(this.mWhiteBoardInterface.getPenWeight() == 0.0f 
                ? DEAFULT_PEN_WIDTH : this.mWhiteBoardInterface.getPenWeight());
        // With weight 0 this gives 40 × 0.4 = 16; with weight 10 it gives 4.
        this.mScenePointAdaptor.setEndWidth((this.mWhiteBoardInterface.getPenWeight() != 0.0f ? 
                this.mWhiteBoardInterface.getPenWeight() : DEAFULT_PEN_WIDTH) * VALUE_PEN_END_WIDTH);
        return true;
    }

    /**
     * 绘制缓存图层
     */
    public void drawCanvas() {
        // Only schedules a redraw of the current dirty rectangle; no bitmap changes.
        this.drawView(this.mDirtyRect);
    }

    /**
     * 完成一次绘制之后，调用此方法
     */
    public void drawCanvasAndClearTmp() {
        // The whole temporary bitmap is cleared, not just the dirty area, because the live stroke
        // has already been replaced by its committed copy on mCanvas.
        if (this.mCanvasTmp != null)
            this.mCanvasTmp.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.drawView(this.mDirtyRect);
    }

    /**
     * 绘制笔迹
     *
     * @param trailsEntity 应用的绘图信息
     */
    public void drawTrailsPoint(TrailsEntity trailsEntity) {
        this.drawTrailsPoint(trailsEntity, false);
    }

    /**
     * 绘制线路
     *
     * @param trailsEntity 应用绘制点
     * @param isSample     是否是点回放，为 true 时不绘制
     */
    public void drawTrailsPoint(TrailsEntity trailsEntity, boolean isSample) {
        // Playback requests draw nothing here.
        if (isSample) return;

        // A transparent trail is an erase: it is replayed from its raw point bytes with the erase
        // paint. Other trails are smoothed into a path on the main canvas before the temporary
        // layer is cleared.
        if (trailsEntity.getColor() == Color.TRANSPARENT) {
            this.dealOldPointData(trailsEntity, isSample);
            return;
        }
        this.drawTrailsToPath(trailsEntity, false);
        this.drawCanvasAndClearTmp();
    }

    /**
     * 绘制设备输出的本地绘图点
     *
     * @param deviceType 设备类型
     * @param x          X 轴原始值
     * @param y          Y 轴原始值
     * @param pressure   压力值
     * @param status     当前绘图状态
     * @param detail     绘图点详情
     * @param isSample   是否直接使用转换后的点绘制
     * @param millis     距离上一个点的时间间隔
     */
    public void drawDevicePoint(DeviceType deviceType, int x, int y, int pressure,
                                byte status, boolean detail, boolean isSample, int millis) {
        //橡皮状态转换为普通书写状态
        boolean isRubber = false;
        // 0x30 and 0x31 become 0x10 and 0x11 with isRubber set. From here on, 0x11 is handled as
        // drawing and any other status as not drawing.
        if (status == 0x30) {
            isRubber = true;
            status = 0x10;
        } else if (status == 0x31) {
            isRubber = true;
            status = 0x11;
        }

        //初始化设备型号
        this.deviceType = deviceType;

        //是否采用原始数据绘图
        if (isSample || isRubber) {
            this.mDrawPoint.setDeviceType(deviceType);
            this.mDrawPoint.setIsHorizontal(this.mWhiteBoardInterface.getIsHorizontal());
            this.mDrawPoint.setOriginalX(x);
            this.mDrawPoint.setOriginalY(y);
            //获取转换后的点
            float x_view  = this.mDrawPoint.getWindowX();
            float y_view  = this.mDrawPoint.getWindowY();
            //获取笔尺寸
            float width = this.mWhiteBoardInterface.getPenWeight() == 0
                    ? DEAFULT_PEN_WIDTH : this.mWhiteBoardInterface.getPenWeight();
            if (isRubber)
                width = this.mWhiteBoardInterface.getIsPenRubber();

            // A 0x11 after any other status starts a stroke with ACTION_DOWN and a fresh down
            // time, and a 0x11 after 0x11 becomes ACTION_MOVE. For example, the statuses 0x11,
            // 0x11, 0x10 give DOWN, MOVE, CANCEL.
            int action = MotionEvent.ACTION_DOWN;
            //开始绘制
            if (status == 0x11) {
                if (this.lastState == 0x11) {
                    action = MotionEvent.ACTION_MOVE;
                } else {
                    this.startDownTime = System.currentTimeMillis();
                }
                this.onOutputPoint(MotionEvent.obtain(
                        this.startDownTime,
                        System.currentTimeMillis(),
                        action,
                        x_view, y_view, 0), width, 1.0f
                );
                this.lastState = status;
            } else {
                // Only the first non-drawing status after drawing emits ACTION_CANCEL. Later ones
                // emit nothing, because lastState is no longer 0x11.
                if (this.lastState == 0x11) {
                    this.onOutputPoint(MotionEvent.obtain(
                            this.startDownTime,
                            System.currentTimeMillis(),
                            MotionEvent.ACTION_CANCEL,
                            x_view, y_view, 0), width, 1.0f
                    );
                    this.lastState = status;
                }
            }
        } else {//使用点通道
            // Widths and pressure mode are pushed on every point, so the adaptor smooths with the
            // current settings. It receives raw integer coordinates plus the interval and
            // eventually calls onOutputPoint.
            this.mScenePointAdaptor.setDeviceType(deviceType);
            this.mScenePointAdaptor.setIsPressure(this.mWhiteBoardInterface.getIsPressure());
            this.mScenePointAdaptor.setPenWidth(this.mWhiteBoardInterface.getPenWeight() == 0.0f
                    ? DEAFULT_PEN_WIDTH
                    : this.mWhiteBoardInterface.getPenWeight());
            this.mScenePointAdaptor.setEndWidth((this.mWhiteBoardInterface.getPenWeight() == 0.0f
                    ? DEAFULT_PEN_WIDTH * 0.4f
                    : this.mWhiteBoardInterface.getPenWeight()) * VALUE_PEN_END_WIDTH);
            this.mScenePointAdaptor.in(x, y, pressure, status, millis);
        }
    }

    /**
     * 绘制设备输出的绘图点
     *
     * @param deviceType 设备类型
     * @param x          X 轴原始值
     * @param y          Y 轴原始值
     * @param pressure   压力值
     * @param status     当前绘图状态
     * @param isA4       是否是A4点阵
     * @param isSample   是否直接使用转换后的点绘制
     */
    public void drawDevicePointLattice(DeviceType deviceType, float x, float y,
                                       int pressure, byte status, boolean isA4, boolean isSample) {
        // Reads mBitmap's size on every call, so initBitmap must have succeeded first. The A4 flag
        // changes how DevicePoint maps the original coordinates.
        this.mDrawPoint.setDeviceType(deviceType);
        this.mDrawPoint.changeToA4(isA4);
        this.mDrawPoint.setIsHorizontal(this.mWhiteBoardInterface.getIsHorizontal());
        this.mDrawPoint.setWindowWidth(this.mBitmap.getWidth());
        this.mDrawPoint.setWindowHeight(this.mBitmap.getHeight());
        this.mDrawPoint.setOriginalX(x);
        this.mDrawPoint.setOriginalY(y);

        //是否采用原始数据绘图
        if (isSample) {
            //使用点渲染
            float x_view  = this.mDrawPoint.getWindowX();
            float y_view  = this.mDrawPoint.getWindowY();
            float width; //获取笔尺寸
            width = this.mWhiteBoardInterface.getPenWeight() == 0
                    ? DEAFULT_PEN_WIDTH : this.mWhiteBoardInterface.getPenWeight();
            int action;

            //开始绘制
            if (status == 0x11) {
                action = MotionEvent.ACTION_DOWN;
                if (this.lastState == 0x11) {
                    action = MotionEvent.ACTION_MOVE;
                } else {
                    this.startDownTime = System.currentTimeMillis();
                }
                this.onOutputPoint(MotionEvent.obtain(
                                this.startDownTime,
                                System.currentTimeMillis(),
                                action,
                                x_view, y_view, 0), width, 1.0f
                );
                this.lastState = status;
            } else {
                if (this.lastState == 0x11) {
                    // Ending a stroke maps status 0x00 to ACTION_CANCEL and any other status to
                    // ACTION_UP.
                    this.onOutputPoint(MotionEvent.obtain(
                            this.startDownTime,
                            System.currentTimeMillis(),
                            status == 0x00 ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP,
                            x_view, y_view, 0), width, 1.0f
                    );
                    this.lastState = status;
                } else {
                    // Points outside a stroke are sent as hover moves with width 0 and scale 0.
                    // Unless an eraser width is set, onOutputPoint then finds both widths at 0 and
                    // draws nothing, but it still moves the pen icon and fires ON_POINT.
                    width = 0;
                    this.onOutputPoint(MotionEvent.obtain(
                            this.startDownTime,
                            System.currentTimeMillis(),
                            MotionEvent.ACTION_HOVER_MOVE,
                            x_view, y_view, 0), width, 0.0f
                    );
                    this.lastState = status;
                }
            }
        } else {//使用点通道
            this.mScenePointAdaptor.setDeviceType(deviceType);
            this.mScenePointAdaptor.setIsPressure(this.mWhiteBoardInterface.getIsPressure());
            this.mScenePointAdaptor.setPenWidth(this.mWhiteBoardInterface.getPenWeight() == 0.0f
                    ? DEAFULT_PEN_WIDTH : this.mWhiteBoardInterface.getPenWeight());
            this.mScenePointAdaptor.setEndWidth((this.mWhiteBoardInterface.getPenWeight() != 0.0f
                    ? this.mWhiteBoardInterface.getPenWeight() : DEAFULT_PEN_WIDTH) * VALUE_PEN_END_WIDTH);
            // Unlike drawDevicePoint, this branch feeds the adaptor window coordinates already
            // converted by mDrawPoint, and it passes no time interval.
            this.mScenePointAdaptor.in(this.mDrawPoint.getWindowX(), this.mDrawPoint.getWindowY(), pressure, status);
        }
    }

    /**
     * 刷新脏区域到屏幕
     *
     * @param dirtyRect 白板脏区域
     */
    public void drawView(RectF dirtyRect) {
        // invalidate is only allowed on the UI thread, so other threads use postInvalidate. The
        // rectangle is widened by half a pixel before truncation: left 10.2 gives (int) 9.7 = 9,
        // and right 20.2 gives (int) 20.7 = 20.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (dirtyRect != null)
                this.postInvalidate(((int) (dirtyRect.left - 0.5)),
                        ((int) (dirtyRect.top - 0.5)),
                        ((int) (dirtyRect.right + 0.5)),
                        ((int) (dirtyRect.bottom + 0.5)));
            else this.postInvalidate();
        } else {
            if (dirtyRect != null)
                this.invalidate(((int) (dirtyRect.left - 0.5)),
                        ((int) (dirtyRect.top - 0.5)),
                        ((int) (dirtyRect.right + 0.5)),
                        ((int) (dirtyRect.bottom + 0.5)));
            else this.invalidate();
        }
    }

    /**
     * Plots each drawing-status point as a 4-pixel dot in the pen color straight onto the
     * committed bitmap, with no smoothing, dirty tracking or trail storage, and logs its window
     * position. Other statuses are ignored. It calls invalidate directly, which Android permits
     * only on the UI thread, and it needs initBitmap first.
     */
    public void printPoint(DeviceType deviceType, int x, int y, int pressure, byte status, boolean detail, boolean isRemoved) {
        //橡皮状态转换为普通书写状态
        if (status == 0x30) status = 0x10;
        else if (status == 0x31) status = 0x11;
        //绘制
        if (status == 0x11) {
            if (this.tmpPenPaint == null) {
                this.tmpPenPaint = new Paint();
                this.tmpPenPaint.setStrokeWidth(4);
                this.tmpPenPaint.setColor(Color.RED);
            }
            this.tmpPenPaint.setColor(this.mWhiteBoardInterface.getPenColor());
            //制作转换信息
            this.mDrawPoint.setDeviceType(deviceType);
            this.mDrawPoint.setIsHorizontal(this.mWhiteBoardInterface.getIsHorizontal());
            this.mDrawPoint.setWindowWidth(this.mBitmap.getWidth());
            this.mDrawPoint.setWindowHeight(this.mBitmap.getHeight());
            this.mDrawPoint.setStateValue(status);
             this.mDrawPoint.setPressureValue((short) pressure);
             this.mDrawPoint.setOriginalX(x);
             this.mDrawPoint.setOriginalY(y);
             //获取转换后的点
                float x_view = this.mDrawPoint.getWindowX();
                float y_view = this.mDrawPoint.getWindowY();
            CLog.e("move1 x:" + x_view + ",y:" + y_view);
            this.mCanvas.drawPoint(x_view, y_view, this.tmpPenPaint);
            this.invalidate();
        }
    }

    /**
     * Collapses the dirty rectangle to a zero-size rectangle at the origin.
     */
    public void resetDirtyRect() {
        this.resetDirtyRect(this.mDirtyRect, 0, 0, 0);
    }

    /**
     * 销毁当前实例
     */
    public void dispose() {
        // Canvases are detached before their bitmaps are recycled. Fields are nulled so
        // dispatchDraw skips them and a later initBitmap creates fresh bitmaps.
        if (this.mCanvasTmp != null) {
            this.mCanvasTmp.setBitmap(null);
            this.mCanvasTmp = null;
        }

        if (this.mBitmapTmp != null) {
            if (!this.mBitmapTmp.isRecycled()) {
                this.mBitmapTmp.recycle();
            }
            this.mBitmapTmp = null;
        }

        if (this.mCanvas != null) {
            this.mCanvas.setBitmap(null);
            this.mCanvas = null;
        }

        if (this.mBitmap != null) {
            if (!this.mBitmap.isRecycled()) {
                this.mBitmap.recycle();
            }
            this.mBitmap = null;
        }
    }

    /**
     * 关闭所有线程实例
     */
    public void shutdown() {
        //释放线程
        if (this.mDrawThreadExecutor != null) {
            // After shutdown mScenePointAdaptor is null, so any entry point that feeds the adaptor
            // can no longer be used on this instance.
            this.mDrawThreadExecutor.shutdownNow();
            this.mDrawThreadExecutor = null;
        }
        //释放自适应模块
        if (this.mScenePointAdaptor != null) {
            this.mScenePointAdaptor.destroy();
            this.mScenePointAdaptor = null;
        }
        this.dispose();
    }

    /**
     * 录像绘图
     *
     * @param canvas 录像画布
     * @param scale  录像比例
     */
    @Override
    public void onRecordDraw(Canvas canvas, float scale) {
        // Only committed ink is recorded; the live temporary layer is not. At scale 1 the bitmap
        // is copied at the origin. Any other scale stretches the whole bitmap to the recording
        // canvas, so the canvas size, not the factor, sets the output.
        if (this.mBitmap != null) {
            if (scale == 1.0f) {
                canvas.drawBitmap(this.mBitmap, 0, 0, null);
                return;
            }
            Rect drawRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawBitmap(this.mBitmap, null, drawRect, null);
        }
    }

    /**
     * 设置橡皮提示是否显示
     *
     * @param isShow boolean 是否显示，默认显示
     */
    public void setIsShowRubberPrompt(boolean isShow) {
        // Read by refreshRubberView; when false, the rubber circle is never added or moved.
        this.isShowRubberPrompt = isShow;
    }

    /**
     * 设置笔ICON
     *
     * @param resId 绘图资源的ID
     */
    public void setPenIcon(int resId) {
        // Changes only the image; size and position still follow the 30-pixel layout and
        // refreshPenView.
        if (this.mPenView != null) {
            this.mPenView.setImageResource(resId);
        }
    }

    /**
     * 在这里进行自适应后的绘图，ScenePointAdaptor将会自动进入这个方法
     *
     * @param event MotionEvent 事件类型
     * @param penW  渲染笔宽
     * @param scale 压力值比例，将作为录制和回放的参数
     */
    @Override
    public void onOutputPoint(MotionEvent event, float penW, float scale) {
        // The event source selects the device ident, which keys the last-value maps, so points
        // from different sources keep separate previous positions. With no stored value, lastW is
        // 0.
        DeviceType deviceType = DeviceType.toDeviceType(event.getSource());
        String deviceIdent = deviceType.getDeviceIdent();
        float x = event.getX();
        float y = event.getY();
        float lastW = this.getLastValue(this.mLastW, deviceIdent);
        //制作转换信息
        this.mDrawPoint.setDeviceType(this.mIWhiteBoardView.getFrameSizeObject().getDeviceType());
        this.mDrawPoint.setIsHorizontal(this.mWhiteBoardInterface.getIsHorizontal());
        this.mDrawPoint.setWindowWidth(this.mBitmap.getWidth());
        this.mDrawPoint.setWindowHeight(this.mBitmap.getHeight());
        this.mDrawPoint.setOriginalX(x);
        this.mDrawPoint.setOriginalY(y);
        //切换画笔，绘图区
        Paint drawPaint;
        Canvas drawCanvas;
        int drawColor;

        float eraserW = this.mWhiteBoardInterface.getIsRubber();
        float PenRubberW = this.mWhiteBoardInterface.getIsPenRubber();
        // Eraser mode applies when either rubber width is positive. It erases directly on the main
        // canvas, keeps the incoming coordinates unconverted, and shows the rubber circle only for
        // down and move.
        if (eraserW > 0 || PenRubberW > 0) {
            drawPaint = this.mErasePaint;
            drawCanvas = this.mCanvas;
            drawColor = Color.TRANSPARENT;
            this.refreshRubberView(
                    x,
                    y,
                    event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE,
                    eraserW > 0 ? eraserW : PenRubberW
            );
        } else {
            // In pen mode, non-touch points are converted to window coordinates, while touch
            // points are already in view space. Ink goes to the temporary canvas, and the pen icon
            // stays visible for every action except ACTION_CANCEL.
            if (deviceType != DeviceType.TOUCH) {
                x = this.mDrawPoint.getWindowX();
                y = this.mDrawPoint.getWindowY();
            }
            drawPaint = this.mPenPaint;
            drawCanvas = this.mCanvasTmp;
            drawColor = this.mWhiteBoardInterface.getPenColor();
            this.postRefreshPenView(x, y, event.getAction() != MotionEvent.ACTION_CANCEL);
        }

        // Erasing never uses a width below 40.
        if ((eraserW > 0 || PenRubberW > 0) && penW < DEAFULT_PEN_WIDTH){
            penW = DEAFULT_PEN_WIDTH;
        }
        //获取笔尺寸
        penW *= this.mIWhiteBoardView.getFrameSizeObject().getWindowScale();
        // Skipped only when both the current and previous widths are 0, such as a hover point
        // after a lift.
        if (penW > 0 || lastW > 0) {
            //开始绘制
            FrameSizeUtil frameSize = this.mIWhiteBoardView.getFrameSizeObject();
            float lastX = this.getLastValue(this.mLastX, deviceIdent);
            float lastY = this.getLastValue(this.mLastY, deviceIdent);

            int deltaTime = 0;
            // The midpoint between the previous and current points is used for route reporting and
            // for growing the dirty rectangle on moves.
            float avrX = (lastX + x) / 2;
            float avrY = (lastY + y) / 2;
            // ACTION_DOWN draws nothing yet: it sets paint width and color, marks the point as
            // drawing and starts the dirty rectangle around it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIWhiteBoardView.reportPenRouteStatus(true, x, y);
                this.mDrawPoint.setStateValue((byte)0x11);
                //绘制笔迹
                drawPaint.setStrokeWidth(penW);
                drawPaint.setColor(drawColor);
                //脏区域重置
                resetDirtyRect(this.mDirtyRect, x, y, penW);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mIWhiteBoardView.reportPenRouteStatus(true, avrX, avrY);
                //绘制笔迹
                drawPaint.setStrokeWidth(penW);
                // Draws a straight segment from the stored previous point. deltaTime is the time
                // since the stroke's down time, not since the previous point.
                drawCanvas.drawLine(lastX, lastY, x, y, drawPaint);
                deltaTime = (int) (event.getEventTime() - event.getDownTime());
                //脏区域扩大
                expandDirtyRect(this.mDirtyRect, avrX, avrY, lastW);
            } else {
                // Every other action, including UP, CANCEL and hover moves, marks the point as not
                // drawing.
                mIWhiteBoardView.reportPenRouteStatus(false, x, y);
                this.mDrawPoint.setStateValue((byte)0x10);
                //绘制点
                if (lastX == x && lastY == y && lastW == penW) {
                    drawPaint.setStrokeWidth(this.mWhiteBoardInterface.getPenWeight() == 0.0f
                            ? DEAFULT_PEN_WIDTH : this.mWhiteBoardInterface.getPenWeight());
                    drawCanvas.drawPoint(x, y, drawPaint);
                } else if (drawColor != Color.TRANSPARENT) {
                    //脏区域扩大
                    expandDirtyRect(this.mDirtyRect, lastX, lastY, lastW);
                }
                //防抖信息清空
                this.clearLastValue();
            }
            // The final x and y, after any conversion, are written back into mDrawPoint so the
            // white board builds the trail point from the drawn position.
            this.mDrawPoint.init(x, y, frameSize.windowWidth, frameSize.windowHeight);
            TrailsEntity trailsEntity = this.mIWhiteBoardView.devicePointToTrails(
                    this.mDrawPoint,
                    drawColor,
                    penW / frameSize.getWindowScale(),
                    scale,
                    deltaTime
            );
            // A returned trail is committed, with erase trails skipped because they were already
            // drawn on the main canvas, and then saved. A null result keeps the point as the new
            // previous point and refreshes only the dirty area.
            if (trailsEntity != null) {
                //刷新缓存画布
                if (drawColor != Color.TRANSPARENT) this.beautifulTrails(trailsEntity);
                //笔迹数据存档
                mIWhiteBoardView.saveTrailsEntity(trailsEntity);
            } else {
                //当前防抖信息
                this.setLastValue(deviceIdent, x, y, penW);
                //刷新当前画布
                this.drawView(mDirtyRect);
            }
        }
        // Fires for every event, including ones that drew nothing, carrying the window-scaled
        // width.
        mWhiteBoardInterface.onEvent(
                WhiteBoardView.BoardEvent.ON_POINT,
                new PointAndW(event, penW)
        );
    }

    /**
     * 自行处理的touch事件。点经过坐标系转换之后发送至 WhiteBoardView.WhiteBoardInterface.onTouchOutPoint()
     * @param event MotionEvent 事件类型
     * @return boolean 是否消耗touch事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed when writing is off.
        if (!mIWhiteBoardView.isWrite()) {
            return false;
        }

        if (mIWhiteBoardView.isTouchWrite() || mWhiteBoardInterface.getIsRubber() != 0) {
            if (this.mBitmap != null) {
                // In eraser mode, each touch event is reported as a drawing point: converted back
                // to device coordinates with pressure 1023 and status 0x11, then drawn immediately
                // with the rubber width and scale 0. Any action other than down or move also
                // reports a 0x00 point at the raw view position.
                if (this.mWhiteBoardInterface.getIsRubber() > 0) {
                    //手动触发一次Down事件(橡皮)
                    FrameSizeUtil frameSize = this.mIWhiteBoardView.getFrameSizeObject();
                    DevicePoint drawPoint = new DevicePoint();
                    drawPoint.setDeviceType(frameSize.getDeviceType());
                    drawPoint.setIsHorizontal(frameSize.getIsHorizontal());
                    drawPoint.setWindowWidth(frameSize.windowWidth);
                    drawPoint.setWindowHeight(frameSize.windowHeight);
                    drawPoint.setStateValue((byte) 0x11);
                    // init places the view point in DevicePoint, and getOriginalX/Y then read it
                    // back in the device's coordinate space.
                    drawPoint.init(event.getX(), event.getY(), frameSize.windowWidth, frameSize.windowHeight);
                    this.mWhiteBoardInterface.onTouchOutPoint(
                            drawPoint.getOriginalX(),
                            drawPoint.getOriginalY(),
                            1023,
                            (byte) 0x11,
                            0);
                    this.onOutputPoint(event, this.mWhiteBoardInterface.getIsRubber(), 0);
                    //手动触发一次UP事件(橡皮)
                    if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
                        this.mWhiteBoardInterface.onTouchOutPoint(
                                event.getX(),
                                event.getY(),
                                0,
                                (byte) 0x00,
                                0
                        );
                    }
                } else {
                    //执行自适应
                    this.mScenePointAdaptor.setDeviceType(DeviceType.TOUCH);
                    this.mScenePointAdaptor.setIsPressure(false);
                    this.mScenePointAdaptor.setPenWidth(this.mWhiteBoardInterface.getPenWeight() == 0.0f
                            ? DEAFULT_PEN_WIDTH
                            : this.mWhiteBoardInterface.getPenWeight());
                    this.mScenePointAdaptor.setEndWidth((this.mWhiteBoardInterface.getPenWeight() == 0.0f
                            ? DEAFULT_PEN_WIDTH * 0.4f
                            : this.mWhiteBoardInterface.getPenWeight()) * VALUE_PEN_END_WIDTH);
                    this.mScenePointAdaptor.in(event.getX(), event.getY(), 1023, (byte) 0x11);
                    //手动触发一次Down事件(笔)
                    FrameSizeUtil frameSize = this.mIWhiteBoardView.getFrameSizeObject();
                    DevicePoint drawPoint = new DevicePoint();
                    drawPoint.setDeviceType(frameSize.getDeviceType());
                    drawPoint.setIsHorizontal(frameSize.getIsHorizontal());
                    drawPoint.setWindowWidth(frameSize.windowWidth);
                    drawPoint.setWindowHeight(frameSize.windowHeight);
                    drawPoint.setStateValue((byte) 0x11);
                    drawPoint.init(event.getX(), event.getY(), frameSize.windowWidth, frameSize.windowHeight);
                    this.mWhiteBoardInterface.onTouchOutPoint(
                            drawPoint.getOriginalX(),
                            drawPoint.getOriginalY(),
                            1023,
                            (byte) 0x11,
                            1
                    );
                    //手动触发一次UP事件
                    if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
                        this.mScenePointAdaptor.in(event.getX(), event.getY(), 0, (byte) 0x00);
                        this.mWhiteBoardInterface.onTouchOutPoint(
                            event.getX(),
                            event.getY(),
                            0,
                            (byte) 0x00,
                            1
                        );
                    }
                }
                // The event is consumed only when a bitmap exists to draw on; otherwise the method
                // falls through to false.
                return true;
            }
        } else {
            // The write-ban event carries the parent's tag, so the parent must be a View.
            this.mWhiteBoardInterface.onEvent(WhiteBoardView.BoardEvent.WRITE_BAN, ((View) this.getParent()).getTag());
        }
        return false;
    }

    /**
     * 命令方法
     *
     * @param command 命令标识符
     */
    public void command(int command) {
        //清空画布命令
        if (command == 0x0D && this.mCanvas != null) {
            // Only the committed bitmap is cleared; the temporary layer and the dirty rectangle
            // stay as they are.
            this.mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.invalidate();
        }
    }

    /**
     * 处理原始信息中包含的已经平滑后的笔迹
     *
     * @param trailsEntity 应用的绘图信息
     */
    private void dealOldPointData(TrailsEntity trailsEntity, boolean isSample) {
        // Trails without raw bytes are ignored.
        if (trailsEntity == null || trailsEntity.getData() == null) return;

        FrameSizeUtil frameSize = this.mIWhiteBoardView.getFrameSizeObject();
        this.mDrawPoint.setDeviceType(frameSize.getDeviceType());
        this.mDrawPoint.setIsHorizontal(frameSize.getIsHorizontal());
        this.mDrawPoint.setWindowWidth(frameSize.windowWidth);
        this.mDrawPoint.setWindowHeight(frameSize.windowHeight);
        this.mDrawPoint.setStateValue((byte) 0x11);
        // Transparent trails use the erase paint and all others use the pen paint.
        Paint drawPaint = trailsEntity.getColor() == Color.TRANSPARENT ? this.mErasePaint : this.mPenPaint;
        float lastX = 0;
        float lastY = 0;
        float lastW = 0;
        boolean isFirst = true;
        byte[] bytes = trailsEntity.getData();
        // Each point is a 20-byte record parsed into one reused PointEntity. The data length must
        // be a multiple of 20, because a trailing partial record makes arraycopy throw.
        byte[] point_data = new byte[20];
        PointEntity point = new PointEntity();
        int deltaTime = 0;
        int time = 0;
        for (int i = 0; i < bytes.length; i += 20) {
            System.arraycopy(bytes, i, point_data, 0, 20);
            point.initPoint(point_data);
            this.mDrawPoint.setOriginalX(point.getX());
            this.mDrawPoint.setOriginalY(point.getY());

            float x = this.mDrawPoint.getWindowX();
            float y = this.mDrawPoint.getWindowY();
            float w = point.getWidth() * frameSize.getWindowScale();
            // A single-record trail draws one dot of that point's width and stops.
            if (bytes.length == 20) {
                this.resetDirtyRect(this.mDirtyRect, x, y, w);
                drawPaint.setStrokeWidth(w);
                if (trailsEntity.getColor() != Color.TRANSPARENT) {
                    drawPaint.setColor(trailsEntity.getColor());
                }
                this.mCanvas.drawPoint(x, y, drawPaint);
                break;
            }

            // A point with no predecessor, or any point while the previous one sits exactly at (0,
            // 0), only starts the line and the dirty rectangle.
            if (lastX == 0 && lastY == 0) {
                lastX = x;
                lastY = y;
                lastW = w;
                this.resetDirtyRect(this.mDirtyRect, x, y, w);
                continue;
            }

            double cost = Math.sqrt(Math.pow((lastX - x), 2) + Math.pow((lastY - y), 2));
            // Points closer than the mean of the two widths are skipped and do not replace the
            // previous point. With widths 4 and 6 the threshold is 5, so a point 3 px away is
            // dropped and one 7 px away is drawn.
            if (cost > ((w + lastW) / 2)) {
                float avrX = (lastX + x) / 2;
                float avrY = (lastY + y) / 2;
                this.expandDirtyRect(this.mDirtyRect, avrX, avrY, lastW);
                // The first accepted segment only moves the path to the previous point. Each later
                // one adds a quadratic curve through the previous point to the midpoint, draws
                // that piece on the main canvas, then restarts at the midpoint with the new width,
                // so width changes from piece to piece.
                if (isFirst) {
                    drawPaint.setStrokeWidth(lastW);
                    drawPaint.setColor(trailsEntity.getColor());
                    this.mTmpPaths.reset();
                    this.mTmpPaths.moveTo(lastX, lastY);
                    isFirst = false;
                } else {
                    this.mTmpPaths.quadTo(lastX, lastY, avrX, avrY);
                    float deltaW = Math.abs(lastW - w);
                    if (deltaW >= 0) {
                        this.mCanvas.drawPath(this.mTmpPaths, drawPaint);
                        if (trailsEntity.getColor() != Color.TRANSPARENT) {
                            // Slower points are more opaque: speed 0 gives alpha 255 and speed 1
                            // gives alpha 191.
                            drawPaint.setAlpha((int) ((1.0f - point.getSpeed()) * 64 + 191));
                        }
                        drawPaint.setStrokeWidth(w);
                        this.mTmpPaths.reset();
                        this.mTmpPaths.moveTo(avrX, avrY);
                    } else {
                        w = lastW;
                    }
                }
                if (isSample) {
                    // Time gaps accumulate, with 10 ms used when a point has no time. Once 46 ms
                    // or more have built up, playback sleeps that long minus 12 ms per play-speed
                    // step, shows the pending piece on the temporary layer and refreshes. For
                    // example, 50 ms at speed 2 sleeps 26 ms.
                    deltaTime += point.getTime() == 0 ? 10 : point.getTime() - time;
                    if (deltaTime >= 46) {
                        try {
                            Thread.sleep(deltaTime - this.mWhiteBoardInterface.onPlaySpeed() * 12);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        deltaTime = 0;
                        this.mCanvasTmp.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        this.mCanvasTmp.drawPath(this.mTmpPaths, drawPaint);
                        this.drawView(this.mDirtyRect);
                        this.resetDirtyRect(this.mDirtyRect, x, y, w);
                    }
                }
                time = point.getTime();
                lastX = x;
                lastY = y;
                lastW = w;
            }
        }
        // Any unfinished piece is dropped, and the trail is redrawn from its point list by
        // beautifulTrails, which also clears the temporary layer and refreshes.
        if (!this.mTmpPaths.isEmpty()) {
            this.mTmpPaths.reset();
            this.beautifulTrails(trailsEntity);
        }
    }

    /**
     * 处理获取的TrailsEntity，并进行绘制
     *
     * @param trailsEntity TrailsEntity 绘制数据
     */
    private void beautifulTrails(TrailsEntity trailsEntity) {
        if (trailsEntity == null) return;
        // Trails under 1000 points are re-smoothed into a path. Larger ones are committed by
        // copying the temporary bitmap onto the main canvas as it stands.
        if (trailsEntity.getTrails().size() < CACHE_DATA_MAX_COUNT) {
            this.drawTrailsToPath(trailsEntity, false);
        } else {
            this.mCanvas.drawBitmap(this.mBitmapTmp, 0, 0, null);
        }
        this.drawCanvasAndClearTmp();
    }

    /**
     * 应用在绘图层微平滑笔迹
     *
     * @param trailsEntity TrailsEntity 绘制数据
     * @return boolean 是否曲线平滑成功
     */
    private boolean twoSmoothingTrails(TrailsEntity trailsEntity) {
        // Needs more than six points. The x/y pairs are flattened, run through
        // PenDrawAdaptor.toSpline, and each original point takes the spline pair at a proportional
        // position.
        if (trailsEntity != null) {
            //two smoothing curve
            int size = trailsEntity.getTrails().size();
            if (size > 6) {
                float[] points = new float[size * 2];
                int index = 0;
                for (PointEntity point : trailsEntity.getTrails()) {
                    points[index] = point.getX();
                    points[index + 1] = point.getY();
                    index += 2;
                }
                float[] paths = PenDrawAdaptor.toSpline(points);
                if (paths != null && paths.length > 0) {
                    float runDeviation = paths.length / (float) index;
                    for (int i = 0; i < size; i++) {
                        // Positions are rounded to an even index so they always address an x
                        // value. For example, with 10 points (index 20) and a 60-value spline the
                        // ratio is 3, so point 3 maps to (int) 18.5 = 18 and reads paths[18] and
                        // paths[19]. The last point is always pinned to the final pair.
                        int position = (int) (i * 2 * runDeviation + 0.5);
                        if (position % 2 != 0) {
                            position += 1;
                        }
                        if (position >= paths.length - 2 || i == size - 1) {
                            position = paths.length - 2;
                        }
                        PointEntity point = trailsEntity.getTrails().get(i);
                        point.setX(paths[position]);
                        point.setY(paths[position + 1]);
                    }
                    return true;
                }
            }

        }
        // Reached for null trails, six or fewer points, or an empty spline.
        return false;
    }

    /**
     * 应用在绘图层平滑笔迹
     *
     * @param trailsEntity TrailsEntity 绘制数据
     * @param isRefresh    boolean 当前未使用
     */
    public void drawTrailsToPath(TrailsEntity trailsEntity, boolean isRefresh) {
        if (trailsEntity == null || trailsEntity.getTrails().size() <= 0) {
            return;
        }

        // A single-point trail adds nothing to the path.
        Paint drawPaint = trailsEntity.getColor() == Color.TRANSPARENT ? this.mErasePaint : this.mPathPaint;
        if (trailsEntity.getTrails().size() > 1) {
            FrameSizeUtil frameSize = this.mIWhiteBoardView.getFrameSizeObject();
            this.mDrawPoint.setDeviceType(frameSize.getDeviceType());
            this.mDrawPoint.setIsHorizontal(frameSize.getIsHorizontal());
            this.mDrawPoint.setWindowWidth(frameSize.windowWidth);
            this.mDrawPoint.setWindowHeight(frameSize.windowHeight);
            //转换真实坐标
            float[] points = new float[trailsEntity.getTrails().size() * 3];
            for (int i = 0; i < trailsEntity.getTrails().size(); i++) {
                PointEntity point = trailsEntity.getTrails().get(i);
                drawPaint.setColor(trailsEntity.getColor());
                this.mDrawPoint.setOriginalX(point.getX());
                this.mDrawPoint.setOriginalY(point.getY());
                points[i * 3] = this.mDrawPoint.getWindowX();
                points[i * 3 + 1] = this.mDrawPoint.getWindowY();
                points[i * 3 + 2] = this.mDrawPoint.getWindowPenWidth(point.getWidth());
            }

            float[] paths = this.mScenePointAdaptor.toPath(points);
            if (paths != null) {
                // The result is read as triples. The first one moves the path. Where the current
                // and next widths are positive, two following triples form a cubic curve (skipping
                // both) and one forms a quadratic (skipping it). Otherwise the curve runs to the
                // midpoint with the next triple, or as a line to the final point. For example,
                // four positive triples give moveTo and then one cubicTo over triples 1–3.
                for (int i = 0; i < paths.length; i += 3) {
                    if (i == 0) {
                        this.mTmpPaths.moveTo(paths[i], paths[i + 1]);
                    } else {
                        if (i + 3 < paths.length && paths[i + 2] > 0) {
                            //后续控制点可用时使用三次曲线，并跳过已用的控制点
                            if (i + 6 < paths.length && paths[i + 5] > 0) {
                                this.mTmpPaths.cubicTo(paths[i], paths[i + 1], paths[i + 3], paths[i + 4], paths[i + 6], paths[i + 7]);
                                i += 6;
                            } else {
                                this.mTmpPaths.quadTo(paths[i], paths[i + 1], paths[i + 3], paths[i + 4]);
                                i += 3;
                            }
                        } else {
                            if (i < paths.length - 3) {
                                this.mTmpPaths.quadTo(paths[i], paths[i + 1], (paths[i] + paths[i + 3]) / 2
                                        , (paths[i + 1] + paths[i + 4]) / 2);
                            } else {
                                this.mTmpPaths.lineTo(paths[i], paths[i + 1]);
                            }
                        }
                    }
                }
            }
        }

        // The path is filled onto the main canvas and reset, so dispatchDraw never shows it
        // afterwards.
        if (!this.mTmpPaths.isEmpty()) {
            this.mCanvas.drawPath(this.mTmpPaths, drawPaint);
            this.mTmpPaths.reset();
        }
    }

    /**
     * 重置脏区域
     *
     * @param dirtyRect 脏区域
     * @param x         绘图X轴
     * @param y         绘图Y轴
     * @param w         绘图线宽
     */
    private void resetDirtyRect(RectF dirtyRect, float x, float y, float w) {
        // Builds a square of half-side w around the point, with edges truncated to whole pixels: x
        // 10.7 with w 3 gives left 7 and right 13.
        dirtyRect.left = (int) (x - w);
        dirtyRect.right = (int) (x + w);
        dirtyRect.top = (int) (y - w);
        dirtyRect.bottom = (int) (y + w);
    }

    /**
     * 扩张脏区域
     *
     * @param dirtyRect 脏区域
     * @param x         绘图X轴
     * @param y         绘图Y轴
     * @param w         绘图线宽
     */
    private void expandDirtyRect(RectF dirtyRect, float x, float y, float w) {
        // Each axis grows on at most one side per call, with a 1-pixel margin. For example, a
        // rectangle spanning 10–30 grows its right edge to 39 for x 35 and w 3.
        if ((x - w) < dirtyRect.left) {
            dirtyRect.left = x - w - 1;
        } else if ((x + w) > dirtyRect.right) {
            dirtyRect.right = x + w + 1;
        }
        if ((y - w) < dirtyRect.top) {
            dirtyRect.top = y - w - 1;
        } else if ((y + w) > dirtyRect.bottom) {
            dirtyRect.bottom = y + w + 1;
        }
    }

    /**
     * Returns 0 for an empty ident or an unknown device.
     */
    private float getLastValue(HashMap<String, Float> data, String id) {
        if (!TextUtils.isEmpty(id) && data.containsKey(id)) {
            return data.get(id);
        }
        return 0;
    }

    private void setLastValue(String id, float x, float y, float w) {
        // Nothing is stored for an empty ident.
        if (!TextUtils.isEmpty(id)) {
            this.mLastX.put(id, x);
            this.mLastY.put(id, y);
            this.mLastW.put(id, w);
        }
    }

    private void clearLastValue() {
        this.mLastX.clear();
        this.mLastY.clear();
        this.mLastW.clear();
    }

    /**
     * 直线格式判定，接近直线的笔迹会被拉直
     *
     * @param entity 绘图数据
     * @return 点数是否足够进行判定
     */
    private boolean isLine(TrailsEntity entity) {
        // Only trails of at least 100 points are judged. Each interior point is projected onto the
        // start–end line along the dominant axis, and the mean offset is compared with a threshold
        // built from mean width, point count and the line's slope.
        List<PointEntity> traines = entity.getTrails();
        if (traines.size() >= 100) {
            int lineSize = traines.size() - 2;
            float startX = traines.get(0).getX();
            float startY = traines.get(0).getY();
            float endX = traines.get(traines.size() - 1).getX();
            float endY = traines.get(traines.size() - 1).getY();
            float deltaX = Math.abs(endX - startX);
            float deltaY = Math.abs(endY - startY);
            double modulusLine = Math.min(deltaX, deltaY) / Math.max(deltaX, deltaY);
            // Near-axis lines, with a min/max extent ratio below 0.3, get 0.3 added so the
            // threshold does not shrink toward zero.
            if (modulusLine < 0.3f) {
                modulusLine += 0.3f;
            }
            float sumX = 0;
            float sumY = 0;
            float[] point = new float[lineSize * 2];
            double deltaW = 1000;
            double deltaH = 1000;
            for (int i = 1; i < traines.size() - 1; i++) {
                float x = traines.get(i).getX();
                float y = traines.get(i).getY();
                if (deltaX >= deltaY) {
                    y = endY - (endX - x) * (endY - startY) / (endX - startX);
                    deltaH = Math.sqrt(Math.pow(y - traines.get(i).getY(), 2));
                } else {
                    x = endX - (endY - y) * (endX - startX) / (endY - startY);
                    deltaW = Math.sqrt(Math.pow(x - traines.get(i).getX(), 2));
                }
                point[(i - 1) * 2] = x;
                point[(i - 1) * 2 + 1] = y;
                sumX += Math.min(deltaW, deltaH);
                sumY += traines.get(i).getWidth();
            }
            // The threshold is meanWidth × (1 + 4.3 × speed / 200) × ratio. For example, 200
            // points give speed 106.4 and a factor of 3.29; with mean width 2 and ratio 0.5 the
            // threshold is 3.29.
            float speed = Math.min(traines.size() / 1.88f, 200f);
            double pointSSUM = sumX / lineSize;
            float pointWSUM = sumY / lineSize;
            double penPoint = pointWSUM + pointWSUM * 4.3f * (speed / 200f);
            if (pointSSUM <= penPoint * modulusLine) {
                for (int i = 1; i < traines.size() - 1; i++) {
                    PointEntity pointEntity = traines.get(i);
                    pointEntity.setX(point[(i - 1) * 2]);
                    pointEntity.setY(point[(i - 1) * 2 + 1]);
                }
            }
            // Returns true for any trail long enough to judge, whether or not its points were
            // snapped.
            return true;
        }
        return false;
    }


    /**
     * One runnable instance is reused. Each post overwrites its fields, so every queued run shows
     * the latest coordinates.
     */
    private class RefreshPenViewRunnable implements Runnable {

        float x, y;
        boolean show;

        @Override
        public void run() {
            PenDrawView.this.refreshPenView(this.x, this.y, this.show);
        }

    }

    private RefreshPenViewRunnable mRefreshPenViewRunnable = new RefreshPenViewRunnable();

    private void postRefreshPenView(float x, float y, boolean show) {
        // View changes from other threads are posted to the UI thread; on the UI thread they apply
        // immediately.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.mRefreshPenViewRunnable.x = x;
            this.mRefreshPenViewRunnable.y = y;
            this.mRefreshPenViewRunnable.show = show;
            this.post(this.mRefreshPenViewRunnable);
        } else {
            this.refreshPenView(x, y, show);
        }
    }

    private void refreshPenView(float x, float y, boolean show) {
        if (show) {
            // The tag guards against adding the icon twice.
            if (this.mPenView.getTag() == null) {
                this.mPenView.setTag(true);
                this.addView(this.mPenView);
            }
            double delta = Math.sqrt(Math.pow((this.mPenView.getX() - x), 2) + Math.pow(((this.mPenView.getY() + 30) - y), 2));
            // Moves of 2 px or less are ignored. The icon sits 30 px above the point, so its
            // 30-px-high bottom edge touches the point.
            if (delta <= 2) {
                return;
            }
            this.mPenView.setX(x);
            this.mPenView.setY(y - 30);
        } else if (this.mPenView.getTag() != null) {
            this.removeView(this.mPenView);
            this.mPenView.setTag(null);
        }
    }

    private void refreshRubberView(float x, float y, boolean show, float w) {
        // With the prompt disabled, the circle is neither added, moved nor removed.
        if (!this.isShowRubberPrompt){
            return;
        }
        // The radius is fixed when the circle is first attached. It is centered on the point by
        // offsetting half the width, and it is removed when show is false or the width is 0.
        if (w > 0 && show) {
            if (this.mRubberView.getTag() == null) {
                this.mRubberView.setTag(true);
                this.mRubberView.setRadius(w / 2);
                this.addView(this.mRubberView);
            }
            this.mRubberView.setX(x - w / 2);
            this.mRubberView.setY(y - w / 2);
        } else if (this.mRubberView.getTag() != null) {
            this.removeView(this.mRubberView);
            this.mRubberView.setTag(null);
        }
    }

    /**
     * @param deviceType  设备类型
     * @param x           X 轴原始值
     * @param y           Y 轴原始值
     * @param pressure    压力值
     * @param status      当前绘图状态
     * @param detail      绘图点详情
     * @param millis      距离上一个点的时间间隔
     */
    public void drawDevicePoint(DeviceType deviceType, int x, int y, int pressure, byte status, boolean detail, int millis) {
        // Always takes the adaptor path, because isSample is false.
        this.drawDevicePoint(deviceType, x, y, pressure, status, detail, false, millis);
    }

    /**
     * @param deviceType      设备类型
     * @param x               X 轴原始值
     * @param y               Y 轴原始值
     * @param pressure        压力值
     * @param status          当前绘图状态
     * @param detail          是否是A4点阵
     */
    public void drawDevicePointLattice(DeviceType deviceType, float x, float y, int pressure, byte status, boolean detail) {
        // Always takes the adaptor path, with the sixth argument passed on as the A4 flag.
        this.drawDevicePointLattice(deviceType, x, y, pressure, status, detail, false);
    }
}
