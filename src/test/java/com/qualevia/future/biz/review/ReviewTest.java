package com.qualevia.future.biz.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.audio.PlayMusicService;
import com.qualevia.future.biz.evaluating.OralEvaluationTest;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.biz.zoomImage.ZoomImageActivity;
import com.qualevia.future.model.TextBookModel;
import com.qualevia.future.task.list.TaskListFragment;
import com.qualevia.future.utils.SubjectStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** After-class review from the hub, against the seed of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land-mdpi")
public class ReviewTest {

    /** Lays the screen out (RecyclerViews make their rows) and gives the texts of the views with the id. */
    private static List<String> texts(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 960, 600);
        List<String> texts = new ArrayList<>();
        collect(decor, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /** Taps the shown text (or the nearest clickable view around it). */
    private static void tap(Activity activity, String text) {
        texts(activity, View.NO_ID);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with the id. */
    private static <T extends View> T find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitForText(Activity activity, int id, String text) throws Exception {
        TestServer.waitFor(() -> texts(activity, id).contains(text));
    }

    @Test
    public void theLatestReviewsAndATextbooksTreeWhichRefusesAPointNotYetTaught() throws Exception {
        // the store keeps an earlier test's subjects: emptied, the wait below sees this login's
        // list fully refilled, not one still being refilled while the review screen reads it
        SubjectStore.getSubjectList().clear();
        MainActivity main = AppStart.login();
        TestServer.waitFor(() -> SubjectStore.getSubjectList().size() == 3);
        main.findViewById(R.id.bt_review).performClick();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitForText(review, R.id.tv_kl_name, "秒的认识");
        assertEquals(Arrays.asList("古诗两首", "秒的认识"), texts(review, R.id.tv_kl_name));
        tap(review, "古诗两首");
        assertEquals("1101", shadowOf(review).getNextStartedActivity().getStringExtra("knowledgeId"));

        tap(review, "数学");
        tap(review, "语文");
        RecyclerView books = find(review.getWindow().getDecorView(), R.id.recylerView);
        TestServer.waitFor(() -> books.getAdapter().getItemCount() == 2);
        texts(review, View.NO_ID);
        books.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(review).getNextStartedActivity();
        assertNull(shadowOf(review).getNextStartedActivity());
        assertEquals("语文三年级上册", ((TextBookModel) opened.getSerializableExtra("TextBookModel")).getNAME());

        ReviewSubjectActivity tree = Robolectric.buildActivity(ReviewSubjectActivity.class, opened).setup().get();
        waitForText(tree, R.id.tv_section, "第一单元");
        tap(tree, "第1课 古诗三首");
        tap(tree, "山行");
        assertEquals("此章节尚未上课，不能复习", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tree).getNextStartedActivity());
        tap(tree, "古诗两首");
        Intent detail = shadowOf(tree).getNextStartedActivity();
        assertEquals(ReviewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1101", detail.getStringExtra("knowledgeId"));
    }

    @Test
    public void aReviewDetailListsItsPptsDocumentsPlaybacksAndExercises() throws Exception {
        AppStart.login();
        PlayMusicService player = OralEvaluationTest.playerService();
        Intent intent = new Intent().setClassName("com.qualevia.future", ReviewDetailActivity.class.getName())
                .putExtra("subjectName", "语文").putExtra("knowledgeId", "1101").putExtra("knowledgeName", "古诗两首").putExtra("classLink", "1");
        ReviewDetailActivity detail = Robolectric.buildActivity(ReviewDetailActivity.class, intent).setup().get();
        waitForText(detail, View.NO_ID, "课堂回放");
        waitForText(detail, R.id.tv_name, "古诗两首课件");
        assertEquals(Arrays.asList("古诗两首课件", "古诗朗读课件"), texts(detail, R.id.tv_name));
        tap(detail, "古诗两首课件");
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), web.getComponent().getClassName());

        tap(detail, "文档");
        waitForText(detail, R.id.tv_name, "古诗插图");
        tap(detail, "古诗插图");
        assertEquals(ZoomImageActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        tap(detail, "课堂回放");
        waitForText(detail, R.id.tv_knowledge, "古诗两首（第二课时）");
        assertEquals(Arrays.asList("古诗两首", "古诗两首（第二课时）"), texts(detail, R.id.tv_knowledge));

        tap(detail, "巩固练习");
        waitForText(detail, R.id.tv_name, "古诗两首巩固练习");
        assertEquals(Arrays.asList("状态：已交"), texts(detail, R.id.tv_status));

        // a review's audio has no start time to wait for: it plays
        tap(detail, "音频");
        waitForText(detail, R.id.tv_name, "古诗朗读");
        find(detail.getWindow().getDecorView(), R.id.iv_audio_start).performClick();
        TestServer.waitFor(() -> player.getPlayUrl().endsWith("res/preview/poem.wav"));
    }

    @Test
    public void anItemWhoseStartTimeHasNotComeIsRefused() throws Exception {
        AppStart.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TaskListFragment.newTaskInstance("31", "1", "2099-09-01 08:00:00")).commitNow();
        waitForText(host, R.id.tv_name, "花的学校预习课件");
        tap(host, "花的学校预习课件");
        TestServer.waitFor(() -> "预习时间还未开始，请稍后".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
