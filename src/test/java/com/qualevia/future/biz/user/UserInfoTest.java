package com.qualevia.future.biz.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;
import com.qualevia.future.AppStart;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.manager.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen from the hub: an edit or an avatar goes to the server and comes back in the refreshed user. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private static void edit(UserInfoActivity info, int row, String text) {
        info.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_modify)).setText(text);
        dialog.findViewById(R.id.tv_save).performClick();
    }

    private static UserInfoActivity openProfile() throws Exception {
        MainActivity main = AppStart.login();
        main.findViewById(R.id.bt_user_info).performClick();
        return Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPresetAvatarBecomesTheUsersHead() throws Exception {
        UserInfoActivity info = openProfile();
        // the presets arrive from student/api/getStudentHeadImg while the screen opens
        TestServer.waitFor(() -> {
            info.findViewById(R.id.iv_pic).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            UserTouXiangChooseFragment chooser = (UserTouXiangChooseFragment) info.getSupportFragmentManager()
                    .findFragmentByTag(UserTouXiangChooseFragment.class.getName());
            RecyclerView grid = chooser.getView().findViewById(R.id.recylerView);
            if (grid.getChildCount() < 4) {
                chooser.dismiss();
                return false;
            }
            grid.getChildAt(1).performClick();
            chooser.getView().findViewById(R.id.tv_ok).performClick();
            return true;
        });
        TestServer.waitFor(() -> UserSession.getInstance().getUser().getHEAD_IMG().endsWith("/res/head/2.png"));
    }

    @Test
    public void aPhoneEditComesBackFromTheServerAndABadEmailIsRefused() throws Exception {
        UserInfoActivity info = openProfile();
        TextView phone = info.findViewById(R.id.tv_phone);
        edit(info, R.id.lay_phone, "13800001111");
        TestServer.waitFor(() -> "13800001111".equals(phone.getText().toString()));
        assertEquals("13800001111", UserSession.getInstance().getUser().getPHONE());

        edit(info, R.id.lay_email, "zhangsan.example.org");
        TestServer.waitFor(() -> "电子邮箱输入有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) info.findViewById(R.id.tv_email)).getText().toString());
    }
}
