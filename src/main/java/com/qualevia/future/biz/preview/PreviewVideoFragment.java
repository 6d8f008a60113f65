/*
 * Shows preview videos for the user's class, filtered by subject, grade and knowledge point chosen
 * through a chain of popups, plays a tapped video and can start self-practice for the current
 * knowledge point. initViews wires the presenter and adapters and makes an unfiltered first load;
 * showVideos fills the list from the first returned group and copies its subject, grade, knowledge
 * and version ids into fields. Those fields build StringCache keys: picking a subject leads to
 * grades, a grade to the knowledge tree, each read from cache first and otherwise fetched, with
 * answers in showSubjects, showGrades and showKnowledge. A knowledge pick arrives as a
 * PREVIRE_VIDEO_KL event, ignored between onStop and onResume.
 */
package com.qualevia.future.biz.preview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualevia.future.R;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.player.CCPlayerActivity;
import com.qualevia.future.biz.preview.mvp.PreviewMediaPresenterImpl;
import com.qualevia.future.biz.preview.mvp.PreviewMediaView;
import com.qualevia.future.biz.setting.SelfExcerciseDialog;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.GradeModel;
import com.qualevia.future.model.Knowledge;
import com.qualevia.future.model.PreviewVideoModel;
import com.qualevia.future.model.SelfPracticeModel;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.model.TaskVideoModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.StringCache;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.SubjectStore;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;
import com.qualevia.future.view.RecyclerView.ItemClickListener;
import com.qualevia.future.view.RecyclerView.SpacingItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PreviewVideoFragment extends BaseFragment2 implements PreviewMediaView, SubMenuAdapter.OnSubMenuClickListener {


    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.spinnerSubject)
    TextView spinnerSubject;
    @BindView(R.id.spinner)
    TextView spinner;
    @BindView(R.id.spinnerKl)
    TextView spinnerKl;
    @BindView(R.id.layout_selectKl)
    LinearLayout layoutSelectKl;
    @BindView(R.id.layout_selectSubject)
    LinearLayout layoutSelectSubject;
    @BindView(R.id.layout_selectType)
    LinearLayout layoutSelectType;
    private PopupWindow popupWindow;
    private PreviewMediaPresenterImpl videoPresenter;
    private TaskVideoAdapter videoAdapter;
    /**
     * True between onStop and onResume; while set, onEventMainThread ignores events.
     */
    private boolean paused;
    private UserModel user;
    private KnowledgeTreeAdapter knowledgeAdapter;
    private SubMenuAdapter subjectSortAdapter;
    /**
     * Current filter; versionId, subjectId and gradeId come from showVideos or the popups, and
     * they form the cache keys for grades and knowledge points.
     */
    private int versionId;
    private int subjectId;
    private int gradeId;
    /**
     * Null until showVideos or a knowledge event sets it; while empty, clickSelfExercise does
     * nothing.
     */
    private String knowledgeId;

    private void loadVideos() {
        // The first load passes empty knowledge and subject strings, so only the class id is sent.
        videoPresenter.loadVideos(String.valueOf(user.getClassId()), "", "");
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void initViews() {
        videoPresenter = new PreviewMediaPresenterImpl(this);
        videoAdapter = new TaskVideoAdapter(2);
        knowledgeAdapter = new KnowledgeTreeAdapter(getActivity());
        subjectSortAdapter = new SubMenuAdapter(getActivity());
        subjectSortAdapter.setOnItemClickListener(this);
        // The user is read once; its class id is sent with every video request.
        user = UserSession.getInstance().getUser();
        recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recylerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads with the current filter; subjectId is turned into text by
                // concatenation, e.g. 3 becomes "3".
                videoPresenter.loadVideos(String.valueOf(user.getClassId()), knowledgeId, subjectId + "");
            }
        });

        videoAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                if (item instanceof TaskVideoModel) {
                    TaskVideoModel model = (TaskVideoModel) item;
                    LogUtil.logError("usertime   wei" + model.name + "  " + model.videoId + "  " + model.taskStudentId + "  " + model.localUrl);
                    // Opens the player with the video's name, id, task-student id and local path,
                    // then reports online status through ApiClient.
                    CCPlayerActivity.launchFromPreview(getActivity(), model.name, model.videoId, model.taskStudentId, model.localUrl);
                    ApiClient.reportOnlineStatus();
                }
            }

            @Override
            public void onRetry() {

            }
        });

        // initView shows the loading overlay right after this call; showVideos or onVideoFailed
        // hides it.
        loadVideos();
    }


    public static PreviewVideoFragment newInstance() {
        Bundle bundle = new Bundle();
        PreviewVideoFragment fragment = new PreviewVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 点击选择缓存中的学科列表
     */
    private void showSubjectsFromJson(String options) {
        ArrayList<SubjectModel> modelArrayList = new Gson().fromJson(options, new TypeToken<ArrayList<SubjectModel>>() {
        }.getType());
        if (modelArrayList.size() > 0) {
            hideLoading2();
            subjectSortAdapter.setData(modelArrayList, null, 1);
            // The popup opens on the same anchor as every other popup in this fragment.
            showPopup(R.layout.layout_subjectsort, subjectSortAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("学科列表为空");
        }
    }

    /**
     * 点击选择学科弹出缓存中的年级列表
     */
    private void showGradesFromJson(String options) {
        ArrayList<GradeModel> modelArrayList = new Gson().fromJson(options, new TypeToken<ArrayList<GradeModel>>() {
        }.getType());
        if (modelArrayList.size() > 0) {
            hideLoading2();
            // Type 2 marks the items as grades, which onItemClick routes to onGradeSelected.
            subjectSortAdapter.setData(null, modelArrayList, 2);
            showPopup(R.layout.layout_subjectsort, subjectSortAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("学科列表为空");
        }
    }

    @OnClick(R.id.bt_selfExercise)
    void clickSelfExercise() {
        // Without a knowledge point there is nothing to practise, so the click is ignored.
        if (TextUtils.isEmpty(knowledgeId)) {
            return;
        }
        //自主练习
        ApiClient.startSelfPractice(knowledgeId, new ApiClient.SelfPracticeCallback() {
            @Override
            public void onSelfPracticeLoaded(SelfPracticeModel model) {
                // The dialog is shown with the activity's fragment manager once the practice data
                // has loaded.
                SelfExcerciseDialog.newInstance(model).show(getActivity().getSupportFragmentManager());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here also runs the dismiss listener, which restores the window alpha and
        // clears the field.
        if (popupWindow != null)
            popupWindow.dismiss();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onVideoFailed() {
        // The null check covers a callback that arrives after unbind has cleared the view fields.
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
        hideLoading2();
    }

    @Override
    public void showVideos(ArrayList<PreviewVideoModel> options) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        hideLoading2();

        // The adapter is attached lazily, on the first result.
        if (recylerView != null && recylerView.getAdapter() == null) {
            recylerView.setAdapter(videoAdapter);
        }
        // The list is replaced on every result; there is no paging here.
        videoAdapter.clearItems();
        // Only the first group is used; its ids overwrite the filter. Integer.parseInt throws on
        // non-numeric ids, e.g. "3" gives 3 while "" throws NumberFormatException.
        if (options.size() > 0) {
            videoAdapter.addItems(options.get(0).preLessionVideoList);
            spinnerSubject.setText(options.get(0).subjectName);
            spinner.setText(options.get(0).gradedName);
            spinnerKl.setText(options.get(0).knowledgeName);
            subjectId = Integer.parseInt(options.get(0).subjectId);
            gradeId = Integer.parseInt(options.get(0).gradeId);
            knowledgeId = options.get(0).knowledgeId;
            versionId = options.get(0).versionId;
        }
    }

    @Override
    public void onAudioFailed() {
        hideLoading2();
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void showGrades(ArrayList<GradeModel> options) {
        // The overlay is hidden before either the popup or the empty-list toast is shown.
        hideLoading2();
        if (options.size() > 0) {
            subjectSortAdapter.setData(null, options, 2);
            showPopup(R.layout.layout_subjectsort, subjectSortAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("年级列表为空");
        }
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        // The base class handles the event first; this class then skips it while stopped.
        super.onEventMainThread(messageEvent);
        // events are ignored while paused
        if (paused) {
            return;
        }
        switch (messageEvent.type) {
            case PREVIRE_VIDEO_KL:
                // The event carries the picked knowledge id as a String; an empty id is ignored.
                String knowlegedId = (String) messageEvent.data;
                if (!StringUtils.isEmpty(knowlegedId)) {
                    knowledgeId = knowlegedId;
                    // Reloads videos for the picked knowledge point with the current subject, then
                    // closes the knowledge popup.
                    videoPresenter.loadVideos("" + user.getClassId(), knowlegedId, subjectId + "");
                    popupWindow.dismiss();
                    // The knowledge label shows SubjectStore's current version tag.
                    spinnerKl.setText(SubjectStore.getCurrentVersionTag());
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views once the base class has inflated the layout, and keeps the binder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.layout_selectType, R.id.layout_selectKl, R.id.layout_selectSubject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_selectSubject:
                // Subject list JSON is cached per user id; when it is empty the presenter fetches
                // it and answers in showSubjects.
                if (StringUtils.isEmpty(StringCache.getInstance().get(user.getId()))) {
                    videoPresenter.loadSubjects();
                } else {
                    showSubjectsFromJson(StringCache.getInstance().get(user.getId()));
                }

                break;
            case R.id.layout_selectType:
                // Grade list cache key is subjectId and versionId joined by "_", e.g. 3 and 12
                // give "3_12".
                if (StringUtils.isEmpty(StringCache.getInstance().get(subjectId + "_" + versionId))) {
                    // The fetched grade list arrives in showGrades.
                    videoPresenter.loadGrades(String.valueOf(subjectId), String.valueOf(versionId));
                } else {
                    showGradesFromJson(StringCache.getInstance().get(subjectId + "_" + versionId));
                }


                break;
            case R.id.layout_selectKl:
                // Knowledge cache key puts gradeId between them, e.g. 3, 7, 12 give "3_7_12",
                // so each selection has its own key.
                if (StringUtils.isEmpty(StringCache.getInstance().get(subjectId + "_" + gradeId + "_" + versionId))) {
                    // The fetched knowledge tree arrives in showKnowledge.
                    videoPresenter.loadKnowledge(subjectId, gradeId, versionId);
                } else {
                    showKnowledgeFromJson(StringCache.getInstance().get(subjectId + "_" + gradeId + "_" + versionId));
                }

                break;
        }
    }

    @Override
    public void showAudios(ArrayList<PreviewVideoModel> options) {
        // Only the overlay is hidden; audio results are not shown by this fragment.
        hideLoading2();
    }

    @Override
    protected void initView(View view) {
        // Views and the first load are set up first, then the overlay is shown until that load
        // answers.
        initViews();
        showLoading("");
    }

    @Override
    public void showSubjects(ArrayList<SubjectModel> options) {
        if (options.size() > 0) {
            hideLoading2();
            // Type 1 makes picks come back through onSubjectSelected.
            subjectSortAdapter.setData(options, null, 1);
            showPopup(R.layout.layout_subjectsort, subjectSortAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("学科列表为空");
        }
    }

    /**
     * 点击选择缓存中的知识点
     */
    private void showKnowledgeFromJson(String options) {
        // Parses a single Knowledge object, not a list; it is used only if it is non-null and has
        // child items, otherwise a toast is shown.
        Knowledge knowledge = new Gson().fromJson(options, new TypeToken<Knowledge>() {
        }.getType());
        if (knowledge != null && knowledge.chlidList.size() > 0) {
            hideLoading2();
            knowledgeAdapter.setKnowledge(knowledge);
            // layout_subject gets no spacing decoration in showPopup.
            showPopup(R.layout.layout_subject, knowledgeAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("学科列表为空");
        }
    }

    @Override
    public void showKnowledge(Knowledge knowledge) {
        hideLoading2();
        knowledgeAdapter.setKnowledge(knowledge);
        showPopup(R.layout.layout_subject, knowledgeAdapter, layoutSelectKl);
    }

    /**
     * Stores the subject and its version, then moves straight to the grade step using the key
     * "subjectId_versionId"; gradeId keeps its earlier value until a grade is picked.
     */
    private void onSubjectSelected(SubjectModel subject) {
        subjectId = subject.getID();
        versionId = subject.getVersionId();
        spinnerSubject.setText(SubjectStore.getSubjectName(subject.getID()));
        if (StringUtils.isEmpty(StringCache.getInstance().get(subjectId + "_" + versionId))) {
            videoPresenter.loadGrades(String.valueOf(subjectId), String.valueOf(versionId));
        } else {
            showGradesFromJson(StringCache.getInstance().get(subjectId + "_" + versionId));
        }
    }

    /**
     * Stores the grade and moves to the knowledge step; the key now includes the new gradeId, e.g.
     * subject 3, grade 7, version 12 give "3_7_12".
     */
    private void onGradeSelected(GradeModel model) {
        gradeId = model.ID;
        spinner.setText(model.NAME);
        if (StringUtils.isEmpty(StringCache.getInstance().get(subjectId + "_" + gradeId + "_" + versionId))) {
            videoPresenter.loadKnowledge(subjectId, gradeId, versionId);
        } else {
            showKnowledgeFromJson(StringCache.getInstance().get(subjectId + "_" + gradeId + "_" + versionId));
        }
    }

    private void showPopup(int layoutId, RecyclerView.Adapter adapter, View view) {
        // Returns when the fragment is no longer attached, since inflating and dimming both need
        // the activity.
        if (getActivity() == null) {
            return;
        }
        View popupView = getActivity().getLayoutInflater().inflate(layoutId, null, false);
        // A popup is built only when none is held; otherwise the existing one is re-dimmed and
        // shown again.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            // PopupWindow needs a background drawable for outside touches and the back key to
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Dims the host window to 40% opacity; the dismiss listener restores 1.0.
            setBackgroundAlpha(0.4f);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            RecyclerView listView = popupView.findViewById(R.id.recylerView);
            listView.setHasFixedSize(true);
            listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            // The spacing decoration is added for every layout except layout_subject.
            if (layoutId != R.layout.layout_subject)
                listView.addItemDecoration(new SpacingItemDecoration(-40));
            listView.setAdapter(adapter);
            // A tap on the popup root, outside the list items, closes the popup.
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        dismissPopup();
                    }
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity and clears the field so the next showPopup builds a
                    // new popup.
                    setBackgroundAlpha(1.0f);
                    popupWindow = null;
                }
            });
        } else {
            setBackgroundAlpha(0.4f);
        }
        // With MATCH_PARENT size and offsets 0,0 the popup covers the whole window; the anchor
        // only supplies the window to attach to.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick(View v, int type, Object item) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }
        // The overlay is shown before the next step; for types 1 and 2 the following list display
        // hides it.
        showLoading("");
        if (type == 1) {
            // Type 1 items are subjects and type 2 items are grades, matching the type passed to
            // setData.
            onSubjectSelected((SubjectModel) item);
        } else if (type == 2) {
            onGradeSelected((GradeModel) item);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; it must hold every view bound by the annotations
        // above.
        return R.layout.fragment_preview_video;
    }

    @Override
    public void onSubjectFailed() {

    }

    @Override
    public void onGradeFailed() {

    }

    @Override
    public void onKnowledgeFailed() {

    }
}
