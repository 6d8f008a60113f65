/*
 * Shows the preview audio list for the user's class and lets the user narrow it by subject, grade
 * and knowledge point, each chosen from a popup menu. A presenter fetches the lists and calls back
 * into the PreviewMediaView methods here. Subject, grade and knowledge lists are first looked up
 * as JSON in StringCache and parsed with Gson, and the presenter is asked only when the cached
 * string is empty. The fields subjectId, versionId, gradeId and knowledgeId are shared state: they
 * build the cache keys and request arguments, and each loaded audio result overwrites them.
 * Playback goes to PlayMusicService, which receives the audio adapter once the service connects;
 * AUDIO_LISTENER bus events send it commands.
 */
package com.qualevia.future.biz.preview;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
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
import com.qualevia.future.biz.audio.AudioAdapter;
import com.qualevia.future.biz.audio.PlayMusicService;
import com.qualevia.future.biz.preview.mvp.PreviewMediaPresenterImpl;
import com.qualevia.future.biz.preview.mvp.PreviewMediaView;
import com.qualevia.future.biz.setting.SelfExcerciseDialog;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.event.MusicEvent;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.GradeModel;
import com.qualevia.future.model.Knowledge;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PreviewAudioModel;
import com.qualevia.future.model.PreviewVideoModel;
import com.qualevia.future.model.SelfPracticeModel;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.StringCache;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.SubjectStore;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;
import com.qualevia.future.view.RecyclerView.SpacingItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves at once as the presenter's view, the submenu click listener and the connection callback
 * for the music service.
 */
