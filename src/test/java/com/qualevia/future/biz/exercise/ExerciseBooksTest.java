package com.qualevia.future.biz.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.base.BaseWebViewFragment;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.utils.SubjectStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The wrong-question and good-question books from the hub: a tab a subject, filtered by the spinners, paged. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseBooksTest {

    /** Logs in, waits for the subjects and opens the book from its hub button. */
    private static ExerciseActivity open(int button) throws Exception {
        MainActivity main = AppStart.login();
        TestServer.waitFor(() -> SubjectStore.getSubjectMap().size() > 0);
        main.findViewById(button).performClick();
        return Robolectric.buildActivity(ExerciseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The shown tab's page. */
    private static View tab(ExerciseActivity book) {
        for (Fragment fragment : book.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The number of questions (rows of type 31) the shown tab's list holds. */
    private static int questions(ExerciseActivity book) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) tab(book).findViewById(R.id.recylerView)).getAdapter();
        int count = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            count += adapter.getItemViewType(i) == 31 ? 1 : 0;
        }
        return count;
    }

    private static void choose(ExerciseActivity book, int spinner, int option, int questions) throws Exception {
        ((Spinner) tab(book).findViewById(spinner)).setSelection(option);
        TestServer.waitFor(() -> questions(book) == questions);
    }

    @Test
    public void theWrongBookListsTheSubjectsQuestionsFilteredAndPaged() throws Exception {
        ExerciseActivity book = open(R.id.bt_wrong);
        // 语文 (the first tab): 23 of zhangsan's wrong questions, 20 a page
        TestServer.waitFor(() -> questions(book) == 20);
        RecyclerView list = book.findViewById(R.id.recylerView);
        TextView first = list.getChildViewHolder(list.getChildAt(2)).itemView.findViewById(R.id.tv_title);
        assertEquals("语文错题1：给加点字注音", first.getText().toString());
        ((ExerciseFragment) book.getSupportFragmentManager().getFragments().get(0)).onLoadMore();
        TestServer.waitFor(() -> questions(book) == 23);
        choose(book, R.id.sp_title_conquer, 2, 7);    // 已攻克
        choose(book, R.id.sp_title_time, 1, 2);       // 最近7天
        choose(book, R.id.sp_title_conquer, 0, 6);    // 全部状态
    }

    @Test
    public void theGoodBookListsTheSubjectsQuestionsOfTheChosenTime() throws Exception {
        ExerciseActivity book = open(R.id.bt_good);
        TestServer.waitFor(() -> questions(book) == 3);
        choose(book, R.id.sp_title_time, 2, 2);       // 最近30天
        // the second tab: 数学
        ((ViewGroup) book.findViewById(R.id.vg_subject)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.waitFor(() -> questions(book) == 1);
    }

    @Test
    public void thePageTakesAConqueredAndARemovedQuestionOffTheList() throws Exception {
        ExerciseActivity book = open(R.id.bt_wrong);
        TestServer.waitFor(() -> questions(book) == 20);
        RecyclerView list = book.findViewById(R.id.recylerView);
        list.getChildAt(2).performClick();
        NormalWebViewActivity page = Robolectric.buildActivity(NormalWebViewActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        assertTrue(page.getIntent().getStringExtra("web_extra_url").endsWith("/res/question.html?id=101"));
        WebView web = page.findViewById(R.id.webview);
        BaseWebViewFragment.JavaScriptInterface app = (BaseWebViewFragment.JavaScriptInterface) shadowOf(web).getJavascriptInterface("app");
        app.onWrongExerciseConquered("101");
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = list.getChildViewHolder(list.getChildAt(2)).itemView.findViewById(R.id.tv_state);
        assertEquals("已攻克", state.getText().toString());
        app.onWrongExerciseRemoved("101");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(19, questions(book));
    }

    @Test
    public void withoutSubjectsTheBookSaysSoAndCloses() throws Exception {
        MainActivity main = AppStart.login();
        TestServer.waitFor(() -> SubjectStore.getSubjectMap().size() > 0);
        SubjectStore.getSubjectMap().clear();
        main.findViewById(R.id.bt_wrong).performClick();
        ExerciseActivity book = Robolectric.buildActivity(ExerciseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> "没有获取到科目，请退出登录重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(book.isFinishing());
    }
}
