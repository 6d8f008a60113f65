/*
 * Turns image URIs into Drawables for the DrawableLoader interface and also reads the bundled
 * emoji JSON from assets. loadDrawable asks UriScheme which scheme the URI carries and strips it
 * to a path. It then decodes from the file system, the asset folder or a drawable resource name;
 * content URIs and other schemes yield null. A lazily created shared instance, holding only the
 * application context, is offered through getInstance.
 */
package com.calnelin.keyboard.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class AssetDrawableLoader implements DrawableLoader {

    protected final Context context;

    public AssetDrawableLoader(Context context) {
        // Keeping the application context means the shared instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    private static volatile AssetDrawableLoader instance;
    /**
     * Double-checked locking over the volatile field: once the field is set, the fast path skips
     * the lock, and the second null check inside stops two threads from both constructing. The
     * first caller's context is used, and later arguments are ignored.
     */
    public static AssetDrawableLoader getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (AssetDrawableLoader.class) {
            if (instance == null) {
                instance = new AssetDrawableLoader(context);
            }
        }
        return instance;
    }

    public String readEmojiJson() throws IOException {
        InputStream inputStream =  context.getAssets().open("emojione/emoji.json");
        // The buffer is sized from available() in a single read, and the bytes are decoded with
        // the platform default charset.
        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();
        return new String(buffer);
    }

    @Override
    public Drawable loadDrawable(String imageUri) {
        switch (UriScheme.of(imageUri)) {
            case FILE:
                String filePath = UriScheme.FILE.toPath(imageUri);
                try {
                    // Any exception here is printed and turned into a null result.
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    return new BitmapDrawable(context.getResources(), bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case ASSETS:
                String assetsPath = UriScheme.ASSETS.toPath(imageUri);
                try {
                    // The asset stream is passed straight to the decoder; only an IOException is
                    // caught, printed, and followed by the null return below.
                    Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets().open(assetsPath));
                    return new BitmapDrawable(context.getResources(), bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            case CONTENT:
                return null;
            case DRAWABLE:
                String drawablePath = UriScheme.DRAWABLE.toPath(imageUri);
                // getIdentifier looks the path up as a drawable name in this package; it returns 0
                // when no such resource exists, which becomes null here.
                int drawableId = context.getResources().getIdentifier(
                    drawablePath,
                    "drawable",
                    context.getPackageName());
                if (drawableId == 0) {
                    return null;
                }
                return context.getResources().getDrawable(drawableId);
            default:
                return null;
        }
    }
}
