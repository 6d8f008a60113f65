package com.qualevia.future.biz.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.audio.AudioListFragment;
import com.qualevia.future.biz.review.presenter.PptListView;
import com.qualevia.future.biz.review.presenter.ReviewPresenter2;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.plan.PlanDocumentFragment;
import com.qualevia.future.plan.PlanPptFragment;
import com.qualevia.future.ppt2.NewPptListFragment;
import com.qualevia.future.ppt2.PptPlaybackFragment;
import com.qualevia.future.task.list.ClassActivityFragment;
import com.qualevia.future.task.list.ReviewExerciseFragment;
import com.qualevia.future.task.list.TaskListFragment;
import com.qualevia.future.utils.FragmentSwitcher;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;

/**
 * The review of one knowledge point: a tab for each category of its review navigation
 * (course/api/getReviewNavigate, whose entries are the category ids and names), each showing that
 * category's list for the knowledge point and class link.
 */
public class ReviewDetailActivity extends BaseActivity implements PptListView {
    private String subjectName, knowledgeId, classLink;
    protected ViewGroup navLayout;
    private FragmentSwitcher switcher;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final ArrayList<View> tabs = new ArrayList<>();

    public static void launch(Context context, String subjectName, String knowledgeId, String knowledgeName, String classLink) {
        Intent intent = new Intent(context, ReviewDetailActivity.class);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("classLink", classLink);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_detail;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        subjectName = getIntent().getStringExtra("subjectName");
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        classLink = getIntent().getStringExtra("classLink");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("knowledgeName"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        navLayout = findViewById(R.id.layout_nav);
        showLoadingView("");
        new ReviewPresenter2(this, this).loadCompleteList(knowledgeId, classLink);
    }

    /** The list of a category, or null for a category this screen has no list for. */
    private Fragment createFragment(String category) {
        switch (category) {
            case "1": // 课件, opened as web pages
            case "5": // 微课
            case "7": // 视频
                return NewPptListFragment.createForKnowledge(knowledgeId, classLink, category);
            case "2": // 学案
                return PlanPptFragment.newKnowledgeInstance(knowledgeId, classLink, category);
            case "3": // 音频
                return AudioListFragment.newKnowledgeInstance(knowledgeId, classLink, category);
            case "4": // 文档: web pages or images
                return PlanDocumentFragment.newKnowledgeInstance(knowledgeId, classLink, category);
            case "6": // 课堂活动
                return ClassActivityFragment.newInstance(knowledgeId, classLink, category);
            case "8": // 课堂回放
                return PptPlaybackFragment.newInstance("", subjectName, "1", knowledgeId, classLink, category);
            case "9": // 巩固练习
                return ReviewExerciseFragment.newInstance(knowledgeId, classLink, category);
            case "10": // 作业
                return TaskListFragment.newKnowledgeInstance(knowledgeId, classLink, category);
            default:
                return null;
        }
    }

    @Override
    public void showCompleteList(ArrayList<CompleteModel> completeModels) {
        dismissProgressView();
        for (CompleteModel model : completeModels) {
            Fragment fragment = createFragment(model.getId());
            if (fragment == null) {
                continue;
            }
            addTab(model.getName(), fragment);
        }
        showTabs();
    }

    /** A tab showing the fragment, after those added before it. */
    protected void addTab(String name, Fragment fragment) {
        int index = tabs.size();
        fragments.put(index, fragment);
        TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.item_review_nav, navLayout, false);
        tab.setText(name);
        tab.setOnClickListener(v -> selectTab(index));
        navLayout.addView(tab);
        tabs.add(tab);
    }

    /** The first tab, or the empty view when no tab was added. */
    protected void showTabs() {
        if (tabs.isEmpty()) {
            LayoutInflater.from(this).inflate(R.layout.view_recyler_empty, (ViewGroup) findViewById(R.id.contentFrame));
            return;
        }
        switcher = new FragmentSwitcher(null, getSupportFragmentManager(), R.id.contentFrame, fragments);
        selectTab(0);
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        switcher.showFragment(index);
    }

    @Override
    public void showError(String message) {
        dismissProgressView();
        ToastUtils.showToast(message);
    }

    @Override
    public void showPptList(ArrayList<NewPptModel> pptModels) {
    }

    @Override
    public void showPlaybackList(ArrayList<PptPlaybackModel> playbackModels) {
    }
}
