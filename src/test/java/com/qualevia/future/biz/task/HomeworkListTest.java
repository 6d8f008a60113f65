package com.qualevia.future.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.base.BaseWebViewFragment;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.model.HomeWorkListModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The homework lists from the hub's 作业 button: today's, the other unfinished ones, a subject's with its filters. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkListTest {

    private static Intent next(Activity from, Class<?> screen) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens the homework screen from the hub; waits for its subject tabs. */
    private static TaskActivity openTasks() throws Exception {
        MainActivity main = AppStart.login();
        main.findViewById(R.id.bt_tasks).performClick();
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, next(main, TaskActivity.class)).setup().get();
        TestServer.waitFor(() -> tasks.layoutNav.getChildCount() == 4);
        return tasks;
    }

    private static ContentFragment page(TaskActivity tasks, int workType) {
        for (Fragment f : tasks.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("WORK_BUNDLE") == workType) return (ContentFragment) f;
        }
        return null;
    }

    private static String badge(TaskActivity tasks, int tab) {
        TextView badge = tasks.layoutNav.getChildAt(tab).findViewById(R.id.bar_nums);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The shown card with the title: the tappable view around the title. */
    private static View card(View list, String title) {
        idle();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view = found.get(0); view != list; view = (View) view.getParent()) {
            if (view.hasOnClickListeners()) return view;
        }
        return null;
    }

    private static HomeWorkListModel stored(String homeworkSendId) {
        for (HomeWorkListModel work : ApiClient.getHomeWorkList(50, 1, null, null, "0", null, null).blockingFirst()) {
            if (homeworkSendId.equals(work.getHomeworkSendId())) return work;
        }
        return null;
    }

    @Test
    public void subjectTabsCountTheUndoneWorkAndTheOtherUnfinishedWorkIsPaged() throws Exception {
        TaskActivity tasks = openTasks();
        assertEquals("今日必做", tasks.tvTitle.getText().toString());
        assertEquals("", badge(tasks, 0));
        assertEquals("9", badge(tasks, 1));  // 语文: today's, eight later ones; the expired one is not counted
        assertEquals("8", badge(tasks, 2));
        assertEquals("8", badge(tasks, 3));
        ContentFragment today = page(tasks, 1001);
        TestServer.waitFor(() -> today.recylerView.getAdapter().getItemCount() == 3);
        ((ViewPager) tasks.findViewById(R.id.view_pager)).setCurrentItem(1);
        ContentFragment others = page(tasks, 1002);
        TestServer.waitFor(() -> others.recylerView.getAdapter().getItemCount() == 20);
        // scrolled to the end, the list asks for the next page
        others.recylerView.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.waitFor(() -> others.recylerView.getAdapter().getItemCount() == 22);
    }

    @Test
    public void aSubjectsListFollowsTheStatusAndTimeFilters() throws Exception {
        TaskActivity tasks = openTasks();
        tasks.layoutNav.getChildAt(1).performClick();  // 语文
        idle();
        assertEquals("作业", tasks.tvTitle.getText().toString());
        ChineseFragment chinese = (ChineseFragment) tasks.getSupportFragmentManager().findFragmentByTag("tab1");
        TestServer.waitFor(() -> chinese.recylerView.getAdapter().getItemCount() > 3);
        idle();
        // today's two 语文 cards share a row, dated by its first card
        View firstRow = chinese.recylerView.getChildAt(0);
        assertEquals(java.time.LocalDate.now().getDayOfMonth() + "日", ((TextView) firstRow.findViewById(R.id.tv_day)).getText().toString());
        assertEquals(View.VISIBLE, firstRow.findViewById(R.id.layout_time).getVisibility());
        choose(chinese.layoutSelectType, "已过期");
        TestServer.waitFor(() -> chinese.recylerView.getAdapter().getItemCount() == 1);
        idle();
        View expired = card(chinese.recylerView, "日记一篇");
        assertNotNull(expired);
        assertEquals("已过期", ((TextView) expired.findViewById(R.id.tv_content)).getText().toString());
        // marked work of the last seven days: there is none (the marked 语文 work is from last year)
        choose(chinese.layoutSelectType, "已批阅");
        TestServer.waitFor(() -> chinese.recylerView.getAdapter().getItemCount() == 1);
        choose(chinese.layoutSelect, "最近七天");
        TestServer.waitFor(() -> chinese.recylerView.getVisibility() == View.GONE);
        assertEquals("最近七天", chinese.spinner.getText().toString());
        assertEquals("已批阅", chinese.spinnerType.getText().toString());
    }

    /** Opens the filter's popup and taps its option. */
    private static void choose(View filter, String option) {
        idle();
        filter.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = (RecyclerView) popup.getContentView();
        options.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 400, options.getMeasuredHeight());
        for (int i = 0; i < options.getChildCount(); i++) {
            if (option.equals(((TextView) options.getChildAt(i).findViewById(R.id.tv_text)).getText().toString())) {
                options.getChildAt(i).performClick();
            }
        }
        assertTrue(!popup.isShowing());
    }

    @Test
    public void openingAHomeworkRecordsItsStartOnceAndClosingItRefreshesTheList() throws Exception {
        TaskActivity tasks = openTasks();
        ContentFragment today = page(tasks, 1001);
        TestServer.waitFor(() -> today.recylerView.getAdapter().getItemCount() == 3);
        idle();
        card(today.recylerView, "古诗两首").performClick();
        Intent opened = next(tasks, NormalWebViewActivity.class);
        assertNotNull(opened);
        TestServer.waitFor(() -> !stored("5001").getDoTime().isEmpty());
        // a homework opened before keeps its start time
        card(today.recylerView, "Unit 3 单词").performClick();
        assertNotNull(next(tasks, NormalWebViewActivity.class));
        Thread.sleep(500);
        assertEquals("2024-09-01 08:00:00", stored("5003").getDoTime());
        // the page closes itself; the lists reload
        boolean[] reloaded = {false};
        today.recylerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        ActivityController<NormalWebViewActivity> page = Robolectric.buildActivity(NormalWebViewActivity.class, opened).setup();
        idle();
        WebView web = page.get().findViewById(R.id.webview);
        ((BaseWebViewFragment.JavaScriptInterface) shadowOf(web).getJavascriptInterface("app")).close();
        idle();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        TestServer.waitFor(() -> reloaded[0]);
    }
}
