/*
 * Shows a row of subject tabs above one content frame, with one ExerciseFragment per subject that
 * lists either wrong or good questions, depending on the type given to launch. initData reads the
 * type, then initSubjectTabs builds a tab view and a fragment for each subject in SubjectStore,
 * and keeps tabViews, tabNames and fragments aligned by the same index. A FragmentSwitcher over
 * that fragment array swaps the visible fragment. selectTab restyles every tab so only the chosen
 * one looks active. With no subjects the screen shows a toast and closes instead.
 */
package com.qualevia.future.biz.exercise;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.event.ClassEvent;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.utils.FragmentSwitcher;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.SubjectStore;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 错题本
 */
public class ExerciseActivity extends BaseActivity {

    /**
     * Created at the end of initSubjectTabs, so selectTab must not run before then or this is
     * still null.
     */
    private FragmentSwitcher subjectPager;

    /**
     * Values for type: they travel as the mType extra and are passed on to each ExerciseFragment.
     */
    public static final int TYPE_WRONG_QUESTION = 1;
    public static final int TYPE_GOOD_QUESTION = 2;

    /**
     * Defaults to wrong questions, which is also what applies when the launching intent has no
     * mType extra.
     */
    private int type = TYPE_WRONG_QUESTION;
    @BindView(R.id.vg_subject)
    LinearLayout vg_subject;

    /**
     * The three collections share one index: entry i of each belongs to the i-th subject tab.
     */
    private ArrayList<View> tabViews = new ArrayList<>(5);
    private ArrayList<String> tabNames = new ArrayList<>(5);
    private SparseArray<Fragment> fragments = new SparseArray<>(5);


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * The extra key must match the one initData reads, and type should be one of the TYPE_
     * constants.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("mType", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise;
    }

    @Override
    protected void initData(Bundle mInstance) {
        // Type must be set before initSubjectTabs, because each fragment is created with it.
        type = getIntent().getIntExtra("mType", TYPE_WRONG_QUESTION);
        initSubjectTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Switches the content frame to the fragment at position and restyles all tabs. The chosen tab
     * gets one background and its subject colour; every other tab gets the other background and
     * the normal text colour. position must be a valid index into tabViews and tabNames.
     */
    private void selectTab(int position) {
        subjectPager.switchTo(position);
        for (int i = 0; i < tabViews.size(); i++) {
            if (position == i) {
                tabViews.get(i).setBackgroundColor(0xFFE0E0E0);
                String subject = tabNames.get(i);
                View view = tabViews.get(i);
                TextView textView = view.findViewById(R.id.tv_subject_name);
                setSubjectTextColor(textView, subject);
            } else {
                tabViews.get(i).setBackgroundColor(0xFFF8F9FB);
                View view = tabViews.get(i);
                TextView textView = view.findViewById(R.id.tv_subject_name);
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_normal));
            }

        }
    }

    /**
     * Maps a subject or section name to a text colour. Several names share a colour, and any name
     * not listed falls back to the same colour as the first case. A null subject throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static void setSubjectTextColor(TextView textView, String subject) {
        switch (subject) {
            case "语文":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_chinese));
                break;
            case "数学":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_math));
                break;
            case "英语":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_english));
                break;
            case "物理":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_phisics));
                break;
            case "化学":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_chemistry));
                break;
            case "生物":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_chinese));
                break;
            case "历史":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_math));
                break;
            case "地理":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_english));
                break;
            case "政治":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_chemistry));
                break;
            case "今日必做":
                textView.setTextColor(ResourceUtils.getColor(R.color.red_user));
                break;
            case "最新复习":
                textView.setTextColor(ResourceUtils.getColor(R.color.red_user));
                break;
            case "预习":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_preview));
                break;
            case "上课":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_class));
                break;
            case "作业":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_homework));
                break;
            case "直播日程":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_live_schedule));
                break;
            case "我的课程":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_live_my));
                break;
            case "全部":
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_all));
                break;
            default:
                textView.setTextColor(ResourceUtils.getColor(R.color.subject_chinese));
                break;
        }
    }


    /**
     * Builds one tab and one fragment per subject, in the order the map's entry set yields them,
     * then selects the first. An empty map ends the activity at once, since there would be no tab
     * 0 to select.
     */
    private void initSubjectTabs() {
        if (SubjectStore.getSubjectMap().size() <= 0) {
            ToastUtils.showToast("没有获取到科目，请退出登录重试");
            finish();
            return;
        }

        int index = 0;
        // The position used by fragments, tabViews and selectTab is index, not the map key, so
        // positions run 0, 1, 2… whatever the subject ids are.
        for (Map.Entry<Integer, SubjectModel> kv : SubjectStore.getSubjectMap().entrySet()) {
            SubjectModel subjectModel = kv.getValue();
            // The subject id reaches the fragment as a string.
            fragments.put(index, ExerciseFragment.newInstance("" + subjectModel.getID(), type));
            View tabView = View.inflate(this, R.layout.view_subject_tab, null);
            TextView textView = tabView.findViewById(R.id.tv_subject_name);
            String subject = subjectModel.getNAME();
            textView.setText(subject);
            // Known subject names get an icon to the left of the label; any other name gets no
            // icon.
            switch (subject) {
                case "语文": {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.zuoyeben_27);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; without bounds the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case "数学": {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.zuoyeben_29);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case "英语": {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.zuoyeben_49);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case "物理": {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.zuoyeben_63);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case "化学": {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.zuoyeben_66);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case "生物": {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.zuoyeben_84);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case "历史": {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.zuoyeben_86);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case "地理": {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.zuoyeben_87);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case "政治": {
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.drawable.zuoyeben_85);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                default: {
                    break;
                }
            }
            // Copy of index for the click listener, which needs a value that does not change as
            // the loop goes on.
            final int finalIndex = index;
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(finalIndex);
                }
            });
            index++;
            // Tabs are added in index order, so the n-th tab on screen switches to fragment n.
            vg_subject.addView(tabView);
            tabViews.add(tabView);
            tabNames.add(subject);
        }

        // Built only after the loop, so it holds every fragment.
        subjectPager = new FragmentSwitcher(null, getSupportFragmentManager(), R.id.contentFrame,
                fragments);
//      默认选择第一个
        selectTab(0);

    }

    /**
     * Closes this screen whenever a ClassEvent is delivered to it.
     */
    public void onEventMainThread(ClassEvent event) {
        finish();
    }
}
