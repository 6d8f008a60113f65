/*
 * Lists a task's slide decks, marks which ones are already stored on the device, and starts
 * downloads through a progress dialog. initView reads the arguments set by newInstance, wires up
 * item clicks and pull-to-refresh, and then fetches the list. loadPptList hands the result to
 * refreshList on the main thread, and refreshList strips query strings and sets each item's
 * status. Event-bus messages later update the same pptList after a deck is stored or deleted. The
 * item-click handler and the PPT_LOAD_SLOW branch share pptUrl, uuid and loadUrl, so a slow-load
 * event acts on the deck clicked last.
 */
package com.qualevia.future.ppt2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseListFragment;
import com.qualevia.future.biz.setting.UpdateProgressDialog;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPreviewLoadModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.FileUtils2;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ThreadPools;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.RecyclerView.ItemClickListener;

import java.io.File;
import java.util.ArrayList;

import org.litepal.LitePal;

public class PptListFragment extends BaseListFragment {

    /**
     * Parameters for the list request, read from the fragment arguments in initView.
     */
    private String taskId;
    private String type = "";

    private PptLoadAdapter adapter;

    /**
     * Latest list from the server, null until the first response. refreshList rewrites each item's
     * url without its query and sets status to 1 if the file exists locally, otherwise 0.
     */
    private ArrayList<NewPptModel> pptList;
    /**
     * Set by the latest item click and reused by the PPT_LOAD_SLOW branch to retry that same deck.
     */
    private String pptUrl = "";
    private String uuid = "";
    private String loadUrl = "";
    /**
     * Payload of the last PPT_LOAD_SLOW event handled, used to drop a repeat of the same url.
     */
    private String lastLoadUrl = "";

    @Override
    protected void initView(View view) {
        super.initView(view);
        Bundle bundle = getArguments();
        // newInstance puts only taskId, type and action, so these keys read as null.
        String knowledgeId = bundle.getString("knowledgeId");
        String classLink = bundle.getString("classLink");
        String category = bundle.getString("category");
        int action = bundle.getInt("action");
        taskId = bundle.getString("taskId");
        type = bundle.getString("type");
        adapter = new PptLoadAdapter();
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object object) {
                if (object instanceof NewPptModel) {
                    NewPptModel model = (NewPptModel) object;
                    pptUrl = model.url;
                    // Dropping the query makes the url match the form refreshList stores in
                    // pptList and the form exists() is asked about.
                    pptUrl = StringUtils.splitAt(pptUrl, "?", 0);
                    // The uuid is the piece at index 4 of the '/' split, and it fills the archive
                    // address below.
                    uuid = StringUtils.splitAt(pptUrl, "/", 4);
                    loadUrl = StringUtils.format(AppConfig.pptArchiveUrl, uuid);
                    // A deck that is already stored only shows a toast. Otherwise the dialog opens
                    // with the archive address, the plain url and the uuid.
                    if (AppPathUtils.getInstance().exists(pptUrl)) {
                        ToastUtils.showToast("ppt已下载过");
                    } else {
                        LogUtil.logError("dfsfadfaPPT_LOAD_FAST  loadUrl " + loadUrl + " ppturl " + pptUrl + " uuid " + uuid);
                        UpdateProgressDialog.newPptInstance(loadUrl, pptUrl, uuid, 2).show(getFragmentManager());
                    }
                }
            }

