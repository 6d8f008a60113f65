/*
 * Fits a scene rectangle into a frame of frameWidth by frameHeight. The scene size comes from
 * sceneWidth and sceneHeight, or else from DevicePoint for the device type and orientation.
 * initWindowSize picks a scale, the window size and its left and top offsets within the frame,
 * then makes both sizes even. Callers set the frame fields and the device type first, then read
 * the public window fields.
 */
package cn.renrador.views.utils;

import android.widget.ImageView;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.symbol.DeviceType;

public class FrameSizeUtil {
    private boolean isHorizontal;
    private DeviceType deviceType;
    private float mWindowScale;
    private ImageView.ScaleType mScaleType;

    public int frameWidth;
    public int frameHeight;
    public int sceneWidth;
    public int sceneHeight;
    public int windowWidth;
    public int windowHeight;
    public int windowTop;
    public int windowLeft;

    public boolean getIsHorizontal() {
        return isHorizontal;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * A positive sceneHeight wins; zero or a negative value falls back to DevicePoint for the
     * current device type and orientation.
     */
    public float getSceneHeight(){
        return (sceneHeight > 0) ? sceneHeight : DevicePoint.getHeight(deviceType,getIsHorizontal());
    }

    public float getSceneWidth(){
        return (sceneWidth > 0) ? sceneWidth : DevicePoint.getWidth(deviceType,getIsHorizontal());
    }

    public float getWindowScale(){
        return mWindowScale;
    }

    public ImageView.ScaleType getScaleType(){
        return mScaleType;
    }

    /**
     * Defaults to CENTER_CROP.
     */
    public void initWindowSize(){
        initWindowSize(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * For scale types other than FIT_CENTER and CENTER_CROP, only the type is recorded and the
     * window fields keep their earlier values, apart from the even rounding at the end.
     */
    public void initWindowSize(ImageView.ScaleType scaleType){
        this.mScaleType = scaleType;

        // The whole scene stays visible: it is scaled along its longer side, and along the other
        // side if that overflows. For a frame of 1080x1920 and a scene of 400x300, scale is 2.7,
        // the window is 1080x810, left is 0 and top is (1920 - 810) / 2 = 555.
        if(scaleType == ImageView.ScaleType.FIT_CENTER){

            if (getSceneWidth() > getSceneHeight()){
                mWindowScale = (float)frameWidth/getSceneWidth();
                windowWidth = frameWidth;
                windowHeight = (int)(mWindowScale*getSceneHeight() + 0.5);
                if (windowHeight > frameHeight) {
                    mWindowScale = (float) frameHeight / getSceneHeight();
                    windowWidth = (int) (mWindowScale * getSceneWidth() + 0.5);
                    windowHeight = frameHeight;
                    windowLeft = (int) (frameWidth - windowWidth) / 2;
                    windowTop = 0;
                } else {
                    windowLeft = 0;
                    windowTop = (int) (frameHeight - windowHeight) / 2;
                }
            }else{
                mWindowScale = (float)frameHeight/getSceneHeight();
                windowHeight = frameHeight;
                windowWidth = (int)(mWindowScale*getSceneWidth() + 0.5);
                if (windowWidth > frameWidth) {
                    mWindowScale = (float) frameWidth / getSceneWidth();
                    windowHeight = (int) (mWindowScale * getSceneHeight() + 0.5);
                    windowWidth = frameWidth;
                    windowLeft = 0;
                    windowTop = (int) (frameHeight - windowHeight) / 2;
                } else {
                    windowLeft = (int) (frameWidth - windowWidth) / 2;
                    windowTop = 0;
                }
            }

        }else if(scaleType == ImageView.ScaleType.CENTER_CROP){

            // The scene covers the frame, so the axis that overflows gets a centred, negative
            // offset. For a frame of 1080x1920 and a scene of 400x300, the test 0.75 > 1.78 fails,
            // so scale is 6.4, the window is 2560x1920, left is -740 and top is 0.
            if (getSceneWidth() > getSceneHeight()) {
                if (getSceneHeight()/getSceneWidth() > ((float)frameHeight/frameWidth)) {
                    mWindowScale = (float)frameWidth / getSceneWidth();
                    windowWidth = frameWidth;
                    windowHeight = (int)(mWindowScale*getSceneHeight() + 0.5);
                    windowLeft = 0;
                    windowTop = (int) (frameHeight - windowHeight) / 2;
                } else {
                    mWindowScale = (float)frameHeight / getSceneHeight();
                    windowHeight = frameHeight;
                    windowWidth = (int)(mWindowScale*getSceneWidth() + 0.5);
                    windowLeft = (int) (frameWidth - windowWidth) / 2;
                    windowTop = 0;
                }
            } else {
                if (getSceneWidth()/getSceneHeight() > ((float)frameWidth/frameHeight)) {
                    mWindowScale = (float)frameHeight / getSceneHeight();
                    windowHeight = frameHeight;
                    windowWidth = (int)(mWindowScale*getSceneWidth() + 0.5);
                    windowLeft = (int) (frameWidth - windowWidth) / 2;
                    windowTop = 0;
                } else {
                    mWindowScale = (float)frameWidth / getSceneWidth();
                    windowWidth = frameWidth;
                    windowHeight = (int)(mWindowScale*getSceneHeight() + 0.5);
                    windowLeft = 0;
                    windowTop = (int) (frameHeight - windowHeight) / 2;
                }
            }
        }

        // An odd size drops by one, so 811 becomes 810; the offsets computed above are not
        // adjusted.
        if (windowWidth%2 != 0) {
            windowWidth -= 1;
        }
        if (windowHeight%2 != 0) {
            windowHeight -= 1;
        }
    }
}
