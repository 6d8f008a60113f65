package cn.finalteam.galleryfinal;

import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Stands in for GalleryFinal (the photo picker library is not served): a small working
 * replacement whose picker (PhotoSelectActivity) lets the system pick images and hands their local
 * copies to the callback.
 */
public class GalleryFinal {
    static CoreConfig coreConfig;
    static OnHanlderResultCallback callback;
    static int requestCode;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int code, FunctionConfig config, OnHanlderResultCallback resultCallback) {
        requestCode = code;
        callback = resultCallback;
        Intent intent = new Intent(coreConfig.context, PhotoSelectActivity.class);
        intent.putExtra("max", config.maxSize);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.context.startActivity(intent);
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, boolean withDoodle);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
