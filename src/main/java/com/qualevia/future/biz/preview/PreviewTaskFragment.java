/*
 * Shows a paged list of preview tasks, optionally narrowed to one subject, and opens a detail
 * screen when a task is tapped. initView creates the presenter and adapters, wires pull-to-refresh
 * and load-more, and asks for the first page; the presenter answers through showPreviews or
 * onPreviewFinished. The page field is shared state: refresh and subject selection reset it to 1,
 * and each non-empty result advances it, so load-more asks for the next page. Tapping the subject
 * label opens a subject popup built from a per-user cached JSON string, or from
 * presenter.loadSubjects when the cache is empty; picking a subject stores its id and reloads from
 * page 1.
 */
package com.qualevia.future.biz.preview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.preview.mvp.PreviewPresenter;
import com.qualevia.future.biz.preview.mvp.PreviewPresenterImpl;
import com.qualevia.future.biz.preview.mvp.PreviewView;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.PreviewModel;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.utils.StringCache;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.LoadMoreRecyclerViews;
import com.qualevia.future.view.RecyclerView.ItemClickListener;
import com.qualevia.future.view.RecyclerView.SpacingItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PreviewTaskFragment extends BaseFragment2 implements PreviewView, SubMenuAdapter.OnSubMenuClickListener {
    @BindView(R.id.recylerView)
    protected LoadMoreRecyclerViews mRecylerView;
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.spinnerSubject)
    TextView spinnerSubject;
    /**
     * Next page number to request; reset to 1 by refresh and subject selection, advanced only
     * after a non-empty page arrives.
     */
    private int page = 1;//页号
    /**
     * Stays null until a subject is picked in the popup, and is passed unchanged to every
     * loadPreviews call.
     */
    private Long subjectId = null;
    private PreviewSubjectAdapter adapter;
    private PreviewPresenter presenter;
    /**
     * The popup while one exists; nulled both here and by its dismiss listener, so showPopup knows
     * to build a fresh one.
     */
    private PopupWindow popupWindow;
    private SubMenuAdapter subjectSortAdapter;

    /**
     * Dismisses and forgets the popup; the dismiss listener also restores the window alpha.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static PreviewTaskFragment newInstance() {
        Bundle bundle = new Bundle();
        PreviewTaskFragment fragment = new PreviewTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载预习完成
     */
    @Override
    public void onPreviewFinished() {
        // Only stops the refresh spinner and loading overlay; the list and page are left as they
        // are.
        mSwipeRefreshLayout.setRefreshing(false);
        hideLoading2();
    }

    @Override
    public void showPreviews(ArrayList<PreviewModel> options) {
        mSwipeRefreshLayout.setRefreshing(false);
        hideLoading2();
        // Page 1 means a fresh load (first load, refresh or new subject), so old items are dropped
        // before the new ones are appended; later pages only append.
        if (page == 1) {
            adapter.clearItems();
        }
        // The adapter is attached lazily, on the first result that arrives.
        if (mRecylerView.getAdapter() == null)
            mRecylerView.setAdapter(adapter);
        // A null or empty result leaves page unchanged, so the next load-more asks for the same
        // page again; e.g. after page 1 returns items, page becomes 2 and load-more requests page
        // 2.
        if (options != null && options.size() > 0) {
            adapter.addItems(options);
            page++;
        }
    }

    @OnClick(R.id.spinnerSubject)
    public void onClick(View view) {
        if (view.getId() == R.id.spinnerSubject) {
            // The subject list is cached as JSON under the current user's id; when the cache is
            // empty the presenter fetches it and answers through showSubjects.
            if (StringUtils.isEmpty(StringCache.getInstance().get(UserSession.getInstance().getUser().getId()))) {
                presenter.loadSubjects();
            } else {
                showSubjectsFromJson(StringCache.getInstance().get(UserSession.getInstance().getUser().getId()));
            }
        }
    }

    @Override
    protected void initView(View view) {
        // The presenter takes this fragment as its view, so its results come back into
        // showPreviews, onPreviewFinished and showSubjects.
        presenter = new PreviewPresenterImpl(this);
        adapter = new PreviewSubjectAdapter();
        mRecylerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecylerView.setHasFixedSize(true);
        // Subject picks in the popup are reported back to onItemClick below.
        subjectSortAdapter = new SubMenuAdapter(getActivity());
        subjectSortAdapter.setOnItemClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before loading makes showPreviews clear the old list.
                page = 1;
                loadTasks(subjectId);
            }
        });

        mRecylerView.setOnLoadMoreListener(new LoadMoreRecyclerViews.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the current page, which showPreviews already advanced after the last
                // non-empty result.
                loadTasks(subjectId);
            }
        });

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                if (item instanceof PreviewModel) {
                    PreviewDetailActivity.launch(context, (PreviewModel) item);
                }
            }

            @Override
            public void onRetry() {

            }
        });
        // The overlay is hidden again in showPreviews or onPreviewFinished.
        showLoading("");
        loadTasks(subjectId);
    }

    /**
     * Requests the page held in the field; every caller passes the subjectId field, so the
     * parameter always equals it.
     */
    private void loadTasks(Long subjectId) {
        if (presenter != null)
            presenter.loadPreviews(page, subjectId);
    }

    /**
     * 点击选择学科弹出
     */
    @Override
    public void showSubjects(ArrayList<SubjectModel> options) {
        if (options.size() > 0) {
            // Type 1 marks the items as subjects; the adapter hands the same type back to
            // onItemClick.
            subjectSortAdapter.setData(options, null, 1);
            showPopup(R.layout.layout_subjectsort, subjectSortAdapter, spinnerSubject);
        } else {
            ToastUtils.showToast("学科列表为空");
        }
    }

    /**
     * 点击选择学科弹出缓存中的学科列表
     */
    private void showSubjectsFromJson(String options) {
        // The TypeToken keeps the generic element type so Gson builds SubjectModel items rather
        // than plain maps.
        ArrayList<SubjectModel> modelArrayList = new Gson().fromJson(options, new TypeToken<ArrayList<SubjectModel>>() {
        }.getType());
        if (modelArrayList.size() > 0) {
            hideLoading2();
            subjectSortAdapter.setData(modelArrayList, null, 1);
            showPopup(R.layout.layout_subjectsort, subjectSortAdapter, spinnerSubject);
        } else {
            ToastUtils.showToast("学科列表为空");
        }
    }

    @Override
    public void onSubjectFailed() {

    }

    /**
     * Builds a full-screen popup holding a horizontal list for the given adapter, or re-dims and
     * re-shows the existing popup if one is still held.
     */
    private void showPopup(int layoutId, RecyclerView.Adapter adapter, View view) {
        View popupView = getActivity().getLayoutInflater().inflate(layoutId, null, false);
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
        // view only supplies the window to attach to.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only this fragment's views.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick(View v, int type, Object item) {
        // The popup is closed before the selection is handled.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }
        if (type == 1) {
            SubjectModel subjectModel = (SubjectModel) item;
            // The picked subject's id becomes the filter for refresh and load-more as well.
            subjectId = Long.valueOf(subjectModel.getID());
            showLoading("");
            // Page is reset so showPreviews replaces the list with the new subject's first page.
            page = 1;
            loadTasks(subjectId);
            spinnerSubject.setText(subjectModel.getNAME());
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; it must hold recylerView, swipe_refresh and
        // spinnerSubject for binding.
        return R.layout.fragment_preview_task;
    }
}
