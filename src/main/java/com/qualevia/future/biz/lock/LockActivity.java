package com.qualevia.future.biz.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.event.ReviewEvent;

/**
 * The teacher's screen lock: covers the screen and ignores back until the unlock command arrives
 * (a ReviewEvent).
 */
public class LockActivity extends BaseActivity {

    public static void launchNewTask(Context context) {
        Intent intent = new Intent(context, LockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    protected void initData(Bundle savedInstance) {
    }

    @Override
    public void onBackPressed() {
    }

    public void onEventMainThread(ReviewEvent event) {
        finish();
    }
}
