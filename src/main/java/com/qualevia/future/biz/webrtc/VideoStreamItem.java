/*
 * Wraps one video stream's SurfaceView in a layout with a name label and an info label, and keeps
 * the stream and user ids that go with it. The constructor stores the ids and views and then
 * builds the layout, so the child views are in place as soon as the object exists. setName updates
 * the shown label together with the stored name.
 */
package com.qualevia.future.biz.webrtc;

import android.content.Context;
import android.os.Build;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VideoStreamItem extends RelativeLayout {
    String name;
    TextView nameView;
    long streamId;
    SurfaceView surfaceView;
    long userId;
    TextView infoView;

    public VideoStreamItem(Context context, SurfaceView surfaceView, boolean bLocal, long streamId, long userId) {
        super(context);
        this.streamId = streamId;
        this.userId = userId;
        this.infoView = new TextView(context);
        this.nameView = new TextView(context);
        this.surfaceView = surfaceView;
        layoutViews();
    }

    /**
     * Runs from the constructor. A second call would add the same child views again, which Android
     * rejects for views that already have a parent.
     */
    public void layoutViews() {
        setBackgroundColor(-16711936);
        RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(-1, -1);
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            surfaceView.setLayoutParams(relativeParam);
        }
        addView(this.surfaceView);
        RelativeLayout.LayoutParams TxtParam = new RelativeLayout.LayoutParams(-2, -2);
        // setMarginEnd exists only from API 17, so rightMargin is also set to cover older devices.
        if (Build.VERSION.SDK_INT >= 17) {
            TxtParam.setMarginEnd(10);
        }
        TxtParam.rightMargin = 10;
        TxtParam.addRule(12);
        this.infoView.setLayoutParams(TxtParam);
        addView(this.infoView);
        RelativeLayout.LayoutParams nameParam = new RelativeLayout.LayoutParams(-2, -2);
        nameParam.addRule(12);
        nameParam.addRule(11);
        nameParam.rightMargin = 10;
        this.nameView.setLayoutParams(nameParam);
        this.nameView.setTextColor(-1);
        addView(this.nameView);
    }

    public String getName() {
        return this.name;
    }

    public long getStreamId() {
        return this.streamId;
    }

    public SurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    public long getUserId() {
        return this.userId;
    }

    /**
     * Keeps the field and the label text in step. name stays null until this is called.
     */
    public void setName(String name) {
        this.name = name;
        this.nameView.setText(name);
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
