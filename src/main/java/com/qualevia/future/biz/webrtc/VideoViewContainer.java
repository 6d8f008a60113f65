package com.qualevia.future.biz.webrtc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The call's video area: VideoAdapter's tiles, two a row (one stream fills the screen, the third
 * of three is centred in the second row).
 */
public class VideoViewContainer extends RecyclerView {

    public VideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
    }
}
