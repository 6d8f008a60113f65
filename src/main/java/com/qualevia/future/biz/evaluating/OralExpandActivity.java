/*
 * Lists knowledge points as a paged four-column grid and opens OralBasisActivity for the one
 * tapped. Pages of 20 are requested through KnowledgePresenterImpl.selectKnowledges and come back
 * in selectKnowledgesSucc. That callback stops the spinners and replaces or extends the adapter,
 * depending on the page field kept by the refresh and load-more listeners. The other KnowledgeView
 * callbacks are left empty here.
 */
package com.qualevia.future.biz.evaluating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OralBasisModel;
import com.qualevia.future.model.OralExpandModel;
import com.qualevia.future.model.OralSimulationKnowledgeModel;
import com.qualevia.future.utils.AppConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.mivibex.extendedrecyclerview.decoration.GridSpacingItemDecoration;

public class OralExpandActivity extends BaseActivity implements KnowledgeView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_expand_list)
    RecyclerView rv_expand_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private KnowledgePresenterImpl presenter;
    private OralExpandAdapter expandAdapter;
    /**
     * One-based page of the last request: 1 after a refresh, and one more before each load-more.
     */
    private int page = 1;

    /**
     * Only the first load shows a loading view; later pages rely on the refresh layout's own
     * indicators.
     */
    private void loadFirstPage() {
        showLoadingView("");
        presenter.selectKnowledges(20, 1, AppConfig.oralToken);
    }

    /**
     * Needs no extras, because initData sets a fixed title.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OralExpandActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void selectByKnowledgeIdSucc(ArrayList<OralSimulationKnowledgeModel> mList) {

    }

    @Override
    public void selectKnowledgesSucc(ArrayList<OralExpandModel> mBookList) {
        // Both spinners are stopped because refresh and load-more share this callback.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        dismissProgressView();

        // A full page of 20 keeps load-more on; 13 items mean the last page and turn it off.
        if (mBookList.size() == 20) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // An empty page falls through to addData, which adds nothing, so the list on screen stays
        // as it was.
        if (mBookList.size() > 0 && page <= 1) {
            expandAdapter.setList(mBookList);
        } else {
            expandAdapter.addData(mBookList);
        }
    }

    @Override
    public void selectChaptersByKnowledgeIdSucc(ArrayList<OralBasisModel> mList) {

    }

    @Override
    public void selectScoreByKnowledgeIdsSucc(String mList) {

    }

    @Override
    public void getLatelyEvaluationsByKnowledgeIdsSucc(ArrayList<OralBasisModel.LateyDataEntity> mList) {

    }

    @Override
    public void newEvaluationSucc(Long evaluationId,int position) {

    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_title.setText("同步拓展");
        presenter = new KnowledgePresenterImpl(this, this);

        // Four columns, with spacing from d25 between them.
        rv_expand_list.setLayoutManager(new GridLayoutManager(this, 4));
        rv_expand_list.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.d25), false));
        expandAdapter = new OralExpandAdapter(new ArrayList<>());
        rv_expand_list.setAdapter(expandAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                loadPage(page);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request, so the reply arrives with page above 1
                // and is appended.
                page += 1;
                loadPage(page);

            }
        });

        expandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped item's id and name, which OralBasisActivity uses for its
                // requests and its title.
                OralExpandModel item = (OralExpandModel) adapter.getData().get(position);
                OralBasisActivity.launch(OralExpandActivity.this, item.getKlId(), item.getKlName());
            }
        });
        loadFirstPage();
    }

    private void loadPage(int page) {
        // The page size must match the 20 that selectKnowledgesSucc checks for a full page.
        presenter.selectKnowledges(20, page,AppConfig.oralToken);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_expand;
    }
}
