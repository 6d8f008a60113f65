/*
 * Shows one knowledge point's chapters as a paged three-column grid and opens the right evaluation
 * screen for each chapter. Pages of 20 come from KnowledgePresenterImpl into
 * selectChaptersByKnowledgeIdSucc. That callback fills the adapter and then asks for the latest
 * evaluation of each chapter on the page; those arrive in getLatelyEvaluationsByKnowledgeIdsSucc
 * and are attached to the adapter's items. A tap reads the attached evaluation to resume it or
 * show its result, or starts a new one through newEvaluation and newEvaluationSucc. The page
 * field, shared by the refresh and load-more listeners, decides whether a response replaces or
 * extends the list.
 */
package com.qualevia.future.biz.evaluating;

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
import com.qualevia.future.model.OralBasisModel;
import com.qualevia.future.model.OralExpandModel;
import com.qualevia.future.model.OralSimulationKnowledgeModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.mivibex.extendedrecyclerview.decoration.GridSpacingItemDecoration;

public class OralBasisActivity extends BaseActivity implements KnowledgeView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_basis_list)
    RecyclerView rv_basis_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private KnowledgePresenterImpl presenter;

    private OralBasisAdapter adapter;
    /**
     * Knowledge point id read from the "klId" extra in initData and sent with every page request.
     */
    private String knowledgeId;
    /**
     * One-based page of the last request: onRefresh sets it to 1 and onLoadMore adds 1 before
     * asking, so a response with page at most 1 replaces the list and any later one is appended.
     */
    private int page = 1;
    /**
     * Page already starts at 1, so the first response replaces the empty adapter list.
     */
    private void loadFirstPage() {
        showLoadingView("");
        presenter.selectChaptersByKnowledgeId(20, 1, knowledgeId,AppConfig.oralToken);
    }

    /**
     * Puts the extras initData reads back: "klId" for the requests and "name" for the title.
     */
    public static void launch(Context context,String klId,String name){
        Intent intent = new Intent(context,OralBasisActivity.class);
        intent.putExtra("klId",klId);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }
    @Override
    public void selectByKnowledgeIdSucc(ArrayList<OralSimulationKnowledgeModel> mList) {

    }

    @Override
    public void selectKnowledgesSucc(ArrayList<OralExpandModel> mBookList) {

    }

    @Override
    public void selectChaptersByKnowledgeIdSucc(ArrayList<OralBasisModel> mList) {
        // Both spinners are stopped because pull-to-refresh and load-more share this callback.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        dismissProgressView();

        // Joins only this page's ids with commas and no trailing comma, e.g. ids A, B, C give
        // "A,B,C".
        StringBuilder klIds = new StringBuilder();
        // A null or empty page leaves the adapter and the load-more setting alone and asks for no
        // evaluations.
        if (mList!=null&&mList.size()>0) {
            for (int i=0;i<mList.size();i++){
                if (i<mList.size()-1){
                    klIds.append(mList.get(i).getKlId()+",");
                }else{
                    klIds.append(mList.get(i).getKlId());
                }
            }
            // Only a full page of 20 can have more after it: 20 items keep load-more on, 13 turn
            // it off.
            if(mList != null && mList.size() == 20) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            if(mList.size() > 0 && page <= 1) {
                adapter.setList(mList);
            } else {
                adapter.addData(mList);
            }
            LogUtil.logError("fdasfadafa " + klIds.toString());
            // Evaluations are asked for by this page's ids only, but the reply is matched against
            // the whole adapter list.
            presenter.getLatelyEvaluationsByKnowledgeIds(klIds.toString());
        }

    }

    @Override
    public void selectScoreByKnowledgeIdsSucc(String mList) {

    }

    @Override
    public void getLatelyEvaluationsByKnowledgeIdsSucc(ArrayList<OralBasisModel.LateyDataEntity> mList) {
        // Each evaluation is attached to the first adapter item whose klId equals its knowledge
        // id; an evaluation that matches no item is dropped.
        if (mList!=null&&mList.size()>0){
            ArrayList<OralBasisModel> mData = (ArrayList) adapter.getData();
            for (int i=0;i<mList.size();i++){
                for (OralBasisModel item:mData){
                    if (item.getKlId().equals(mList.get(i).getKnowledgeId())){
                        item.setLateyDataEntity(mList.get(i));
                        break;
                    }
                }

            }
            // A full redraw is used because the matched items can sit anywhere in the list.
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void newEvaluationSucc(Long evaluationId,int position) {
        // An id of -1 launches nothing; position is the grid position that the item click passed
        // to newEvaluation.
        if (evaluationId!=-1){
            OralBasisModel item = (OralBasisModel) adapter.getData().get(position);
            OralOngoingActivity.launch(this,item.getKlId(),evaluationId);
        }

    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
    @Override
    protected void onRestart() {
        // autoRefresh runs the refresh listener, so coming back from an evaluation or result
        // screen reloads page 1 and its latest evaluations.
        super.onRestart();
        refreshLayout.autoRefresh();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        knowledgeId = getIntent().getStringExtra("klId");
        String title = getIntent().getStringExtra("name");
        // A missing or empty name falls back to the fixed title.
        tv_title.setText(TextUtils.isEmpty(title)?"夯实基础":title);
        presenter = new KnowledgePresenterImpl(this,this);

        rv_basis_list.setLayoutManager(new GridLayoutManager(this, 3));
        rv_basis_list.addItemDecoration(new GridSpacingItemDecoration(3,  getResources().getDimensionPixelSize(R.dimen.d33), false));
        adapter = new OralBasisAdapter(new ArrayList<>());
        rv_basis_list.setAdapter(adapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                loadPage(page);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OralBasisModel item = (OralBasisModel) adapter.getData().get(position);
                // A chapter with an evaluation whose finish is 0 is resumed, and any other finish
                // value opens the result screen with per-sub-type counts. A chapter with no
                // evaluation gets a new one created.
                if (item.getLateyDataEntity()!=null){
                    if (item.getLateyDataEntity().getFinish()==0){
                        //未完成，继续测评
                        OralOngoingActivity.launch(OralBasisActivity.this,item.getKlId(),item.getLateyDataEntity().getId());
                    }else{
                        //已结束,获取题目类型
                        ArrayList<Integer> typeCount = new ArrayList<>(Arrays.asList(0, 0, 0));
                        // Counts are placed by sub type 1, 2, 3 into slots 0, 1, 2, in any order;
                        // a sub type the data does not list keeps 0.
                        for (OralBasisModel.ItemDataBean itemBean:item.getItemDataBeans()){
                            // Sub type ids other than 1, 2 and 3 match no case and stay out of
                            // typeCount; e.g. sub type 2 with count 5 then sub type 1 with count
                            // 10 give [10, 5, 0].
                            switch (itemBean.getSubTypeId()){
                                case 1:
                                    typeCount.set(0,itemBean.getCount());
                                    break;
                                case 2:
                                    typeCount.set(1,itemBean.getCount());
                                    break;
                                case 3:
                                    typeCount.set(2,itemBean.getCount());
                                    break;
                            }
                        }
                        OralResultActivity.launch(OralBasisActivity.this,item.getKlId(),item.getLateyDataEntity().getId(),item.getKlName(),typeCount);
                    }
                }else{
                    // The position comes back in newEvaluationSucc, which opens the new
                    // evaluation.
                    presenter.newEvaluation(item.getKlId(),position);
                }
            }
        });
        // Runs last because its response writes into the adapter and refresh layout set up above.
        loadFirstPage();
    }

    /**
     * Uses the same page size of 20 that the full-page check in selectChaptersByKnowledgeIdSucc
     * relies on.
     */
    private void loadPage(int page) {
        presenter.selectChaptersByKnowledgeId(20, page, knowledgeId,AppConfig.oralToken);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_basis;
    }
}
