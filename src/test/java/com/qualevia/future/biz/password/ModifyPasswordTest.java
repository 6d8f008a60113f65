package com.qualevia.future.biz.password;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.qualevia.future.R;
import com.qualevia.future.AppStart;
import com.qualevia.future.TestServer;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.biz.login.RealLoginActivity;
import com.qualevia.future.biz.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the password from the hub: the server checks the old one, and the next login needs the new one. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {

    private static void submit(View dialog, String old, String password) {
        ((EditText) dialog.findViewById(R.id.et_origin_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.et_input_password)).setText(password);
        dialog.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneReplacesTheOld() throws Exception {
        RealLoginActivity login = AppStart.typeLogin("lisi", "654321");
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.bt_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((ModifyPasswordDialog) main.getSupportFragmentManager()
                .findFragmentByTag(ModifyPasswordDialog.class.getName())).getView();

        submit(dialog, "111111", "abcdef");
        TestServer.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(dialog, "654321", "abcdef");
        TestServer.waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));

        RealLoginActivity old = AppStart.typeLogin("lisi", "654321");
        TestServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppStart.next(old));
        RealLoginActivity again = AppStart.typeLogin("lisi", "abcdef");
        TestServer.waitFor(() -> AppStart.next(again) != null);
        // the seed password again, for the other tests
        ApiClient.updatePassword("abcdef", "654321").blockingFirst();
    }
}
