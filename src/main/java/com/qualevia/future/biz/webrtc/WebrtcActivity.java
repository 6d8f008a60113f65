package com.qualevia.future.biz.webrtc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;

/**
 * The video call or screen share with the teacher that a push opens; isOpen tells the push
 * handling whether a session is already showing.
 */
public class WebrtcActivity extends BaseActivity {
    public static boolean isOpen;

    public static void launch(Context context, String message) {
        Intent intent = new Intent(context, WebrtcActivity.class);
        intent.putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webrtc;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        isOpen = true;
    }

    @Override
    protected void onDestroy() {
        isOpen = false;
        super.onDestroy();
    }
}