            @Override
            public void onRetry() {
            }


        });

        // The indicator is cleared before the first request returns, because the list fills in
        // asynchronously in onNext.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPptList();

                // Cleared right after the request starts, so the spinner does not wait for the
                // response.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        loadPptList();
    }

    private void loadPptList() {
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // the adapter may be touched. An error only shows its detail in a toast and leaves the
        // current list as it was.
        ApiClient.getPptList(taskId, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<NewPptModel>>() {
                    @Override
                    protected void handleError(ApiException exception) {
                        ToastUtils.showToast(exception.getDetail());
                    }

                    @Override
                    public void onNext(ArrayList<NewPptModel> pmtModels) {
                        // Replaces the list by reference, so the event handlers work on this same
                        // instance from now on.
                        pptList = pmtModels;
                        refreshList();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Rebuilds the adapter's contents from pptList, so it must be called only after pptList is
     * set.
     */
    private void refreshList() {
        adapter.clearItems();
        for (int i = 0; i < pptList.size(); i++) {
            // Each url is stripped in place, so later equality checks against event urls compare
            // query-free forms.
            String str = StringUtils.splitAt(pptList.get(i).url, "?", 0);
            pptList.get(i).url = str;
            if (AppPathUtils.getInstance().exists(str)) {
                pptList.get(i).status = 1;
            } else {
                pptList.get(i).status = 0;
            }
        }
        adapter.addItems(pptList);
        // The adapter is attached only on the first call; later calls refill the same adapter.
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(adapter);
        }
    }

    /**
     * Builds the fragment with the task id and type that initView passes to the list request.
     */
    public static PptListFragment newInstance(String taskId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putString("type", type);
        bundle.putInt("action", 1);
        PptListFragment fragment = new PptListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * eventBus收到的事件
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        // Handles three event types; any other type matches no case and does nothing.
        switch (event.type) {
            case STORAGE_PPT_FLAG:
                // The payload is the stored deck's url. If exists() does not find it yet, a
                // LitePal record with status 1 is written, named after the matching list item when
                // one is found.
                String url = (String) event.data;
                if (!AppPathUtils.getInstance().exists(url)) {
                    PptPreviewLoadModel pptPreviewLoadModel = new PptPreviewLoadModel();
                    for (int i = 0; pptList != null && i < pptList.size(); i++) {
                        String uuid = StringUtils.splitAt(url, "/", 4);
                        if (pptList.get(i).url.equals(url)) {
                            pptPreviewLoadModel.setName(pptList.get(i).name);
                            pptPreviewLoadModel.setUuid(uuid);
                            pptList.get(i).status = 1;
                            break;
                        }
                    }
                    pptPreviewLoadModel.setUrl(url);
                    pptPreviewLoadModel.setStatus(1);
                    pptPreviewLoadModel.save();
                    if (pptPreviewLoadModel.save()) {
                        LogUtil.logError("stoage  is 成功");
                    } else {
                        LogUtil.logError("stoage  is 失败");
                    }
                } else {
                    // The file is already on disk, so only the matching item's status is updated.
                    for (int i = 0; pptList != null && i < pptList.size(); i++) {
                        if (pptList.get(i).url.equals(url)) {
                            pptList.get(i).status = 1;
                            break;
                        }
                    }
                }
                LogUtil.logError("dafdaaf  " + (pptList == null ? 0 : pptList.size()));
                // Skips the adapter update until the first list response has arrived.
                if (pptList != null) {
                    if (pptList.size() > 0) {
                        // Refilling the adapter redraws the status that changed above.
                        adapter.clearItems();
                        adapter.addItems(pptList);
                    }
                }
                break;
            case DELETE_CACHT_PPT:
                // The payload is the list item to remove. Nothing is deleted unless its url exists
                // locally.
                NewPptModel newPptModel = (NewPptModel) event.data;
                LogUtil.logError("delete ppt  url " + newPptModel.url);
                if (AppPathUtils.getInstance().exists(newPptModel.url)) {
                    // fileName comes from the uuid piece (index 4 of the '/' split) and also
                    // serves as the uuid key for the database delete.
                    String fileName = AppPathUtils.getInstance().getFileName(StringUtils.splitAt(newPptModel.url, "/", 4));
                    File file = new File(AppPathUtils.getInstance().getDirPath(".ppt") + "/" + fileName);
                    LogUtil.logError("delete ppt  File path  " + AppPathUtils.getInstance().getDirPath("ppt") + "/" + fileName);
                    // File and record removal run on a pool thread. refreshList is posted back to
                    // the main thread because it touches the adapter and calls exists() again once
                    // the files are gone.
                    ThreadPools.getPrimaryPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.logError("delete ppt " + file.getName());
                            FileUtils2.clearFiles(file);
                            LitePal.deleteAll(PptPreviewLoadModel.class, "uuid=?", fileName);
                            HandlerUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    refreshList();
                                }
                            });
                        }
                    });
                }
                LogUtil.logError("dafafa sda  " + newPptModel.url);
                break;
            case PPT_LOAD_SLOW:
                // This branch uses the converter address instead of the archive address, with
                // pptUrl from the last clicked item. pptUrl is still empty if no item has been
                // clicked yet.
                String lastUrl = (String) event.data;
                // ignore a repeated request for the same url
                if (lastUrl == null) {

                } else {
                    if (lastUrl.equals(lastLoadUrl)) {
                        return;
                    }
                }
                // A null payload is never treated as a repeat: it is stored here and the download
                // logic still runs.
                lastLoadUrl = lastUrl;
                uuid = StringUtils.splitAt(pptUrl, "/", 4);
                loadUrl = StringUtils.format(AppConfig.pptConverterUrl, uuid);
                if (AppPathUtils.getInstance().exists(pptUrl)) {
                    ToastUtils.showToast("ppt已下载过");
                } else {
                    LogUtil.logError("dfsfadfaPPT_LOAD_slow  loadUrl " + loadUrl + " ppturl " + pptUrl + " uuid " + uuid);
                    UpdateProgressDialog.newPptInstance(loadUrl, pptUrl, uuid, 2).show(getFragmentManager());
                }
                break;
        }
    }
}
