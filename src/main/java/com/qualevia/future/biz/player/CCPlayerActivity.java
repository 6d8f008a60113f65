package com.qualevia.future.biz.player;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Compiling minimum of the CC video player (the preview part completes it): plays the video's
 * local copy when there is one, else the video id as its address, in VideoActivity's player.
 */
public class CCPlayerActivity extends VideoActivity {

    public static void launch(Context context, String name, String videoId, String localUrl) {
        launchFromPreview(context, name, videoId, "", localUrl);
    }

    public static void launchFromPreview(Context context, String name, String videoId, String taskStudentId, String localUrl) {
        Intent intent = new Intent(context, CCPlayerActivity.class);
        intent.putExtra("url", TextUtils.isEmpty(localUrl) ? videoId : localUrl);
        intent.putExtra("name", name);
        intent.putExtra("taskStudentId", taskStudentId);
        context.startActivity(intent);
    }
}
