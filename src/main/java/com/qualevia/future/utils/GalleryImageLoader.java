package com.qualevia.future.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.qualevia.future.R;

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * GalleryFinal image loader that loads local files with Glide, skipping the disk cache.
 */
public class GalleryImageLoader implements cn.finalteam.galleryfinal.d_2 {
    @Override
    public void a(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        d.e.a.g_2<String> load = d.e.a.j_2.a(activity).a("file://" + path);
        load.b_6(defaultDrawable);
        load.a_9(defaultDrawable);
        load.b_7(width, height);
        load.a_11(d.e.a.q.i.b_2.NONE);
        load.a_12(true);

        final d.e.a.u.j.e_2<d.e.a.q.k.e.b_2> target = new d.e.a.u.j.e_2<d.e.a.q.k.e.b_2>(imageView) {
            @Override
            protected void a(d.e.a.q.k.e.b_2 resource) {
                imageView.setImageDrawable(resource);
            }

            @Override
            public d.e.a.u.c_2 getRequest() {
                // Stores the request under a dedicated tag id instead of the view's plain tag, so
                // adapters that use setTag for their own data are not overwritten.
                return (d.e.a.u.c_2) imageView.getTag(R.id.adapter_item_tag_key);
            }

            @Override
            public void setRequest(d.e.a.u.c_2 request) {
                imageView.setTag(R.id.adapter_item_tag_key, request);
            }
        };
        load.a(target);
    }

    @Override
    public void q() {

    }

}
