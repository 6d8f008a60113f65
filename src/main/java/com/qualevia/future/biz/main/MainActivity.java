package com.qualevia.future.biz.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.preview.PreviewAudioFragment;
import com.qualevia.future.biz.preview.PreviewTaskFragment;
import com.qualevia.future.biz.preview.PreviewVideoFragment;
import com.qualevia.future.biz.evaluating.OralExpandActivity;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationKnowledgeActivity;
import com.qualevia.future.biz.exercise.ExerciseActivity;
import com.qualevia.future.biz.inclass.InClassActivity;
import com.qualevia.future.biz.live.LiveFragment;
import com.qualevia.future.biz.password.ModifyPasswordDialog;
import com.qualevia.future.biz.setting.UpdateTipDialog;
import com.qualevia.future.biz.task.TaskActivity;
import com.qualevia.future.biz.user.UserFragment;
import com.qualevia.future.dialog.DialogListener;
import com.qualevia.future.dialog.NoticeDialog;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.Navigator;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.CourseModel;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.model.SystemMsgModel;
import com.qualevia.future.model.TokenModel;
import com.qualevia.future.rong.RongManager;
import com.qualevia.future.service.LogService;
import com.qualevia.future.service.PushService;
import com.qualevia.future.service.oss.OssUploadManager;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.SubjectStore;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The main screen after login: loads the subjects, system messages, update check, timetable and
 * IM token, and opens every part of the app from one button each (screens start, pages show in
 * the container below the buttons).
 */
public class MainActivity extends BaseActivity implements SystemMsgView, View.OnClickListener {
    /** true while the main screen exists, i.e. a student is logged in and using the app */
    public static boolean isLogin;
    public static boolean isopen;

