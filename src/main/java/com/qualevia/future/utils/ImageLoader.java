/*
 * Singleton wrapper around Glide that loads an image URL into an ImageView with preset error,
 * placeholder, crop or fade options. displayImage, displayImageWithPlaceholder and
 * displayImageWithDefault put AppConfig.resourceBaseUrl in front of the argument, while the other
 * methods load the string as given. Every method first checks the view's context and builds a
 * fresh request from it. Methods without a resource argument take their fallback drawables from
 * the private getters at the end.
 */
package com.qualevia.future.utils;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.qualevia.future.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageLoader {
    private static ImageLoader instance;

    private ImageLoader() {
    }

    /**
     * Double-checked lazy creation; the instance holds no fields, so all callers get the same
     * behavior.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }


    public void displayImage(ImageView imageView, String imageUrl, int defaultResId) {
        // Returns early when the view has no context; a null imageView would already throw here.
        if (imageView.getContext() == null) {
            return;
        }
        DrawableRequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(AppConfig.resourceBaseUrl+imageUrl);
        // The caller's resource serves both as the image shown while loading and as the one shown
        // on failure.
        requestBuilder.error(defaultResId);
        requestBuilder.placeholder(defaultResId);
        requestBuilder.into(imageView);
    }

    public void displayImageWithPlaceholder(ImageView imageView, String imageUrl) {
        if (imageView.getContext() == null) {
            return;
        }
        DrawableRequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(AppConfig.resourceBaseUrl+imageUrl);
        requestBuilder.error(getPlaceholderResId());
        requestBuilder.placeholder(getPlaceholderResId());
        // dontAnimate shows the result without Glide's default transition, and centerCrop fills
        // the view, cutting off whatever overflows.
        requestBuilder.dontAnimate();
        requestBuilder.centerCrop();
        requestBuilder.into(imageView);
    }

    /**
     * Sets no placeholder, only the shared error drawable, and reports success or failure to the
     * given listener.
     */
    public void displayImageWithOptions(ImageView imageView, String imageUrl, RequestListener requestOptions) {
        if (imageView.getContext() == null) {
            return;
        }
        DrawableRequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(imageUrl);
        requestBuilder.error(getErrorResId());
        requestBuilder.listener(requestOptions);
        requestBuilder.into(imageView);
    }

    /**
     * Same options as displayImageWithPlaceholder, but imageUrl is loaded as a full URL.
     */
    public void displayImageCenterCrop(ImageView imageView, String imageUrl) {
        if (imageView.getContext() == null) {
            return;
        }
        DrawableRequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(imageUrl);
        requestBuilder.error(getPlaceholderResId());
        requestBuilder.placeholder(getPlaceholderResId());
        requestBuilder.dontAnimate();
        requestBuilder.centerCrop();
        requestBuilder.into(imageView);
    }

    public void displayImageFade(ImageView imageView, String imageUrl, int throttleTimeMillis) {
        if (imageView.getContext() == null) {
            return;
        }
        DrawableRequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(imageUrl);
        // The value passed as throttleTimeMillis is used as the error and placeholder resource,
        // and crossFade(500) fades the image in over 500 ms.
        requestBuilder.error(throttleTimeMillis);
        requestBuilder.placeholder(throttleTimeMillis);
        requestBuilder.crossFade(500);
        requestBuilder.centerCrop();
        requestBuilder.into(imageView);
    }

    public void displayImageWithDefault(ImageView imageView, String imageUrl) {
        if (imageView.getContext() == null) {
            return;
        }
        DrawableRequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(AppConfig.resourceBaseUrl+ imageUrl);
        // Uses three separate drawables: the default image while loading and the error image on
        // failure.
        requestBuilder.error(getErrorResId());
        requestBuilder.placeholder(getDefaultResId());
        requestBuilder.dontAnimate();
        requestBuilder.into(imageView);
    }

    public void displayTransformedImage(ImageView imageView, String imageUrl, int errorResId) {
        if (imageView.getContext() == null) {
            return;
        }
        DrawableRequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(imageUrl);
        // errorResId is also shown as the placeholder while loading.
        requestBuilder.error(errorResId);
        requestBuilder.placeholder(errorResId);
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(imageView.getContext())});
        requestBuilder.crossFade(500);
        requestBuilder.centerCrop();
        requestBuilder.into(imageView);
    }


    /**
     * Error drawable used by displayImageWithOptions and displayImageWithDefault.
     */
    private int getErrorResId() {
        // 返回默认的加载失败时显示的图片资源ID
        return R.drawable.icon_img_err;
    }

    private int getPlaceholderResId() {
        // 返回默认的占位图资源ID
        return R.drawable.head_16;
    }

    private int getDefaultResId() {
        // 返回默认的显示图片资源ID
        return R.drawable.icon_img_default;
    }


}
