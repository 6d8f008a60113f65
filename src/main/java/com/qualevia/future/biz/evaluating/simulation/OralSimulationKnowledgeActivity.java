/*
 * Shows the simulation knowledge points under one parent id in a three-column grid, and each tap
 * opens OralSimulationSortActivity. The presenter first loads the list. A second request then
 * fetches scores for the ids in that list, which arrive as one ';'-separated string and are
 * written onto adapter items by position. Pull-to-refresh and returning to the screen both reload
 * from the first page.
 */
package com.qualevia.future.biz.evaluating.simulation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.evaluating.KnowledgePresenterImpl;
import com.qualevia.future.biz.evaluating.KnowledgeView;
import com.qualevia.future.model.OralBasisModel;
import com.qualevia.future.model.OralExpandModel;
import com.qualevia.future.model.OralSimulationKnowledgeModel;
import com.qualevia.future.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.mivibex.extendedrecyclerview.decoration.GridSpacingItemDecoration;

public class OralSimulationKnowledgeActivity extends BaseActivity implements KnowledgeView{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_basis_list)
    RecyclerView rv_basis_list;
    private KnowledgeAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private KnowledgePresenterImpl presenter;
    /**
     * Parent id from the launch extra, sent with every load request.
     */
    private String klId;
    /**
     * Starts at 0 and is set to 1 only by pull-to-refresh. Any value up to 1 makes a response
     * replace the list instead of appending to it.
     */
    private int pageNo;
    /**
     * Ids of the latest response in list order, sent to request scores.
     */
    private ArrayList<String> klIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_simulation_knowledge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        klId = getIntent().getStringExtra("klId");
        String name = getIntent().getStringExtra("name");
        // Uses a fixed title when the extra is empty or absent.
        tv_title.setText(TextUtils.isEmpty(name) ? "AI英语听说" : name);
        presenter = new KnowledgePresenterImpl(this, this);
        rv_basis_list.setLayoutManager(new GridLayoutManager(this, 3));
        rv_basis_list.addItemDecoration(new GridSpacingItemDecoration(
                3, getResources().getDimensionPixelSize(
                R.dimen.d33), false));
        mAdapter = new KnowledgeAdapter(new ArrayList<>());
        rv_basis_list.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadPage(pageNo);

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read from the adapter's data, so it carries any score set after
                // loading.
                OralSimulationKnowledgeModel eo = (OralSimulationKnowledgeModel) adapter.getData().get(position);
                OralSimulationSortActivity.launch(OralSimulationKnowledgeActivity.this, eo.getKlId(), eo.getKlName());

            }
        });
        loadInitialData();
    }
    public static void launch(Context context, String klId, String name) {
        Intent in = new Intent(context, OralSimulationKnowledgeActivity.class);
        in.putExtra("klId", klId);
        in.putExtra("name", name);
        context.startActivity(in);
    }
    private void loadInitialData(){
        showLoadingView("");
        loadPage(pageNo);
    }
    @OnClick(R.id.iv_back)
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    private void loadPage(int page) {
        presenter.loadSimulationKnowledge(klId );
    }
    @Override
    public void getLatelyEvaluationsByKnowledgeIdsSucc(ArrayList<OralBasisModel.LateyDataEntity> lateyDataEntities) {

    }

    @Override
    public void newEvaluationSucc(Long evaluationId, int id) {

    }

    @Override
    public void selectChaptersByKnowledgeIdSucc(ArrayList<OralBasisModel> oralBasisModel) {
    }

    @Override
    public void selectKnowledgesSucc(ArrayList<OralExpandModel> oralExpandModel) {

    }

    @Override
    public void selectByKnowledgeIdSucc(ArrayList<OralSimulationKnowledgeModel> oralSimulationKnowledgeModel) {
        // The refresh and load-more indicators and the loading view are all finished before the
        // response is checked, whatever it contains.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        dismissProgressView();
        // The id list is cleared even for an empty response, which only shows a toast and leaves
        // the grid's old items in place.
        klIds.clear();
        if (oralSimulationKnowledgeModel != null && oralSimulationKnowledgeModel.size() > 0) {
            for (int i=0;i< oralSimulationKnowledgeModel.size();i++ ){
                klIds.add(oralSimulationKnowledgeModel.get(i).getKlId());
            }
            // Load-more is offered only for a batch of exactly 20 items; 19 or 21 items disable
            // it.
            if (oralSimulationKnowledgeModel != null && oralSimulationKnowledgeModel.size() == 20) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            if (oralSimulationKnowledgeModel.size() > 0 && pageNo <= 1) {
                mAdapter.setList(oralSimulationKnowledgeModel);
            } else {
                mAdapter.addData(oralSimulationKnowledgeModel);
            }
            // Scores are requested after the list is set, so their reply finds the items it
            // assigns to.
            presenter.loadScoreByKnowledgeIds(klIds);
        } else {
            ToastUtils.showToast("请求错误");
        }
    }

    @Override
    public void selectScoreByKnowledgeIdsSucc(String score) {
        // Scores map to items by position. With "80;95" and three items, the first two get 80 and
        // 95 and the third keeps its old value; surplus scores are ignored. A null string changes
        // nothing.
        if (score!=null){
            String[] strings=score.split(";");
            List<OralSimulationKnowledgeModel> oralSimulationKnowledgeModel =mAdapter.getData();
            for (int i=0;i<oralSimulationKnowledgeModel.size() && i<strings.length;i++){
                oralSimulationKnowledgeModel.get(i).setScore(strings[i]);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // autoRefresh runs the refresh listener, which sets pageNo to 1 and reloads the list and
        // then its scores whenever the user comes back to this screen.
        refreshLayout.autoRefresh();

    }

}