public class PreviewAudioFragment extends BaseFragment2 implements PreviewMediaView, SubMenuAdapter.OnSubMenuClickListener, ServiceConnection {


    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.spinnerSubject)
    TextView spinnerSubject;//科目下拉列表
    @BindView(R.id.layout_selectSubject)
    LinearLayout layoutSelectSubject;//科目选择框
    @BindView(R.id.spinner)
    TextView spinner; // 年级下拉列表
    @BindView(R.id.layout_selectType)
    LinearLayout layoutSelectType;//年级选择框
    @BindView(R.id.spinnerKl)
    TextView spinnerKl;//知识点下拉列表
    @BindView(R.id.layout_selectKl)
    LinearLayout layoutSelectKl;//知识点选择框
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_self_exercise)
    TextView tv_self_exercise;

    /**
     * Current filter. knowledgeId is null until a result or event sets it, and the ints start at
     * 0. User picks and each showAudios result replace them.
     */
    private String knowledgeId;
    private int gradeId, subjectId, versionId;
    /**
     * The open selection popup, or null. Both dismissPopup and the dismiss listener reset it, so
     * the next showPopup builds a new window.
     */
    private PopupWindow popupWindow;
    private PreviewMediaPresenterImpl presenter;
    private KnowledgeTreeAdapter knowledgeAdapter;
    private SubMenuAdapter selectAdapter;
    private UserModel user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview_video;
    }

    /**
     * The first load sends empty knowledge and subject strings, so only the class limits it. The
     * refresh listener uses the current filter instead.
     */
    private void loadAudioList() {
        presenter.loadAudios(String.valueOf(user.getClassId()), "", "");
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private AudioAdapter audioAdapter;
    private PlayMusicService playService;

    private void initViews() {
        tv_title.setText("音频");
        tv_self_exercise.setVisibility(View.GONE);
        presenter = new PreviewMediaPresenterImpl(this);
        knowledgeAdapter = new KnowledgeTreeAdapter(getActivity());
        selectAdapter = new SubMenuAdapter(getActivity());
        selectAdapter.setOnItemClickListener(this);
        // user must be set before loadAudioList and the refresh listener, since both read its
        // class id.
        user = UserSession.getInstance().getUser();
        recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recylerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If no result has arrived yet, knowledgeId is still null and subjectId is 0, so
                // this sends null and "0".
                presenter.loadAudios(String.valueOf(user.getClassId()), knowledgeId, "" + subjectId);
            }
        });
        loadAudioList();
    }


    public static PreviewAudioFragment newInstance() {
        Bundle args = new Bundle();

        PreviewAudioFragment fragment = new PreviewAudioFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showSubjects(ArrayList<SubjectModel> subjectModels) {
        hideLoading2();
        // hideLoading2 runs before the size check, so the loading indicator also closes for an
        // empty list.
        if (subjectModels.size() > 0) {
            // The trailing 1 matches the value onItemClick treats as a subject pick.
            selectAdapter.setData(subjectModels, null, 1);
            showPopup(R.layout.layout_subjectsort, selectAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("学科列表为空");
        }
    }

    /**
     * Parses the subject JSON cached under the user's id. Unlike showSubjects, it hides the
     * loading indicator only when the list is non-empty.
     */
    private void showSubjectList(String model) {
        Gson gson = new Gson();
        ArrayList<SubjectModel> sModel = gson.fromJson(model, new TypeToken<ArrayList<SubjectModel>>() {
        }.getType());
        if (sModel.size() > 0) {
            hideLoading2();
            selectAdapter.setData(sModel, null, 1);
            showPopup(R.layout.layout_subjectsort, selectAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("学科列表为空");
        }
    }


    @Override
    public void onSubjectFailed() {

    }

    @Override
    public void showVideos(ArrayList<PreviewVideoModel> videoList) {

    }

    @Override
    public void showAudios(ArrayList<PreviewVideoModel> videoList) {
        // A late response may arrive after the binding has nulled these views, hence the null
        // checks.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        hideLoading2();
        if (recylerView == null) {
            return;
        }
        // Only the first element is read. Its audio list fills the adapter, and its subject, grade
        // and knowledge fields become the current filter.
        List<PreviewAudioModel> rs_audios = videoList.get(0).preLessionAudioList;
        List<NewPptModel> audioModels = new ArrayList<>();
        // Each audio becomes a NewPptModel that carries only url and name, the item type
        // AudioAdapter is filled with here.
        for (PreviewAudioModel item : rs_audios) {
            NewPptModel audioModel = new NewPptModel();
            audioModel.url = item.getFilePath();
            audioModel.name = item.getName();
            audioModels.add(audioModel);
        }
        // Items are replaced, not appended, so a refresh or a new filter shows only the latest
        // result.
        audioAdapter.clearItems();
        audioAdapter.addItems(audioModels);
        // The adapter is attached on the first result only; later results update it in place.
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(audioAdapter);
        }
        spinnerSubject.setText(videoList.get(0).subjectName);
        spinner.setText(videoList.get(0).gradedName);
        spinnerKl.setText(videoList.get(0).knowledgeName);
        // subjectId and gradeId arrive as strings, so "12" gives 12. parseInt throws
        // NumberFormatException if either is null or not numeric.
        subjectId = Integer.parseInt(videoList.get(0).subjectId);
        gradeId = Integer.parseInt(videoList.get(0).gradeId);
        knowledgeId = videoList.get(0).knowledgeId;
        versionId = videoList.get(0).versionId;
    }

    @Override
    public void onAudioFailed() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        hideLoading2();
    }

    @Override
    public void onVideoFailed() {

    }

    @Override
    protected void initView(View view) {
        initViews();
        showLoading("");
        // Registers this fragment with PlayMusicService. onServiceConnected later hands it
        // audioAdapter, and unbindClient in onDestroy undoes the registration.
        PlayMusicService.bindClient(this);
        audioAdapter = new AudioAdapter(3);
    }

    @Override
    public void showGrades(ArrayList<GradeModel> gradeModels) {
        hideLoading2();
        if (gradeModels.size() > 0) {
            selectAdapter.setData(null, gradeModels, 2);
            showPopup(R.layout.layout_subjectsort, selectAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("年级列表为空");
        }

    }

    /**
     * Works like showSubjectList for grades cached under "subjectId_versionId". The tag 2 sends
     * picks to selectGrade.
     */
    private void showGradeList(String model) {
        Gson gson = new Gson();
        ArrayList<GradeModel> sModel = gson.fromJson(model, new TypeToken<ArrayList<GradeModel>>() {
        }.getType());
        if (sModel.size() > 0) {
            hideLoading2();
            selectAdapter.setData(null, sModel, 2);
            showPopup(R.layout.layout_subjectsort, selectAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("学科列表为空");
        }

    }


    @Override
    public void onGradeFailed() {

    }

    @Override
    public void showKnowledge(Knowledge knowledge) {
        hideLoading2();
        knowledgeAdapter.setKnowledge(knowledge);
        showPopup(R.layout.layout_subject, knowledgeAdapter, layoutSelectKl);
    }


    /**
     * Cached knowledge JSON parses to a single Knowledge tree. It is shown only when it is
     * non-null and has at least one child; otherwise a toast appears.
     */
    private void showKnowledgeList(String knowledge) {
        Gson gson = new Gson();
        Knowledge sModel = gson.fromJson(knowledge, new TypeToken<Knowledge>() {
        }.getType());
        if (sModel != null && sModel.chlidList.size() > 0) {
            hideLoading2();
            knowledgeAdapter.setKnowledge(sModel);
            showPopup(R.layout.layout_subject, knowledgeAdapter, layoutSelectKl);
        } else {
            ToastUtils.showToast("学科列表为空");
        }
    }

    @Override
    public void onKnowledgeFailed() {

    }

    /**
     * Picking a subject sets subject and version, then opens the grade menu at once. The grades
     * come from cache key "subjectId_versionId" when that entry is present (subject 3, version 12
     * gives "3_12") and from the presenter otherwise.
     */
    private void selectSubject(SubjectModel subject) {
        this.subjectId = subject.getID();
        this.versionId = subject.getVersionId();
        spinnerSubject.setText(SubjectStore.getSubjectName(subject.getID()));
        if (StringUtils.isEmpty(StringCache.getInstance().get(subjectId + "_" + versionId))) {
            presenter.loadGrades(String.valueOf(subjectId), String.valueOf(versionId));
        } else {
            showGradeList(StringCache.getInstance().get(subjectId + "_" + versionId));
        }
    }

    /**
     * The knowledge cache key joins subject, grade and version with "_". Example: 3, 7 and 12 give
     * "3_7_12", which no other combination gives.
     */
    private void selectGrade(GradeModel grade) {
        // A grade pick goes straight on to the knowledge menu for the current subject and version.
        this.gradeId = grade.ID;
        spinner.setText(grade.NAME);
        if (StringUtils.isEmpty(StringCache.getInstance().get(subjectId + "_" + gradeId + "_" + versionId))) {
            presenter.loadKnowledge(subjectId, gradeId, versionId);
        } else {
            showKnowledgeList(StringCache.getInstance().get(subjectId + "_" + gradeId + "_" + versionId));
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the fields and click handlers to the view the base class returned. The
        // Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Builds a full-screen, focusable popup that shows adapter in a horizontal list, and dims the
     * activity window while the popup is open.
     */
    private void showPopup(int resId, RecyclerView.Adapter adapter, View view) {
        View view1 = getActivity().getLayoutInflater().inflate(resId, null, false);
        // If a popup is already held, its content is kept, and only the dimming is applied again
        // before it is shown.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // A background drawable is set together with outside touchability so that touches
            // outside the list can dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            setWindowAlpha(0.4f);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.recylerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Only the subject and grade menu layout gets the negative spacing decoration; the
            // knowledge tree layout does not.
            if (resId != R.layout.layout_subject) {
                SpacingItemDecoration itemDecoration = new SpacingItemDecoration(-40);
                recyclerView.addItemDecoration(itemDecoration);
            }
            recyclerView.setAdapter(adapter);
            // Tapping the popup's root area, outside the list items, closes it.
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        dismissPopup();
                    }
                }
            });
            // Every dismissal restores the window alpha and clears the field, so the next call
            // builds the popup again.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                    popupWindow = null;
                }
            });

        } else {
            setWindowAlpha(0.4f);
        }
        // The anchor view only supplies the window token. With NO_GRAVITY, offsets 0, 0 and
        // match-parent size, the popup covers the window from its top-left corner.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * An alpha of 0.4 dims the whole activity window behind the popup; 1 restores it.
     */
    public void setWindowAlpha(float alpha) {
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick(View view, int positon, Object data) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }
        showLoading("");
        if (positon == 1) {
            selectSubject((SubjectModel) data);
        } else if (positon == 2) {
            selectGrade((GradeModel) data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any popup still open, so its dismiss listener restores the window alpha, then
        // unregisters from the music service.
        if (popupWindow != null) popupWindow.dismiss();
        PlayMusicService.unbindClient(this);
    }

    Unbinder binding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binding throws
        // IllegalStateException.
        binding.unbind();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder is cast to PlayMusicService.PlayBinder. The service then drives audioAdapter
        // and has its timer turned on.
        playService = ((PlayMusicService.PlayBinder) iBinder).getService();
        playService.attachAdapter(audioAdapter);
        playService.setTimerEnabled(true);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    /**
     * True between onPause and onResume; MessageEvents that arrive in that time are dropped.
     */
    private boolean paused;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @OnClick({R.id.layout_selectSubject, R.id.layout_selectType, R.id.layout_selectKl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_selectSubject:
                if (StringUtils.isEmpty(StringCache.getInstance().get(user.getId()))) {
                    presenter.loadSubjects();
                } else {
                    showSubjectList(StringCache.getInstance().get(user.getId()));
                }
                break;
            case R.id.layout_selectType:
                if (StringUtils.isEmpty(StringCache.getInstance().get(subjectId + "_" + versionId))) {
                    presenter.loadGrades(String.valueOf(subjectId), String.valueOf(versionId));
                } else {
                    showGradeList(StringCache.getInstance().get(subjectId + "_" + versionId));
                }
                break;
            case R.id.layout_selectKl:
                if (StringUtils.isEmpty(StringCache.getInstance().get(subjectId + "_" + gradeId + "_" + versionId))) {
                    presenter.loadKnowledge(subjectId, gradeId, versionId);
                } else {
                    showKnowledgeList(StringCache.getInstance().get(subjectId + "_" + gradeId + "_" + versionId));
                }
                break;
        }
    }


    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Events that arrive while paused are dropped, not queued for later.
        if (paused) {
            return;
        }
        switch (messageEvent.type) {
            case PREVIRE_VIDEO_KL:
                // A knowledge pick carries its id as a String, and a null or empty id is ignored.
                // Otherwise the list reloads for that id with the current subject, and the open
                // popup closes.
                String knowledgeId = (String) messageEvent.data;
                if (!StringUtils.isEmpty(knowledgeId)) {
                    this.knowledgeId = knowledgeId;
                    showLoading("");
                    presenter.loadAudios(String.valueOf(user.getClassId()), knowledgeId, "" + subjectId);
                    popupWindow.dismiss();
                    spinnerKl.setText(SubjectStore.getCurrentVersionTag());
                }
                break;
            case AUDIO_LISTENER:
                NewPptModel model = (NewPptModel) messageEvent.data;
                showLoading("");
                // The command sent depends on the item's isPlaying flag: 2 when it is set, 1
                // otherwise, each with the item's url and taskStudentId.
                if (model.isPlaying) {
                    playService.handleCommand(2, model.url, model.taskStudentId);
                } else {
                    playService.handleCommand(1, model.url, model.taskStudentId);
                }
                break;
        }
    }


    /**
     * Hides the loading indicator shown for an audio command when a MusicEvent arrives whose url
     * is not the empty string. A null url also passes this check.
     */
    public void onEventMainThread(MusicEvent event) {
        if (!"".equals(event.url)) {
            hideLoading2();
        }
    }

    @OnClick(R.id.tv_self_exercise)
    void clickSelfExercise() {
        // Nothing is requested until a knowledge point is selected.
        if (TextUtils.isEmpty(knowledgeId)) {
            return;
        }
        // The callback shows the dialog built from the loaded practice model.
        ApiClient.startSelfPractice(knowledgeId, new ApiClient.SelfPracticeCallback() {
            @Override
            public void onSelfPracticeLoaded(SelfPracticeModel model) {
                SelfExcerciseDialog dialog = SelfExcerciseDialog.newInstance(model);
                dialog.show(getActivity().getSupportFragmentManager());
            }
        });
    }
}
