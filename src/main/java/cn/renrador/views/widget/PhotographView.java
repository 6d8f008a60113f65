/*
 * Stacks a camera preview surface and a focus frame in a centred layout. A tap focuses the camera
 * at the touch point and moves the frame there, and autofocus results are passed on to the frame.
 * photograph hands this view to the surface view as preview callback; each frame delivered to
 * onPreviewFrame is converted from NV21 to JPEG, decoded and rotated on a background task, then
 * given to the listener on the UI thread.
 */
package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.renrador.utils.BitmapUtil;

import java.io.ByteArrayOutputStream;

/**
 * 拍照控件
 * 使用RelativeLayout作为摄像预览与对焦框的容器
 *
 */
public class PhotographView extends RelativeLayout implements Camera.PreviewCallback, Camera.AutoFocusCallback {
    public static final String TAG = PhotographView.class.getSimpleName();
    private CameraSurfaceView mCameraSurfaceView;
    private CameraFocusView mCameraFocusView;
    private OnPhotographListener onPhotographListener;

    /**
     * 拍照监听
     */
    public interface OnPhotographListener {
        /**
         * 拍照完成
         *
         * @param image
         */
        void onPhotographComplete(Bitmap image);
    }

    public PhotographView(Context context) {
        super(context);

        mCameraSurfaceView = new CameraSurfaceView(context);
        mCameraSurfaceView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCameraSurfaceView.setOnAutoFocusCallback(this);

        mCameraFocusView = new CameraFocusView(context);
        // The frame is a square twice the focus range wide, so offsetting it by the range centres
        // it on a point.
        mCameraFocusView.setFocusSize(mCameraSurfaceView.getFocusRange() * 2, mCameraSurfaceView.getFocusRange() * 2);
        setGravity(Gravity.CENTER);

        this.addView(mCameraSurfaceView);
        this.addView(mCameraFocusView);

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mCameraSurfaceView != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // The frame moves only when the surface view accepts the focus request.
                        if (mCameraSurfaceView.touchFocus(x, y)) {
                            mCameraFocusView.setFocusOffset(x - mCameraSurfaceView.getFocusRange(), y - mCameraSurfaceView.getFocusRange());
                        }
                    }
                    // Every touch is consumed while the preview exists, even though only ACTION_UP
                    // acts.
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * 销毁组件
     */
    public void dispose() {
        this.removeAllViews();
    }

    /**
     * 获取摄像头高
     *
     * @return
     */
    public int getCameraHeight() {
        if (mCameraSurfaceView != null) {
            return mCameraSurfaceView.getCameraHeight();
        } else {
            return 0;
        }
    }

    /**
     * 获取摄像头宽
     *
     * @return
     */
    public int getCameraWidth() {
        if (mCameraSurfaceView != null) {
            return mCameraSurfaceView.getCameraWidth();
        } else {
            return 0;
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Lets the focus frame show whether autofocus succeeded.
        mCameraFocusView.focusChange(success);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame size and angle are read now, on the calling thread; the angle is negated for
        // the front camera, and that sign is passed on to the rotation call.
        new DecodeTask(data).execute(mCameraSurfaceView.getCameraWidth(), mCameraSurfaceView.getCameraHeight(), mCameraSurfaceView.getIsFaceCamera() ? -mCameraSurfaceView.getDegrees() : mCameraSurfaceView.getDegrees());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //让对焦框重置
        int itemX = w / 2 - mCameraSurfaceView.getFocusRange();
        int itemY = h / 2 - mCameraSurfaceView.getFocusRange();
        mCameraFocusView.setFocusOffset(itemX, itemY);
    }

    /**
     * 拍照
     *
     * @return
     */
    public boolean photograph() {
        if (mCameraSurfaceView != null) {
            return mCameraSurfaceView.photograph(this);
        }
        return false;
    }

    /**
     * 摄像头旋转
     *
     * @return
     */
    public boolean rotateCamera() {
        if (mCameraSurfaceView != null) {
            // Switches between the front and back camera each time it is called.
            mCameraSurfaceView.changeFaceCamera(!mCameraSurfaceView.getIsFaceCamera());
            return true;
        }
        return false;
    }

    /**
     * 设置拍照监听
     * @param onPhotographListener
     */
    public void setOnPhotographListener(OnPhotographListener onPhotographListener) {
        this.onPhotographListener = onPhotographListener;
    }

    /**
     * 将预览帧解码为图片
     *
     */
    private class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        byte[] mData;

        DecodeTask(byte[] data) {
            this.mData = data;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // Expects exactly width, height and degrees; any other argument count, or missing
            // data, yields a null bitmap.
            if (this.mData != null && params.length == 3) {

                YuvImage yuvImage = new YuvImage(this.mData, ImageFormat.NV21, params[0], params[1], null);
                // The raw frame length is only the initial buffer capacity; the stream grows if
                // the JPEG is larger.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(this.mData.length);

                if (yuvImage.compressToJpeg(new Rect(0, 0, params[0], params[1]), 100, outputStream)) {
                    byte[] jdata = outputStream.toByteArray();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jdata, 0, jdata.length);

                    // A zero angle skips rotation; a negative angle, as sent for the front camera,
                    // sets the third argument of the rotation call.
                    if (params[2] != 0) {
                        bitmap = BitmapUtil.rotateBitmapByDegree(bitmap, params[2], params[2] < 0);
                    }
                    return bitmap;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // AsyncTask runs this on the UI thread; a null result from a failed conversion is
            // still passed to the listener.
            if (onPhotographListener != null) {
                onPhotographListener.onPhotographComplete(result);
            }
        }
    }
}
