/*
 * Feeds up to four remote video tiles into a RecyclerView and sizes each tile from the screen. The
 * constructor or updateItems copies the map's values into items in insertion order. updateItems
 * also derives itemWidth and itemHeight, which onCreateViewHolder and onBindViewHolder apply to
 * each cell. Binding moves the stream's own view into the cell's frame, first pulling it out of
 * any earlier parent, because one view can sit in only one place.
 */
package com.qualevia.future.biz.webrtc;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Cell size in pixels. Both stay 0 until updateItems has run, so cells created or bound before
     * that get zero size.
     */
    protected int itemWidth = 0;
    protected int itemHeight = 0;
    public ArrayList<VideoStreamItem> items;

    public VideoAdapter(Context context, LinkedHashMap<String, VideoStreamItem> remoteViewStreams) {
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.inflater = ((Activity) context).getLayoutInflater();
        this.items = new ArrayList<>();
        // A null map gives an empty list. Cell sizes are not computed here.
        if (remoteViewStreams != null) {
            for (Map.Entry<String, VideoStreamItem> s : remoteViewStreams.entrySet()) {
                this.items.add(s.getValue());
            }
        }
    }

    /**
     * Lets a stream view be re-added in another cell. A null view, or a view with no parent, is
     * left as it is.
     */
    protected final void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        Log.d("VideoViewAdapter", "getItemCount " + this.items.size());
        // Shows at most four tiles: with six streams the count is 4, so positions 4 and 5 are
        // never bound.
        if (this.items.size() >= 4) {
            return 4;
        }
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder gridViewHolder = (VideoViewHolder) holder;
        VideoStreamItem item = this.items.get(position);
        LinearLayout container = (LinearLayout) gridViewHolder.itemView;
        FrameLayout frameView = (FrameLayout) container.findViewById(R.id.video_view_container);
        frameView.setTag(Integer.valueOf(position));
        // With two streams, cells are half the screen in each direction and get top and bottom
        // margins of half a cell. On a 1080x1920 screen that is 540x960, with 480 above and below.
        if (this.items.size() == 2) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight);
            params.setMargins(0, this.itemHeight / 2, 0, this.itemHeight / 2);
            container.setLayoutParams(params);
        } else if (position == 2 && this.items.size() == 3) {
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight);
            params2.setMargins(this.itemWidth / 2, 0, this.itemWidth / 2, 0);
            container.setLayoutParams(params2);
        } else {
            container.setLayoutParams(new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight));
        }
        // A recycled holder that holds the view of a different stream drops it before the stream
        // for its position is added.
        if (item != null && (frameView.getChildCount() == 0 || frameView.getChildAt(0) != item)) {
            frameView.removeAllViews();
            detachFromParent(item);
            frameView.addView(item, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("VideoViewAdapter", "--------------------onCreateViewHolder " + viewType);
        // Inflating with the parent but without attaching gives the view layout params suited to
        // the parent, which are then overwritten with the current cell size.
        View v = this.inflater.inflate(R.layout.item_recycle_video, parent, false);
        Log.d("VideoViewAdapter", "--------------------onCreateViewHolder mInflaterend");
        Log.d("VideoViewAdapter", "--------------------onCreateViewHolder container end");
        v.getLayoutParams().width = this.itemWidth;
        v.getLayoutParams().height = this.itemHeight;
        return new VideoViewHolder(v);
    }

    public void updateItems(LinkedHashMap<String, VideoStreamItem> remoteViewStreams) {
        this.items.clear();
        // Throws NullPointerException on a null map, unlike the constructor.
        for (VideoStreamItem item : remoteViewStreams.values()) {
            this.items.add(item);
        }
        WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // One stream fills the screen, while two or more use a 2x2 grid. On a 1080x1920 screen
        // each grid cell is 540x960.
        int col = this.items.size() > 1 ? 2 : 1;
        int line = this.items.size() > 1 ? 2 : 1;
        this.itemWidth = dm.widthPixels / col;
        this.itemHeight = dm.heightPixels / line;
    }
}
