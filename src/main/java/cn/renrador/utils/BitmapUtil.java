package cn.renrador.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        return rotateBitmapByDegree(bitmap, degree, false);
    }

    /**
     * Turns the picture by the degrees; a front camera's picture, which is mirrored, is also
     * flipped back.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree, boolean isFaceCamera) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        if (isFaceCamera) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The picture as PNG bytes (PNG loses nothing, so the quality is only a hint).
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        return out.toByteArray();
    }
}
