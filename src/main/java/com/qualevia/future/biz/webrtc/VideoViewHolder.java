/*
 * Plain RecyclerView holder for one video cell; VideoAdapter reads its itemView directly.
 */
package com.qualevia.future.biz.webrtc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
