package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stands in for PhotoView (not served): an image view that fits its picture and turns it by the
 * given degrees; pinch zoom is left out.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setRotationBy(float degrees) {
        setRotation((getRotation() + degrees) % 360);
    }
}
