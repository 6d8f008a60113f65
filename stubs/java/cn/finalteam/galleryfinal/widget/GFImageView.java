package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stands in for GalleryFinal's thumbnail view (the photo picker library is not served).
 */
public class GFImageView extends ImageView {
    public GFImageView(Context context) {
        super(context);
    }
}
