package com.qualevia.future.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.model.CurLiveInfo;
import com.qualevia.future.utils.AppConfig;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Live tutoring from the hub: the schedule, a course's sign-up, the live room, replays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class LiveTest {

    /** Every view on screen under root whose text is the given one. */
    private static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getGlobalVisibleRect(new Rect())) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(texts(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    private static boolean marked(TextView day) {
        CharSequence text = day.getText();
        if (!(text instanceof Spanned)) return false;
        for (ForegroundColorSpan span : ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == Color.WHITE) return true;
        }
        return false;
    }

    /** The schedule (bt_live_calendar) turned to September 2024, the seed's live month. */
    private static LiveCanlendarActivity schedule() throws Exception {
        MainActivity main = AppStart.login();
        main.findViewById(R.id.bt_live_calendar).performClick();
        LiveCanlendarActivity calendar = Robolectric.buildActivity(LiveCanlendarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        MaterialCalendarView month = calendar.findViewById(R.id.calendarView);
        month.setCurrentDate(CalendarDay.from(2024, 8, 1), false);
        TestServer.waitFor(() -> texts(month, "10").stream().anyMatch(LiveTest::marked));
        return calendar;
    }

    private static RecyclerView lectures(LiveCanlendarActivity calendar, String day) throws Exception {
        MaterialCalendarView month = calendar.findViewById(R.id.calendarView);
        texts(month, day).get(0).performClick();
        RecyclerView list = calendar.findViewById(R.id.recylerView);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theScheduleMarksTheLiveDaysAndListsADaysLectures() throws Exception {
        LiveCanlendarActivity calendar = schedule();
        MaterialCalendarView month = calendar.findViewById(R.id.calendarView);
        for (String day : new String[]{"10", "12", "13", "20", "27"}) {
            assertTrue(day, texts(month, day).stream().anyMatch(LiveTest::marked));
        }
        assertFalse(texts(month, "11").stream().anyMatch(LiveTest::marked));
        RecyclerView list = lectures(calendar, "20");
        assertEquals("共1节课", ((TextView) calendar.findViewById(R.id.tv_year)).getText().toString());
        assertEquals(1, texts(list, "第四讲 乘法口诀").size());
        assertEquals(1, texts(list, "去上课").size());
        // a day without lectures lists none, not the day shown before
        texts(month, "11").get(0).performClick();
        TestServer.waitFor(() -> "暂无课程".equals(((TextView) calendar.findViewById(R.id.tv_year)).getText().toString()));
        assertEquals(0, texts(calendar.findViewById(R.id.recylerView), "第四讲 乘法口诀").size());
    }

    /** The room of the seed's live lecture (the 20th), entered from the schedule's 去上课. */
    private static LiveDetailActivity room() throws Exception {
        LiveCanlendarActivity calendar = schedule();
        texts(lectures(calendar, "20"), "去上课").get(0).performClick();
        TestServer.waitFor(() -> shadowOf(calendar).peekNextStartedActivity() != null);
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class, shadowOf(calendar).getNextStartedActivity()).setup().get();
        TextView number = room.findViewById(R.id.tv_number);
        TestServer.waitFor(() -> "1人在线".equals(number.getText().toString()));
        return room;
    }

    @Test
    public void enteringTheRoomAndSendingAChatMessageShowsItInTheList() throws Exception {
        LiveDetailActivity room = room();
        ((EditText) room.findViewById(R.id.message_edit_text)).setText("老师好");
        room.findViewById(R.id.btn_send).performClick();
        RecyclerView chat = room.findViewById(R.id.recylerView);
        TestServer.waitFor(() -> !texts(chat, "老师好").isEmpty());
        assertEquals("", ((EditText) room.findViewById(R.id.message_edit_text)).getText().toString());
    }

    private static void teacher(String command, String userId) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(("{\"type\":\"native\",\"data\":{\"type\":\"" + command + "\",\"userid\":\"" + userId + "\"}}").getBytes());
        TIMManager.getInstance().deliver(CurLiveInfo.getGroupId(), "t_501", elem);
    }

    @Test
    public void theTeachersCommandsReachOnlyTheStudentTheyName() throws Exception {
        LiveDetailActivity room = room();
        teacher("beginclass", "");
        RecyclerView chat = room.findViewById(R.id.recylerView);
        TestServer.waitFor(() -> !texts(chat, "同学们，老师开始上课啦").isEmpty());
        teacher("bantext", AppConfig.studentTablePrefix + "1002");
        assertTrue(room.findViewById(R.id.message_edit_text).isEnabled());
        teacher("bantext", AppConfig.studentTablePrefix + "1001");
        assertFalse(room.findViewById(R.id.message_edit_text).isEnabled());
        room.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.isFinishing());
        assertEquals(room.getString(R.string.live_quit_content),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aLectureWithoutAReplayShowsItsMessage() throws Exception {
        LiveCanlendarActivity calendar = schedule();
        texts(lectures(calendar, "12"), "精彩回放").get(0).performClick();
        TestServer.waitFor(() -> "未找到此节直播课回放视频".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(calendar).getNextStartedActivity());
    }

    @Test
    public void signingUpLeavesTheCourseUnpaidThroughThePayment() throws Exception {
        MainActivity main = AppStart.login();
        main.findViewById(R.id.bt_live).performClick();
        View page = main.findViewById(R.id.fl_main);
        TestServer.waitFor(() -> !texts(page, "三年级英语口语直播课").isEmpty());
        View row = texts(page, "三年级英语口语直播课").get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        LiveCourseActivity course = Robolectric.buildActivity(LiveCourseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> !texts(course.getWindow().getDecorView(), "￥59.50元").isEmpty());
        texts(course.getWindow().getDecorView(), "￥59.50元").get(0).performClick();
        TestServer.waitFor(() -> "支付未完成，报名未成功".equals(ShadowToast.getTextOfLatestToast()));
        LiveCourseActivity again = Robolectric.buildActivity(LiveCourseActivity.class, course.getIntent()).setup().get();
        TestServer.waitFor(() -> !texts(again.getWindow().getDecorView(), "￥59.50元").isEmpty());
        assertTrue(texts(again.getWindow().getDecorView(), "已报名").isEmpty());
    }
}
