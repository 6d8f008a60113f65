package com.qualevia.future.utils;

import android.widget.ImageView;

import com.qualevia.future.R;

public class ImageLoader {
    private static ImageLoader instance;

    private ImageLoader() {
    }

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
        if (imageView.getContext() == null) {
            return;
        }
        d.e.a.f_2 requestBuilder = d.e.a.j_2.b(imageView.getContext())
                .a(AppConfig.resourceBaseUrl+imageUrl);
        requestBuilder.a_8(defaultResId);
        requestBuilder.b_5(defaultResId);
        requestBuilder.a(imageView);
    }

    public void displayImageWithPlaceholder(ImageView imageView, String imageUrl) {
        if (imageView.getContext() == null) {
            return;
        }
        d.e.a.f_2 requestBuilder = d.e.a.j_2.b(imageView.getContext())
                .a(AppConfig.resourceBaseUrl+imageUrl);
        requestBuilder.a_8(getPlaceholderResId());
        requestBuilder.b_5(getPlaceholderResId());
        requestBuilder.e();
        requestBuilder.c_5();
        requestBuilder.a(imageView);
    }

    public void displayImageWithOptions(ImageView imageView, String imageUrl, d.e.a.u.f_2 requestOptions) {
        if (imageView.getContext() == null) {
            return;
        }
        d.e.a.f_2 requestBuilder = d.e.a.j_2.b(imageView.getContext())
                .a(imageUrl);
        requestBuilder.a_8(getErrorResId());
        requestBuilder.a_10(requestOptions);
        requestBuilder.a(imageView);
    }

    public void displayImageCenterCrop(ImageView imageView, String imageUrl) {
        if (imageView.getContext() == null) {
            return;
        }
        d.e.a.f_2 requestBuilder = d.e.a.j_2.b(imageView.getContext())
                .a(imageUrl);
        requestBuilder.a_8(getPlaceholderResId());
        requestBuilder.b_5(getPlaceholderResId());
        requestBuilder.e();
        requestBuilder.c_5();
        requestBuilder.a(imageView);
    }

    public void displayImageFade(ImageView imageView, String imageUrl, int throttleTimeMillis) {
        if (imageView.getContext() == null) {
            return;
        }
        d.e.a.f_2 requestBuilder = d.e.a.j_2.b(imageView.getContext())
                .a(imageUrl);
        requestBuilder.a_8(throttleTimeMillis);
        requestBuilder.b_5(throttleTimeMillis);
        requestBuilder.c(500);
        requestBuilder.c_5();
        requestBuilder.a(imageView);
    }

    public void displayImageWithDefault(ImageView imageView, String imageUrl) {
        if (imageView.getContext() == null) {
            return;
        }
        d.e.a.f_2 requestBuilder = d.e.a.j_2.b(imageView.getContext())
                .a(AppConfig.resourceBaseUrl+ imageUrl);
        requestBuilder.a_8(getErrorResId());
        requestBuilder.b_5(getDefaultResId());
        requestBuilder.e();
        requestBuilder.a(imageView);
    }

    public void displayTransformedImage(ImageView imageView, String imageUrl, int errorResId) {
        if (imageView.getContext() == null) {
            return;
        }
        d.e.a.f_2 requestBuilder = d.e.a.j_2.b(imageView.getContext())
                .a(imageUrl);
        requestBuilder.a_8(errorResId);
        requestBuilder.b_5(errorResId);
        requestBuilder.b(new d.e.a.q.g_2[]{new h.a.a.a.a_2(imageView.getContext())});
        requestBuilder.c(500);
        requestBuilder.c_5();
        requestBuilder.a(imageView);
    }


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
