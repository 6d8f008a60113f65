package com.qualevia.future.biz.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;

/**
 * Plays a video from its url: a live lecture's replay (type 2, with the live id) or a video the
 * teacher pushed (type 3).
 */
public class VideoActivity extends BaseActivity {

    public static void launch(Context context, String url, int type) {
        launch(context, url, "", type);
    }

    public static void launch(Context context, String url, String liveId, int type) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("liveId", liveId);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
