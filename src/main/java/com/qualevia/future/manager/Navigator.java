/*
 * An eagerly created singleton that opens app screens. openTasks, openUserInfo and openReview go
 * through startActivity into startActivityInternal with request code -1, no bundle and no flags;
 * that path starts the screen with the transition animation turned off. openLiveCourse,
 * openReviewSubject and openLiveCalendar build their own intents with extras and start them with
 * the default transition.
 */
package com.qualevia.future.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualevia.future.biz.live.LiveCanlendarActivity;
import com.qualevia.future.biz.live.LiveCourseActivity;
import com.qualevia.future.biz.review.ReviewActivity;
import com.qualevia.future.biz.review.ReviewSubjectActivity;
import com.qualevia.future.biz.task.TaskActivity;
import com.qualevia.future.biz.user.UserInfoActivity;
import com.qualevia.future.model.TextBookModel;

public class Navigator {

    private static Navigator INSTANCE = new Navigator();

    private Navigator() {

    }

    public static Navigator getInstance() {
        return INSTANCE;
    }

    public void openTasks(Activity context) {
        // 任务列表
        startActivity(context, TaskActivity.class);
    }

    public void openUserInfo(Activity context) {
        // 个人页面
        startActivity(context, UserInfoActivity.class);
    }

    /**
     * Request code -1 means no result is delivered, because startActivityForResult with a negative
     * code behaves like startActivity.
     */
    private void startActivity(Activity context, Class<?> clazz) {

        startActivityInternal(context, clazz, -1, null, -1);

    }

    public void openLiveCourse(Activity context, int cId) {
        // 直播上课
        Intent intent = new Intent(context, LiveCourseActivity.class);
        Bundle bundle = new Bundle();
        // The course id is boxed and stored as a Serializable under "courseId", and the target
        // screen reads it from there.
        bundle.putSerializable("courseId", cId);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    /**
     * A null bundle adds no extras, and flags equal to -1 adds no flags.
     */
    private void startActivityInternal(Activity context, Class<?> clazz, int requestCode,
                                       Bundle bundle, int flags) {

        Intent intent = new Intent(context, clazz);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (flags != -1) {
            intent.addFlags(flags);
        }

        context.startActivityForResult(intent, requestCode);

        // (0, 0) turns off both the enter and exit animations for this start only.
        context.overridePendingTransition(0, 0);
    }

    public void openReview(Activity context) {
        startActivity(context, ReviewActivity.class);
    }

    public void openReviewSubject(Activity context, TextBookModel model) {
        Intent intent = new Intent(context, ReviewSubjectActivity.class);
        Bundle bundle = new Bundle();
        // The whole model is passed as a Serializable under "TextBookModel".
        bundle.putSerializable("TextBookModel", model);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    /**
     * 打开辅导直播日历
     *
     * @param context
     */
    public void openLiveCalendar(Activity context,int type) {

        // This is the only opener that tolerates a null context; it returns without starting
        // anything.
        if (context == null)
            return;
        Intent i = new Intent(context, LiveCanlendarActivity.class);
        // The type argument reaches the calendar screen as the "index" extra.
        i.putExtra("index",type);
        context.startActivity(i);

    }


}
