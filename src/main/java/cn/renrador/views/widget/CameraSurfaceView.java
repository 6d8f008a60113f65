package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Collections;

/**
 * 摄像预览: the back (or front) camera's preview. It focuses where it is touched and hands the
 * next preview frame (NV21, getCameraWidth x getCameraHeight) to the photograph callback.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final int FOCUS_RANGE = 100;

    private Camera mCamera;
    private boolean isFaceCamera;
    private int mDegrees;
    private int mCameraWidth;
    private int mCameraHeight;
    private Camera.AutoFocusCallback mAutoFocusCallback;

    public CameraSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void openCamera() {
        int facing = isFaceCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras() && mCamera == null; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                mCamera = Camera.open(i);
                mDegrees = info.orientation;
            }
        }
        if (mCamera == null) {
            return;
        }
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        mCameraWidth = size.width;
        mCameraHeight = size.height;
        // the front camera's preview is mirrored, so it turns the other way
        mCamera.setDisplayOrientation(isFaceCamera ? (360 - mDegrees) % 360 : mDegrees);
        try {
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public int getFocusRange() {
        return FOCUS_RANGE;
    }

    public int getCameraWidth() {
        return mCameraWidth;
    }

    public int getCameraHeight() {
        return mCameraHeight;
    }

    public int getDegrees() {
        return mDegrees;
    }

    public boolean getIsFaceCamera() {
        return isFaceCamera;
    }

    public void changeFaceCamera(boolean faceCamera) {
        if (faceCamera != isFaceCamera) {
            isFaceCamera = faceCamera;
            releaseCamera();
            openCamera();
        }
    }

    public void setOnAutoFocusCallback(Camera.AutoFocusCallback callback) {
        mAutoFocusCallback = callback;
    }

    public boolean photograph(Camera.PreviewCallback callback) {
        if (mCamera == null) {
            return false;
        }
        mCamera.setOneShotPreviewCallback(callback);
        return true;
    }

    /**
     * Focuses on the square of the focus range around the view point; false without a camera.
     */
    public boolean touchFocus(int x, int y) {
        if (mCamera == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            // focus areas run from -1000 to 1000 across the sensor, which is rotated (and mirrored) against the view
            Matrix matrix = new Matrix();
            matrix.setScale(isFaceCamera ? -1 : 1, 1);
            matrix.postRotate(isFaceCamera ? (360 - mDegrees) % 360 : mDegrees);
            matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            matrix.invert(matrix);
            RectF focus = new RectF(x - FOCUS_RANGE, y - FOCUS_RANGE, x + FOCUS_RANGE, y + FOCUS_RANGE);
            matrix.mapRect(focus);
            Rect area = new Rect(Math.max(Math.round(focus.left), -1000), Math.max(Math.round(focus.top), -1000),
                    Math.min(Math.round(focus.right), 1000), Math.min(Math.round(focus.bottom), 1000));
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            mCamera.setParameters(parameters);
        }
        mCamera.cancelAutoFocus();
        mCamera.autoFocus(mAutoFocusCallback);
        return true;
    }
}
