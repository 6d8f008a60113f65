/*
 * Shows a tab bar of subjects: the first tab holds today's required work and each later tab holds
 * one subject's homework fragment. initData asks the presenter for undone counts, and the
 * presenter answers through getUndoneNum, which puts a made-up entry with id "0" at the front and
 * hands the list to showSubjects. showSubjects fills fragments, navViews, subjectNames and
 * subjectIds in the same index order and only then creates the switcher, so selectTab cannot run
 * before that callback. The "subjectId" extra set by launch picks the first selected tab, and
 * homework-commit events are logged on a separate thread when analytics is on.
 */
package com.qualevia.future.biz.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.exercise.ExerciseActivity;
import com.qualevia.future.biz.task.presenter.TaskPresenterImpl;
import com.qualevia.future.biz.task.presenter.TaskView;
import com.qualevia.future.model.PatchSubjectModel;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.FragmentSwitcher;
import com.qualevia.future.utils.LogManager;
import com.qualevia.future.utils.NetworkUtil;
import com.qualevia.future.utils.ResourceUtils;

import java.util.ArrayList;

public class TaskActivity extends BaseActivity implements TaskView {

    @BindView(R.id.layout_nav)
    LinearLayout layoutNav;

    @BindView(R.id.layout_work)
    FrameLayout layoutWork;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initData; onDestroy calls detach on it.
     */
    private TaskPresenterImpl presenter;
    /**
     * Stays null until showSubjects has put every fragment into the map.
     */
    private FragmentSwitcher switcher;


    /**
     * Keyed by tab index: key 0 is always the TodayWorkFragment and each later key is that
     * subject's fragment.
     */
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>(10);
    /**
     * navViews, subjectNames and subjectIds run in parallel, so entry i of each belongs to tab i
     * and also to key i in fragments.
     */
    private ArrayList<View> navViews = new ArrayList<View>(5);
    private ArrayList<String> subjectNames = new ArrayList<String>(5);
    private ArrayList<String> subjectIds = new ArrayList<>(5);

    /**
     * Shows the fragment for the index, then restyles every nav item. The chosen item gets the
     * colour that ExerciseActivity picks from its subject name, and every other item gets the
     * normal colour. Index 0 gets the first-tab title and any other index gets the generic
     * homework title.
     */
    private void selectTab(int index) {
        switcher.switchTo(index);
        for (int i = 0; i < navViews.size(); i++) {
            if (index == i) {
                View view = navViews.get(index);
                view.setSelected(true);
                TextView viewById = view.findViewById(R.id.tv_subject);
                ExerciseActivity.setSubjectTextColor(viewById, subjectNames.get(i));
            } else {
                View view = navViews.get(i);
                view.setSelected(false);
                TextView viewById = view.findViewById(R.id.tv_subject);
                viewById.setTextColor(ResourceUtils.getColor(R.color.subject_normal));
            }
        }
        if (index == 0) {
            tvTitle.setText("今日必做");
        } else {
            tvTitle.setText("作业");
        }
    }

    /**
     * A null or empty subject id leaves tab 0 selected, because showSubjects only switches when
     * the extra matches a loaded id.
     */
    public static void launch(Context context, String sujectId) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("subjectId", sujectId);
        context.startActivity(intent);
    }

    @Override
    public void getUndoneNum(ArrayList<PatchSubjectModel> model) {
        PatchSubjectModel todayWork = new PatchSubjectModel();
        todayWork.setSubjectId(null);
        todayWork.setSubjectId("0");
        todayWork.setHomeworkCount(0);
        todayWork.setSubjectName("今日必做");
        model.add(0, todayWork);
        showSubjects(model);
    }


    /**
     * Only the back button is wired here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onEventMainThread(final MessageEvent event) {
        super.onEventMainThread(event);
        if (event.type == MessageEvent.EventType.HOMEWORK_COMMIT && AppConfig.enableAnalytics) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean hasInternet = NetworkUtil.hasInternetAccess(AppContext.getContext());
                    String content = "homework:" + (String) event.data + "\tisNetWork:" + hasInternet;
                    LogManager.getInstance().buildLogEntry(content);
                }
            }).start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new TaskPresenterImpl(this, this);
        presenter.loadUndoneNum(UserSession.getInstance().getUser().getId(), UserSession.getInstance().getUser().getClassId());
    }


    /**
     * Builds one nav item and one fragment per entry in list order and adds each item to
     * layoutNav.
     */
    private void showSubjects(ArrayList<PatchSubjectModel> model) {
        int currentIndex = 0;

        for (final PatchSubjectModel subject : model) {
            // Position 0 always gets TodayWorkFragment, whatever its subject id. Every later
            // position gets a ChineseFragment built with that subject's id.
            if (currentIndex == 0) {//默认添加今日必做第一个fragment
                fragments.put(currentIndex, TodayWorkFragment.newInstance());//今日必做
            } else {
                fragments.put(currentIndex, ChineseFragment.newInstance(subject.getSubjectId()));
            }

            // Copied into a final local so the click listener below keeps this item's own
            // position.
            final int index = currentIndex;
            View view = View.inflate(layoutNav.getContext(), R.layout.layout_task_item, null);
            TextView tvSubject = view.findViewById(R.id.tv_subject);
            TextView barNum = view.findViewById(R.id.bar_nums);
            ImageView ivSubjects = view.findViewById(R.id.iv_subjects);
            tvSubject.setText(subject.getSubjectName());


            // Each listed id sets its own drawable. An id not listed keeps whatever image the item
            // layout gives.
            switch (subject.getSubjectId()) {
                case "0":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_15);
                    break;
                case "79":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_27);
                    break;
                case "80":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_29);
                    break;
                case "81":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_49);
                    break;
                case "82":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_63);
                    break;
                case "83":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_66);
                    break;
                case "84":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_84);
                    break;
                case "85":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_85);
                    break;
                case "86":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_86);
                    break;
                case "87":
                    ivSubjects.setImageResource(R.drawable.zuoyeben_87);
                    break;
            }

            // Counts from 1 to 99 show as they are, 100 or more is capped, so 150 shows "99", and
            // 0 or below hides the badge.
            if (subject.getHomeworkCount() > 0 && subject.getHomeworkCount() < 100) {
                barNum.setVisibility(View.VISIBLE);
                barNum.setText("" + subject.getHomeworkCount());
            } else if (subject.getHomeworkCount() > 99) {
                barNum.setVisibility(View.VISIBLE);
                barNum.setText("99");
            } else {
                barNum.setVisibility(View.GONE);
            }

            // A tap switches the tab and posts SEND_SUBJECTID with this subject's model so
            // listeners learn which subject is active.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.SEND_SUBJECTID, null, subject));
                }
            });
            currentIndex++;
            layoutNav.addView(view);
            navViews.add(view);
            subjectNames.add(subject.getSubjectName());
            subjectIds.add(subject.getSubjectId());
        }
        switcher = new FragmentSwitcher(null, getSupportFragmentManager(), R.id.layout_work, fragments);
        // Tab 0 is selected first so there is always a selection. A matching extra then moves to
        // its position: if "81" sits at index 2, selectTab(2) runs. With no match, tab 0 stays.
        selectTab(0);
        String subjectId = getIntent().getStringExtra("subjectId");
        if (!TextUtils.isEmpty(subjectId)) {
            for (int j = 0; j < subjectIds.size(); j++) {
                if (subjectId.equals(subjectIds.get(j))) {
                    selectTab(j);
                    break;
                }
            }
        }
    }


}
