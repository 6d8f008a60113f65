package com.qualevia.future.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.guide.GuideActivity;
import com.qualevia.future.biz.main.MainActivity;
import com.tencent.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starting the app, logging in, and being sent back to login when the account is used elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Test
    public void firstStartShowsTheGuideThenLoginReachesTheMainScreen() throws Exception {
        AppStart.grantPermissions();
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        guide.findViewById(R.id.bt_start).performClick();
        assertEquals(RealLoginActivity.class.getName(), AppStart.next(guide));
        MainActivity main = AppStart.login();
        assertTrue(MainActivity.isLogin);
        TestServer.waitFor(() -> ((TextView) main.findViewById(R.id.tv_schedule)).length() > 0);
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_student)).getText().toString());
        // the guide shows once: the next start goes straight to the login screen
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(RealLoginActivity.class.getName(), AppStart.next(again));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        RealLoginActivity login = AppStart.typeLogin("zhangsan", "111111");
        TestServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppStart.next(login));
        assertTrue(login.findViewById(R.id.button_login).isEnabled());
    }

    @Test
    public void anEmptyNameOrPasswordIsRefusedBeforeAnyRequest() {
        RealLoginActivity login = AppStart.typeLogin("", "123456");
        assertEquals("请输入用户名", ((EditText) login.findViewById(R.id.edit_name)).getError().toString());
        login = AppStart.typeLogin("zhangsan", "");
        assertEquals("请输入密码", ((EditText) login.findViewById(R.id.edit_password)).getError().toString());
        // the button is only disabled once a request goes out
        assertTrue(login.findViewById(R.id.button_login).isEnabled());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void beingForcedOfflineLeadsBackToTheLoginScreen() throws Exception {
        MainActivity main = AppStart.login();
        TIMManager.getInstance().forceOffline();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("下线通知", ((TextView) dialog.findViewById(R.id.md_title)).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertEquals(RealLoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
