package com.qualevia.future;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.qualevia.future.biz.login.RealLoginActivity;
import com.qualevia.future.biz.main.MainActivity;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: the app as a student starts it. Tests that run with the app's own StuApplication
 * (no @Config(application=...)) call login() to reach the main screen as the seed student
 * zhangsan, through RealLoginActivity, LoginFragment and the server stand-in.
 */
public final class AppStart {

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Types the name and password into a fresh login screen and taps 登录; returns the screen. */
    public static RealLoginActivity typeLogin(String name, String password) {
        grantPermissions();
        // Android creates the manifest's content providers at start; Robolectric does not (okdownload's gives it the context)
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        RealLoginActivity login = Robolectric.buildActivity(RealLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_name)).setText(name);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        // ButterKnife's click debouncing re-enables clicks from the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Logs in as zhangsan/123456 and returns the main screen that the login opens. */
    public static MainActivity login() throws Exception {
        RealLoginActivity login = typeLogin("zhangsan", "123456");
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** The next screen the activity started, or null. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
