package cn.hzw.doodle;

/**
 * Stands in for the Doodle library's options (not served).
 */
public class DoodleParams {
    /** the image to draw on */
    public String mImagePath;
    /** handed back unchanged as the result's key_image_old_path */
    public String mOldImagePath;
    public boolean mIsFullScreen;
    public float mPaintUnitSize = 6;
    public int mPaintColor = 0xffff0000;
    public boolean mSupportScaleItem;
}
