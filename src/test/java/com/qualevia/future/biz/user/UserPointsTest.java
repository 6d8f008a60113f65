package com.qualevia.future.biz.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points page from the hub: a period's total with the class and grade rank; its link to the profile. */
@RunWith(RobolectricTestRunner.class)
public class UserPointsTest {

    private static int mark(MainActivity main) {
        TextView mark = main.findViewById(R.id.tv_mark);
        return mark == null ? 0 : Integer.parseInt(mark.getText().toString());
    }

    @Test
    public void thePeriodsTotalsAndRanks() throws Exception {
        MainActivity main = AppStart.login();
        main.findViewById(R.id.bt_user).performClick();
        // zhangsan's seed points: 8 today, 4 more this week, 6 more this month, 8 before
        // (points other tests earn today count in every period)
        TestServer.waitFor(() -> mark(main) >= 8);
        int today = mark(main);
        main.findViewById(R.id.lay_weekday).performClick();
        TestServer.waitFor(() -> mark(main) == today + 4);
        assertEquals("本周积分", ((TextView) main.findViewById(R.id.tv_today)).getText().toString());
        main.findViewById(R.id.lay_all).performClick();
        TestServer.waitFor(() -> mark(main) == today + 18);
        // lisi has 12 in all
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_class_rank)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_grade_rank)).getText().toString());

        main.findViewById(R.id.lay_data).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserInfoActivity.class.getName(), AppStart.next(main));
    }
}