    private MainPresenterImpl presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        isLogin = true;
        isopen = true;
        ((TextView) findViewById(R.id.tv_student)).setText(UserSession.getInstance().getUser().getName());
        ViewGroup hub = findViewById(R.id.vg_hub);
        for (int i = 0; i < hub.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) hub.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).setOnClickListener(this);
            }
        }
        presenter = new MainPresenterImpl(this);
        presenter.loadSubjects();
        presenter.loadSystemMessages();
        presenter.checkUpdate(false);
        presenter.loadCourseSchedule();
        presenter.loadRongImToken(UserSession.getInstance().getStudentId());
        // the app's own push socket (PushService connects to the login's serverIp:serverPort)
        startService(new Intent(this, PushService.class).putExtra("KEY_COMMAND", 1001));
        openFromBundle(getIntent().getStringExtra("launchBundle"));
    }

    /** A notification tapped while this screen exists (singleTask) comes here instead of a new start. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openFromBundle(intent.getStringExtra("launchBundle"));
    }

    /** A notification's message (launchBundle, the push's JSON) opens its part. */
    private void openFromBundle(String launchBundle) {
        if (TextUtils.isEmpty(launchBundle)) return;
        openPart(new Gson().fromJson(launchBundle, PushCommandModel.class).type);
    }

    /** A message's type opens its part: 21 homework, 31 preview tasks, 12 and 13 the live schedule. */
    private void openPart(int msgType) {
        int target = msgType == 21 ? R.id.bt_tasks : msgType == 31 ? R.id.bt_preview_task
                : msgType == 12 || msgType == 13 ? R.id.bt_live_calendar : 0;
        if (target != 0) onClick(findViewById(target));
    }

    /** The hub: each button opens its part, or shows its page in fl_main. */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_in_class:
                InClassActivity.launch(this);
                break;
            case R.id.bt_wrong:
                ExerciseActivity.launch(this, ExerciseActivity.TYPE_WRONG_QUESTION);
                break;
            case R.id.bt_good:
                ExerciseActivity.launch(this, ExerciseActivity.TYPE_GOOD_QUESTION);
                break;
            case R.id.bt_tasks:
                TaskActivity.launch(this, null);
                break;
            case R.id.bt_review:
                Navigator.getInstance().openReview(this);
                break;
            case R.id.bt_live_calendar:
                Navigator.getInstance().openLiveCalendar(this, 1);
                break;
            case R.id.bt_my_live:
                Navigator.getInstance().openLiveCalendar(this, 2);
                break;
            case R.id.bt_live:
                showFragment(LiveFragment.newInstance());
                break;
            case R.id.bt_user_info:
                Navigator.getInstance().openUserInfo(this);
                break;
            case R.id.bt_user:
                showFragment(UserFragment.newInstance());
                break;
            case R.id.bt_password:
                ModifyPasswordDialog.newInstance().show(getSupportFragmentManager());
                break;
            case R.id.bt_update:
                presenter.checkUpdate(true);
                break;
            case R.id.bt_preview_task:
                showFragment(PreviewTaskFragment.newInstance());
                break;
            case R.id.bt_preview_video:
                showFragment(PreviewVideoFragment.newInstance());
                break;
            case R.id.bt_preview_audio:
                showFragment(PreviewAudioFragment.newInstance());
                break;
            case R.id.bt_message:
                showFragment(MessageFragment.newInstance());
                break;
            case R.id.bt_oral_expand:
                OralExpandActivity.launch(this);
                break;
            case R.id.bt_oral_simulation:
                OralSimulationKnowledgeActivity.launch(this, null, null);
                break;
            default:
                break;
        }
    }

    /** Shows a page in the container below the buttons, in place of the one shown before. */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        if (event.type == MessageEvent.EventType.REGET_RONGTOKEN) {
            presenter.loadRongImToken(UserSession.getInstance().getStudentId());
        } else if (event.type == MessageEvent.EventType.RECEIVE_HOMEWORK || event.type == MessageEvent.EventType.PREVIEW_TASK
                || event.type == MessageEvent.EventType.RECEIVE_LIVE_SIGNUP || event.type == MessageEvent.EventType.LIVE_PREPARE) {
            // a message of the list, opened again (PushDispatcher)
            openPart(((PushCommandModel) event.data).type);
        } else if (event.type == MessageEvent.EventType.UPRECORD_LOG) {
            // JPush is connected again: LogService uploads the JPush log it collected
            sendBroadcast(new Intent(LogService.startLogCollectAction));
        } else if (event.type == MessageEvent.EventType.UPVIDEO_OSS) {
            // the teacher asks for the screen recordings (push -100): each goes up, then its log
            File[] videos = new File(AppPathUtils.getInstance().getDirPath(OssUploadManager.getVideoDir())).listFiles();
            for (int i = 0; videos != null && i < videos.length; i++) {
                if (videos[i].getName().endsWith(".mp4")) uploadVideoToOss(videos[i].getAbsolutePath(), (String) event.data, videos[i].getName());
            }
        }
    }

    @Override
    public void getClassScheduleSucc(HashMap<String, CourseModel> schedule) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int weekDay = today == Calendar.SUNDAY ? 7 : today - 1;
        TreeMap<Integer, CourseModel> lessons = new TreeMap<>();
        for (CourseModel course : schedule.values()) {
            if (course.getWeekDay() == weekDay) lessons.put(course.getSortId(), course);
        }
        StringBuilder text = new StringBuilder("今日课表：");
        for (Map.Entry<Integer, CourseModel> lesson : lessons.entrySet()) {
            String subject = SubjectStore.getSubjectName(lesson.getValue().getSubjectId());
            text.append(" 第").append(lesson.getKey()).append("节 ")
                    .append(TextUtils.isEmpty(subject) ? lesson.getValue().getSubjectName() : subject);
        }
        if (lessons.isEmpty()) text.append(" 无");
        ((TextView) findViewById(R.id.tv_schedule)).setText(text);
    }

    @Override
    public void getRongImTokenSucc(TokenModel token) {
        RongManager.getInstance().connect(token.token);
    }

    /** The first system message pops up; 查看 loads it in full. */
    @Override
    public void getSystemMsgSucc(ArrayList<SystemMsgModel> list) {
        if (list == null || list.isEmpty() || list.get(0).getData() == null) return;
        final SystemMsgModel msg = list.get(0);
        NoticeDialog.newInstance(new DialogListener() {
            @Override
            public void onConfirm(String content) {
                presenter.loadSystemMessageDetail(msg.getMsgId());
            }

            @Override
            public void onCancel() {
            }
        }, msg.getData().getTitle(), msg.getData().getMsg()).show(getSupportFragmentManager());
    }

    /** The system message in full, in the same dialog. */
    @Override
    public void getSystemMsgDetailsSucc(SystemMsgModel model) {
        if (model == null || model.getData() == null) return;
        NoticeDialog.newInstance(null, model.getData().getTitle(), model.getData().getMsg() + "\n" + model.getTime())
                .show(getSupportFragmentManager());
    }

    @Override
    public void showVersionInfo(String description, String url, boolean forced, boolean isForce) {
        UpdateTipDialog.newInstance(description, url, forced).show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        isLogin = false;
        isopen = false;
        super.onDestroy();
    }
}
