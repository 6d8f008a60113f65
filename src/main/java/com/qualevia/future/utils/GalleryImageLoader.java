/*
 * Implements the gallery picker's image loader with Glide. It loads a local file path into a
 * GFImageView at the requested size and uses the given drawable as both placeholder and error
 * image.
 */
package com.qualevia.future.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.qualevia.future.R;

import cn.finalteam.galleryfinal.widget.GFImageView;

public class GalleryImageLoader implements cn.finalteam.galleryfinal.ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // The file scheme turns the bare local path into a URI that Glide loads from disk.
        DrawableTypeRequest<String> load = Glide.with(activity).load("file://" + path);
        load.placeholder(defaultDrawable);
        load.error(defaultDrawable);
        load.override(width, height);
        // Both disk and memory caching are off, so each display decodes the file afresh.
        load.diskCacheStrategy(DiskCacheStrategy.NONE);
        load.skipMemoryCache(true);

        // The target keeps its Glide request under the adapter_item_tag_key tag instead of the
        // view's plain tag. This lets Glide find and cancel an earlier request when a recycled
        // view is reused.
        final ImageViewTarget<GlideDrawable> target = new ImageViewTarget<GlideDrawable>(imageView) {
            @Override
            protected void setResource(GlideDrawable resource) {
                imageView.setImageDrawable(resource);
            }

            @Override
            public Request getRequest() {
                return (Request) imageView.getTag(R.id.adapter_item_tag_key);
            }

            @Override
            public void setRequest(Request request) {
                imageView.setTag(R.id.adapter_item_tag_key, request);
            }
        };
        load.into(target);
    }

    @Override
    public void clearMemoryCache() {

    }

}
