/*
 * Draws one bitmap at a movable position and, in edit mode, lets the user drag it, pinch-zoom it
 * and double-tap to fit it back into the limit area; rotation and the crop or fit modes also
 * resize and re-place it. The drawn corner is always the base point (mX, mY) plus a zoom centering
 * offset (mOffsetX, mOffsetY), while mStartX/mStartY hold the anchor a drag starts from. The first
 * bitmap is kept as encoded bytes so resetImage can rebuild a sharp copy at the current size and
 * rotation after repeated resampling. Edits set isChange, and sendPhotoChange reports them once to
 * the listener.
 */
package cn.renrador.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.renrador.utils.BitmapUtil;
import cn.renrador.views.view.IRecordView;

/***
 * 插入图片控件
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class PhotoView extends View implements IRecordView {
    public static final String TAG = PhotoView.class.getSimpleName();
    /**
     * zoomImage(float) rejects any pinch that would make either side smaller than this many
     * pixels.
     */
    private final static int VALUE_MINI_WIDTH = 200;//最小宽度
    public final static int VALUE_BORDER_WIDTH = 6;//边框宽度
    /**
     * Inset of the edit frame from the image edge, and the stroke width of its two diagonals.
     */
    public final static int VALUE_MASK_WIDTH = 2;//边框宽度
    public final static int VALUE_BORDER_COLOR = 0xff9ac925;//边框颜色

    private float mStartX = 0;//初始X位置
    private float mStartY = 0;//初始Y位置
    private float mDownX;//按下触摸的 X坐标
    private float mDownY;//按下触摸的 Y坐标
    /**
     * Base position: moveImage sets it to the drag anchor plus the finger's travel, and scale-type
     * changes recompute it.
     */
    private float mX;//拖动前具体所在的x点
    private float mY;//拖动前具体所在的y点
    private float mUpX;//最后抬起X位置
    private float mUpY;//最后抬起Y位置
    /**
     * Shift that keeps a pinch-zoomed image centred where it was; added to mX when drawing, and
     * folded into mX when a new drag starts after a pinch.
     */
    private float mOffsetX = 0;//偏移量
    private float mOffsetY = 0;//偏移量
    /**
     * Set by every move, zoom and rotation, and cleared when sendPhotoChange notifies the
     * listener.
     */
    private boolean isChange;//裁剪中心是否变化
    /**
     * A value of -1 means no pinch is in progress; a positive value is the finger distance when
     * the second finger landed.
     */
    private float mStartDis = -1;//缩放手指初始距离
    private int mStartWidth;//缩放图片初始宽度
    private int mStartHeight;//缩放图片初始高度
    private Paint mPaint = new Paint();
    private Rect mRect = new Rect();

    private OnPhotoChangeListener mOnPhotoChangeListener;//图片编辑放大缩小监听
    private ImageView.ScaleType mScaleType;//剪裁位置
    private Bitmap mBitmap;//图片
    /**
     * Encoded copy of the bitmap passed to the constructor; stays null if encoding ran out of
     * memory, and then resetImage does nothing.
     */
    private byte[] mBitmapData;//缓存数据
    private int mLimitHeight;//限制高度
    private int mLimitWidth;//限制宽度

    /**
     * Degrees re-applied when rebuilding from mBitmapData, since those bytes hold the unrotated
     * image.
     */
    private int mRotate;//图片旋转角度
    private boolean isEdit = false;//是否在编辑中
    /**
     * Number of fingers down, used to tell when a pinch has ended.
     */
    private int mDownPointNum = 0;//down的手指计数

    //最后操作时间
    private long mLastUpTime;

    //初始化图形控件
    public PhotoView(Context context, Bitmap bitmap) {
        super(context);
        setTag(TAG);
        mBitmap = bitmap;

        try {
            // Catching the out-of-memory error keeps the view usable with the given bitmap, only
            // without the ability to rebuild it.
            mBitmapData = BitmapUtil.bitmap2Bytes(mBitmap, 100);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        mPaint.setColor(VALUE_BORDER_COLOR);
        mPaint.setStrokeWidth(VALUE_BORDER_WIDTH);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    //按CENTER_CROP方式缩放图片填满限制区域, 超出部分被裁剪
    private void changeCenterCrop() {
        // The old position is kept so the final check can tell whether anything moved as well as
        // whether the size changed.
        float startX = mX;
        float startY = mY;
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        int newWidth;
        int newHeight;

        //重置偏移
        mX = 0;
        mStartX = 0;
        mOffsetX = mX;
        mY = 0;
        mStartY = 0;
        mOffsetY = mY;

        // For a tall image the width is filled first. Example: a 400x800 bitmap in a 600x600 limit
        // becomes 600x1200 with mY = (600 - 1200) / 2 = -300, so the top and bottom are cut
        // equally.
        if (height > width) {//裁剪上下
            newWidth = mLimitWidth;
            newHeight = (int) (newWidth * ((float) height / width));
            // The scaled height can still be shorter than a tall limit: a 400x500 bitmap in a
            // 300x600 limit gives 300x375, so it is rescaled to 480x600 and mX = (300 - 480) / 2 =
            // -90, cutting the sides instead.
            if (newHeight < mLimitHeight) {
                int scaledWidth = (int) (newWidth * ((float) mLimitHeight / newHeight));
                mStartX = (mLimitWidth - scaledWidth) / 2;
                mX = mStartX;
                newWidth = scaledWidth;
                newHeight = mLimitHeight;
            } else {
                mStartY = (mLimitHeight - newHeight) / 2;
                mY = mStartY;
            }

        } else {//裁剪左右
            newHeight = mLimitHeight;
            newWidth = (int) (newHeight * ((float) width / height));
            if (newWidth < mLimitWidth) {
                int scaledHeight = (int) (newHeight * ((float) mLimitWidth / newWidth));
                // newHeight equals mLimitHeight here, so this centres the overflow vertically,
                // like the branch above does horizontally.
                mStartY = (newHeight - scaledHeight) / 2;
                mY = mStartY;
                newHeight = scaledHeight;
                newWidth = mLimitWidth;
            } else {
                mStartX = (mLimitWidth - newWidth) / 2;
                mX = mStartX;
            }
        }

        //比例发生改变重新加载
        if (width != newWidth || height != newHeight || startX != mX || startY != mY) {
            zoomImage(newWidth, newHeight);
            // zoomImage resamples the current, possibly already shrunk bitmap; when it grew on
            // both axes, resetImage rebuilds it from the stored bytes at the new size.
            if (newHeight > height && newWidth > width) {//放大变模糊了 重新从源位图缩放
                resetImage();
            }
        }
    }

    //按FIT_CENTER方式缩放图片 不进行裁剪 上下或左右留空白
    private void changeFitCenter() {
        float startX = mX;
        float startY = mY;
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        int newWidth = mLimitWidth;
        int newHeight = mLimitHeight;

        //重置偏移
        mX = 0;
        mStartX = 0;
        mOffsetX = mX;
        mY = 0;
        mStartY = 0;
        mOffsetY = mY;

        // The limit's orientation picks the filled axis. If the scaled other side does not fit,
        // the other axis is filled instead, so the aspect ratio is kept.
        if (mLimitHeight > mLimitWidth) {//宽度填满 上下留空白
            // Example: an 800x400 bitmap in a 300x600 limit scales to 300x150, which fits, so it
            // is placed at mY = (600 - 150) / 2 = 225.
            int scaledHeight = (int) (height * ((float) mLimitWidth / width));
            if (scaledHeight <= mLimitHeight) {
                mStartY = (mLimitHeight - scaledHeight) / 2;
                mY = mStartY;
                newHeight = scaledHeight;
            } else {
                // The scaled height overflowed, so the height is filled instead and the narrower
                // width is centred horizontally.
                newWidth = (int) (width * ((float) mLimitHeight / height));
                mStartX = (mLimitWidth - newWidth) / 2;
                mX = mStartX;
            }

        } else {//高度填满 左右留空白
            // Same choice with the axes swapped: fill the height, and fall back to filling the
            // width when the scaled width would overflow the limit.
            int scaledWidth = (int) (width * ((float) mLimitHeight / height));
            if (scaledWidth <= mLimitWidth) {
                mStartX = (mLimitWidth - scaledWidth) / 2;
                mX = mStartX;
                newWidth = scaledWidth;
            } else {
                newHeight = (int) (height * ((float) mLimitWidth / width));
                mStartY = (mLimitHeight - newHeight) / 2;
                mY = mStartY;
            }
        }

        //比例发生改变重新加载
        if (width != newWidth || height != newHeight || startX != mX || startY != mY) {
            zoomImage(newWidth, newHeight);
            if (newHeight > height && newWidth > width) {//放大变模糊了 重新从源位图缩放
                resetImage();
            }
        }
    }

    //两点间距离
    private float distance(MotionEvent event) {
        // Reads pointers 0 and 1, so it is only called while at least two fingers are down.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    //获取原始图片
    private Bitmap getOriginImage() {
        // Decodes a fresh full-size bitmap from the stored bytes; returns null when there are no
        // bytes or decoding fails.
        Bitmap bitmap = null;
        if (mBitmapData != null) {
            bitmap = BitmapFactory.decodeByteArray(mBitmapData, 0, mBitmapData.length);
        }
        return bitmap;
    }

    //从原始数据按当前大小和旋转角度重新生成图片
    private void resetImage() {
        Bitmap bitmap = null;
        if (mBitmapData != null) {
            bitmap = BitmapFactory.decodeByteArray(mBitmapData, 0, mBitmapData.length);
            if (bitmap != null) {
                // The size is read from the current bitmap before it is recycled, so the rebuilt
                // copy keeps the zoomed dimensions.
                int newWidth = mBitmap.getWidth();
                int newHeight = mBitmap.getHeight();
                if (!mBitmap.isRecycled()) mBitmap.recycle();
                // Rotation is applied before scaling so the target width and height match the
                // already rotated on-screen bitmap.
                if (mRotate > 0) bitmap = BitmapUtil.rotateBitmapByDegree(bitmap, mRotate);
                mBitmap = BitmapUtil.zoomBitmap(bitmap, newWidth, newHeight);
            }
        }
    }

    //有改变就发送出去 放大缩小 平移 旋转
    private void sendPhotoChange() {
        if (isChange && mOnPhotoChangeListener != null) {
            // The flag is cleared before the callback, so a batch of edits is reported once.
            isChange = false;
            mOnPhotoChangeListener.change(this);
        }
    }

    /**
     * 获取Bitmap
     *
     * @return
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getImageWidth() {
        if (mBitmap != null) return mBitmap.getWidth();
        return 0;
    }

    public int getImageHeight() {
        if (mBitmap != null) return mBitmap.getHeight();
        return 0;
    }

    /**
     * 获取图片旋转角度
     *
     * @return
     */
    public int getRotate() {
        return mRotate;
    }

    /**
     * 获取开始X
     *
     * @return
     */
    public float getStartX() {
        // Returns the drawn left edge, base position plus zoom offset, the same value onDraw uses.
        return mX + mOffsetX;
    }

    /***
     * 获取开始Y
     *
     * @return
     */
    public float getStartY() {
        return mY + mOffsetY;
    }

    //平移图片
    public void moveImage(float x, float y) {
        // Travel is measured from the down point and added to mStartX, not to mX, so repeated move
        // events do not accumulate.
        float offsetX = x - mDownX;
        float offsetY = y - mDownY;

        if (offsetX != 0 || offsetY != 0) {
            mX = mStartX + offsetX;
            mY = mStartY + offsetY;
            isChange = true;
            invalidate();
        }
    }

    //绘制图片, 编辑状态下绘制编辑框
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }


        // The bitmap is drawn at its own pixel size; all scaling is done by resampling it
        // beforehand.
        float x = mX + mOffsetX;
        float y = mY + mOffsetY;
        canvas.drawBitmap(mBitmap, x, y, null);
        if (isEdit) {
            // The edit overlay is a translucent fill, then an opaque border, then two diagonals,
            // all inside the image inset by VALUE_MASK_WIDTH.
            int startX = (int) x + VALUE_MASK_WIDTH;
            int startY = (int) y + VALUE_MASK_WIDTH;
            int endX = (int) x + mBitmap.getWidth() - VALUE_MASK_WIDTH;
            int endY = (int) y + mBitmap.getHeight() - VALUE_MASK_WIDTH;
            mRect.set(startX, startY, endX, endY);
            // The stroke width is set on every draw because the diagonals leave the paint at
            // VALUE_MASK_WIDTH.
            mPaint.setStrokeWidth(VALUE_BORDER_WIDTH);
            mPaint.setAlpha(55);//设置成半透明
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(mRect, mPaint);
            mPaint.setAlpha(255);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(mRect, mPaint);

            mPaint.setStrokeWidth(VALUE_MASK_WIDTH);
            canvas.drawLine(startX, startY, endX, endY, mPaint);
            canvas.drawLine(endX, startY, startX, endY, mPaint);
        }

    }

    /**
     * 录制时按缩放比例以及偏移量绘制图片
     */
    @Override
    public void onRecordDraw(Canvas canvas, float widthScale) {
        if (mBitmap != null && widthScale > 0) {

            // The destination is the on-screen rectangle multiplied by widthScale, with 0.5 added
            // before truncation to round to the nearest pixel.
            Rect dstRect = new Rect((int) ((mX + mOffsetX) * widthScale + 0.5), (int) ((mY + mOffsetY) * widthScale + 0.5), (int) ((mX + mOffsetX + mBitmap.getWidth()) * widthScale + 0.5), (int) ((mY + mOffsetY + mBitmap.getHeight()) * widthScale + 0.5));
            // Bitmap pixels map one to one onto view pixels, so a part hidden outside the view can
            // be cut from the source by its pixel overflow.
            Rect srcRect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());//裁剪源

            // Example: an image drawn at x = -30 skips its first 30 source columns and the
            // destination starts at 0.
            if (mX + mOffsetX < 0) {//图片x是负值 左边被遮住
                int left = (int) Math.abs(mX + mOffsetX);
                srcRect.left = left;
                dstRect.left = 0;
            }

            if (mY + mOffsetY < 0) {//图片y是负值 上面被遮住
                int top = (int) Math.abs(mY + mOffsetY);
                srcRect.top = top;
                dstRect.top = 0;
            }

            // Example: a 600-wide view with a 600-wide image at x = 100 overflows by 100, so the
            // source ends at column 500 and the destination right edge moves in by 100 *
            // widthScale.
            if (mX + mOffsetX + mBitmap.getWidth() > getWidth()) {//图片超出右边界 右边被遮住
                float left = mX + mOffsetX + mBitmap.getWidth() - getWidth();
                int right = mBitmap.getWidth() - (int) (left + 0.5);
                srcRect.right = right;
                dstRect.right = (dstRect.right - (int) (left * widthScale + 0.5));
            }

            if (mY + mOffsetY + mBitmap.getHeight() > getHeight()) {//图片超出下边界 下面被遮住
                float top = mY + mOffsetY + mBitmap.getHeight() - getHeight();
                int bottom = mBitmap.getHeight() - (int) (top + 0.5);
                srcRect.bottom = bottom;
                dstRect.bottom = (dstRect.bottom - (int) (top * widthScale + 0.5));
            }
            canvas.drawBitmap(mBitmap, srcRect, dstRect, null);
        }
    }

    /***
     * 编辑状态下处理平移、缩放和双击
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //只在编辑状态响应事件
        if (!isEdit) return false;

        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();

        //在图片区域内 开始
        if (action == MotionEvent.ACTION_DOWN && (x < mX + mOffsetX || y < mY + mOffsetY || x > mX + mOffsetX + getImageWidth() || y > mY + mOffsetY + getImageHeight())) {
            return false;
        }

        switch (action) {
            //按下
            case MotionEvent.ACTION_DOWN: {
                mDownX = x;
                mDownY = y;
                mDownPointNum = 1;
                // A new gesture clears any pinch left from the previous one.
                mStartDis = -1;
                break;
            }

            //有手指放上
            case MotionEvent.ACTION_POINTER_DOWN: {
                mDownPointNum++;
                // Only the first extra finger fixes the pinch baseline, so a third finger does not
                // restart the zoom.
                if (mStartDis < 0) {//记录距离,和初始宽高 便于缩放
                    mStartDis = distance(event);
                    mStartWidth = this.getImageWidth();
                    mStartHeight = this.getImageHeight();
                }
                break;
            }

            //有手指离开
            case MotionEvent.ACTION_POINTER_UP: {
                mDownPointNum--;
                // With fewer than two fingers the pinch ends; -1 in mDownX/mDownY tells
                // ACTION_MOVE to restart dragging from the remaining finger, and resetImage
                // rebuilds a sharp bitmap at the zoomed size.
                if (mDownPointNum < 2) {//缩放结束 从源图重新生成
                    mStartDis = -1;
                    mDownX = -1;
                    mDownY = -1;
                    resetImage();
                }
                break;
            }

            //全部离开
            case MotionEvent.ACTION_UP: {
                // The current position becomes the anchor for the next drag.
                mStartX = mX;
                mStartY = mY;
                mDownPointNum = 0;

                //双击恢复默认
                long time = System.currentTimeMillis();
                // A second lift within 1000 ms and 20 px of the previous one counts as a double
                // tap and refits the image to the limit area.
                if (time - mLastUpTime < 1000 && Math.abs(x - mUpX) < 20 && Math.abs(y - mUpY) < 20) {
                    setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                mLastUpTime = time;
                mUpX = x;
                mUpY = y;

                sendPhotoChange();
                break;
            }

            //滑动
            case MotionEvent.ACTION_MOVE: {
                if (mStartDis > 0) {//缩放
                    float offset = distance(event);
                    // The ratio is taken against the distance at pinch start; changes of 1 px or
                    // less are ignored to avoid resampling on jitter.
                    if (Math.abs(offset - mStartDis) > 1) {
                        zoomImage(offset / mStartDis);
                    }

                } else {//平移
                    if (mDownX == -1 && mDownY == -1) {//旧的已经松开 新的触屏重新开始
                        mDownX = x;
                        mDownY = y;
                        // The zoom offset is folded into the base point so the image stays where
                        // it is drawn while the new drag anchors from there.
                        mStartX = mX += mOffsetX;
                        mStartY = mY += mOffsetY;
                        mOffsetX = 0;
                        mOffsetY = 0;
                    }
                    moveImage(x, y);
                }
                break;
            }
        }
        return true;
    }

    /**
     * 释放图片
     */
    public void release() {
        // Clearing the bytes as well means the image can no longer be rebuilt after release.
        mBitmapData = null;
        releaseBitmap();
    }

    /**
     * 释放Bitmap
     */
    public void releaseBitmap() {
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * 旋转
     */
    public void rotate(int degrees) {
        // Rotating swaps or changes the bounds, so the old size is needed to keep the centre in
        // place.
        int startWidth = mBitmap.getWidth();
        int startHeight = mBitmap.getHeight();
        mBitmap = BitmapUtil.rotateBitmapByDegree(mBitmap, degrees);
        int endWidth = mBitmap.getWidth();
        int endHeight = mBitmap.getHeight();
        // Example: a 600x400 bitmap turned 90 degrees becomes 400x600, so x moves right by 100 and
        // y up by 100, keeping the centre.
        mX = mStartX + (startWidth - endWidth) / 2;
        mY = mStartY + (startHeight - endHeight) / 2;
        mStartX = mX;
        mStartY = mY;
        isChange = true;
        sendPhotoChange();
        invalidate();

    }

    /**
     * 旋转90度
     */
    public void rotate90() {
        mRotate = mRotate + 90;
        // Keeps the stored angle at 0, 90, 180 or 270: 270 + 90 wraps to 0.
        if (mRotate >= 360) mRotate = 0;
        rotate(90);
    }

    /**
     * 初始化图片数据
     */
    public void setImageSize(int startX, int startY, int imageWidth, int imageHeight, int limitWidth, int limitHeight) {
        //载入新图片属性还原
        mX = startX;
        mY = startY;
        mStartX = startX;
        mStartY = startY;
        mLimitWidth = limitWidth;
        mLimitHeight = limitHeight;
        // Resizes the current bitmap to the given size; the limits are stored for later crop or
        // fit calculations.
        mBitmap = BitmapUtil.zoomBitmap(mBitmap, imageWidth, imageHeight);//初始
        invalidate();
    }

    /***
     * 设置是否在编辑状态
     *
     * @param isEdit
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        invalidate();
    }

    /**
     * 设置限制大小
     */
    public void setLimitSize(int limitWidth, int limitHeight) {
        mLimitWidth = limitWidth;
        mLimitHeight = limitHeight;
    }

    /**
     * 设置放大缩小监听
     */
    public void setOnPhotoChangeListener(OnPhotoChangeListener onPhotoChangeListener) {
        this.mOnPhotoChangeListener = onPhotoChangeListener;
    }

    /**
     * 设置图片旋转角度
     *
     * @param rotate
     */
    public void setRotate(int rotate) {
        // Asking for the angle already stored returns without rotating the bitmap again.
        if (mRotate == rotate){
            return;
        }
        this.mRotate = rotate;
        mBitmap = BitmapUtil.rotateBitmapByDegree(mBitmap, mRotate);
    }

    /**
     * 设置图片剪裁方式
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        // The starting size and position are kept so the listener is notified only when the chosen
        // mode actually changed something.
        float startX = mX;
        float startY = mY;
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        if (mScaleType == ImageView.ScaleType.CENTER_CROP) {
            changeCenterCrop();

        } else {
            changeFitCenter();
        }

        //有改变发送出去
        if (width != mBitmap.getWidth() || height != mBitmap.getHeight() || startX != mX || startY != mY) {
            sendPhotoChange();
        }
    }

    /**
     * 缩放大小
     *
     * @param radio
     */
    public void zoomImage(float radio) {
        // Sizes come from the pinch-start dimensions, so ratios do not compound over successive
        // move events.
        int newWidth = (int) (mStartWidth * radio);
        int newHeight = (int) (mStartHeight * radio);
        // A result larger than 1.2 times the view, or under VALUE_MINI_WIDTH on either side,
        // leaves the size unchanged. Example: a 400x300 start at ratio 0.6 gives 240x180, and 180
        // < 200 is rejected.
        if (newWidth > getWidth() * 1.2 || newHeight > getHeight() * 1.2 || newWidth < VALUE_MINI_WIDTH || newHeight < VALUE_MINI_WIDTH) {
            isChange = true;
        }else {
            // Half the size change becomes the offset so the image grows or shrinks around its
            // centre; 400 wide at ratio 1.2 gives 480 and an offset of -40.
            mOffsetX = (mStartWidth - newWidth) / 2F;
            mOffsetY = (mStartHeight - newHeight) / 2F;
            zoomImage(newWidth, newHeight);
        }
    }

    /**
     * 缩放大小
     *
     * @param width
     * @param height
     */
    public void zoomImage(int width, int height) {
        // Each call resamples the current bitmap, so detail lost by shrinking stays lost until
        // resetImage rebuilds it from the stored bytes.
        mBitmap = BitmapUtil.zoomBitmap(mBitmap, width, height);//加载缩放图片
        isChange = true;
        invalidate();
    }

    //图片编辑放大缩小监听
    public interface OnPhotoChangeListener {
        /**
         * 改变监听
         */
        void change(PhotoView photoView);
    }

}
