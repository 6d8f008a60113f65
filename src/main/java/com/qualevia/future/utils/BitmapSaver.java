package com.qualevia.future.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Saves pictures as JPEG files in the app's folder, loads them scaled down, and keeps downloaded
 * images in the gallery.
 */
public class BitmapSaver {

    /** Saves the bitmap as a new JPEG in the app's folder and returns its path ("" when it fails). */
    public static String saveBitmap(Bitmap bitmap) {
        File file = FileUtils2.createImageFile();
        if (file == null) return "";
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.logError("save bitmap: " + e.getMessage());
            return "";
        }
    }

    /** Like saveBitmap(bitmap); with toGallery the picture is also added to the system gallery. */
    public static String saveBitmap(Context context, Bitmap bitmap, boolean toGallery) {
        String path = saveBitmap(bitmap);
        if (toGallery && !path.isEmpty()) {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, new File(path).getName(), null);
        }
        return path;
    }

    /** Decodes the image so its longer side is at most maxSide pixels; null when it cannot be read. */
    public static Bitmap loadScaledBitmap(String path, long maxSide) {
        if (path == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Downloads the image on a worker thread, saves it and adds it to the gallery; tells the user. */
    public static void downloadImage(final String url, final Context context) {
        ThreadPools.getPrimaryPool().execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    String path = bitmap == null ? "" : saveBitmap(context, bitmap, true);
                    ToastUtils.showToast(path.isEmpty() ? "保存失败" : "已保存到相册");
                } catch (Exception e) {
                    ToastUtils.showToast("保存失败");
                }
            }
        });
    }
}
