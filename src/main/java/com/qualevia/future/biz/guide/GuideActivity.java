package com.qualevia.future.biz.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.login.RealLoginActivity;
import com.qualevia.future.utils.AppUtils;
import com.qualevia.future.utils.SpUtils;

/**
 * The first-run guide: shown once, then the login screen, passing on the launch bundle.
 */
public class GuideActivity extends BaseActivity {

    public static void launch(Context context, String launchBundle) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("launchBundle", launchBundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        findViewById(R.id.bt_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.putBoolean(AppUtils.KEY_GUIDE_SHOWN, true);
                RealLoginActivity.launch(GuideActivity.this, getIntent().getStringExtra("launchBundle"));
                finish();
            }
        });
    }
}
