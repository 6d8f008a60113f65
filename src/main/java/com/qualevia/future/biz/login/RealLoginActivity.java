/*
 * Hosts LoginFragment as the interactive login screen. initData creates a camera directory, adds
 * the fragment unless one with its tag already exists, registers with StuApplication, starts
 * LogService and requests camera and microphone permissions with code 8. onDestroy unregisters the
 * activity and stops LogService, except when a BooleanEvent with flag true arrived first; then the
 * service keeps running.
 */
package com.qualevia.future.biz.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.event.BooleanEvent;
import com.qualevia.future.service.LogService;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.FragmentUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.PermissionUtils;

public class RealLoginActivity extends BaseActivity {
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    /**
     * Set only by onEventMainThread and read in onDestroy.
     */
    private boolean skipLogServiceStop = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, RealLoginActivity.class));
    }

    public static void launch(Context context, String launchBundle) {
        Intent intent = new Intent(context, RealLoginActivity.class);
        // A null or empty bundle is not added, so the receiver reads null either way.
        if (!TextUtils.isEmpty(launchBundle)) {
            intent.putExtra("launchBundle", launchBundle);
        }
        context.startActivity(intent);
    }

    public static void launchNewTask(Context context) {
        Intent intent = new Intent(context, RealLoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service, start the
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        AppPathUtils.getInstance().createDir("DCIM/Camera");
        String mLaunchBundle = getIntent().getStringExtra("launchBundle");
        LogUtil.logError("RealLoginActivity--receiveMessage->"+mLaunchBundle);
        // The tag lookup avoids adding a second fragment when the fragment manager has restored
        // one after the activity was recreated.
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
        if (loginFragment == null) {
            LoginFragment fragment = LoginFragment.newInstance(mLaunchBundle);
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame, LoginFragment.class.getName());
        }
        // Paired with StuApplication.removeActivity in onDestroy.
        StuApplication.addActivity(this);
        // collects the JPush log while the student logs in and, once logged in, after (onDestroy)
        startService(new Intent(this, LogService.class));
        PermissionUtils.getInstance().checkAndRequestPermissions(this, permissions,8);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("dfafafdafa   ");
    }

    @Override
    protected void onDestroy() {
        StuApplication.removeActivity(this);
        // The service is stopped unless an event asked to keep it running.
        if (!skipLogServiceStop) {
            LogUtil.logError(" login ondestory");
            stopService(new Intent(this, LogService.class));
        }

        super.onDestroy();
    }


    @Override
    public void onEventMainThread(BooleanEvent message) {
        super.onEventMainThread(message);
        // Events with flag false leave the stop in onDestroy in place.
        if (message.flag) {
            skipLogServiceStop = true;
        }
    }



}
