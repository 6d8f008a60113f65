package cn.hzw.doodle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stands in for the Doodle library's editor (not served): a small working replacement that shows
 * the image, draws the finger's strokes on it in the given colour and size, and on 保存 writes the
 * result to the cache and hands back its path (key_image_path) and the given old path
 * (key_image_old_path).
 */
public class DoodleActivity extends Activity {
    private static DoodleParams pending;
    private Bitmap bitmap;

    public static void startActivityForResult(Activity activity, DoodleParams params, int requestCode) {
        pending = params;
        activity.startActivityForResult(new Intent(activity, DoodleActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DoodleParams params = pending;
        Bitmap source = BitmapFactory.decodeFile(params.mImagePath);
        if (source == null) {
            finish();
            return;
        }
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        FrameLayout root = new FrameLayout(this);
        root.addView(new DoodleView(this, bitmap, params));
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File out = new File(getCacheDir(), "doodle_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    setResult(RESULT_OK, new Intent().putExtra("key_image_path", out.getAbsolutePath())
                            .putExtra("key_image_old_path", params.mOldImagePath));
                } catch (Exception e) {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });
        root.addView(save, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private static class DoodleView extends View {
        private final Bitmap bitmap;
        private final Canvas canvas;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float scale = 1;

        DoodleView(Context context, Bitmap bitmap, DoodleParams params) {
            super(context);
            this.bitmap = bitmap;
            canvas = new Canvas(bitmap);
            paint.setColor(params.mPaintColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(params.mPaintUnitSize);
        }

        @Override
        protected void onDraw(Canvas viewCanvas) {
            scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            viewCanvas.scale(scale, scale);
            viewCanvas.drawBitmap(bitmap, 0, 0, null);
            viewCanvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX() / scale, y = event.getY() / scale;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(x, y);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(x, y);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                canvas.drawPath(path, paint);
                path.reset();
            }
            invalidate();
            return true;
        }
    }
}
