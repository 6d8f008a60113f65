package com.qualevia.future.biz.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.R;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseListFragment;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.MsgModel;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 消息: the student's messages a page at a time (scrolling to the end loads the next page) under
 * the unread count. A row's 删除 and 标为已读 (MessageAdapter) come here as events and go to the
 * server; a message pushed meanwhile reloads the list.
 */
public class MessageFragment extends BaseListFragment {
    /** isRead of the list request: -1 asks for read and unread messages alike */
    private static final int ALL = -1;

    private final MessageAdapter adapter = new MessageAdapter();
    private TextView noReadView;
    private int pageNo = 1;
    private boolean loading, lastPage;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        noReadView = view.findViewById(R.id.tv_no_read);
        recylerView.setAdapter(adapter);
        recylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    loadMessages(pageNo + 1);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages(1);
            }
        });
        loadMessages(1);
    }

    /** Page 1 replaces the list and the unread count; a later page is added below; an empty page is the last. */
    private void loadMessages(final int page) {
        loading = true;
        call(ApiClient.getStudentMessages(ALL, page), new Result<ArrayList<PushCommandModel>>() {
            @Override
            protected void handleError(ApiException e) {
                loading = false;
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.showToast(e.getDetail());
            }

            @Override
            public void onNext(ArrayList<PushCommandModel> list) {
                loading = false;
                mSwipeRefreshLayout.setRefreshing(false);
                pageNo = page;
                lastPage = list.isEmpty();
                if (page == 1) {
                    adapter.setData(list);
                } else {
                    adapter.appendData(list);
                }
            }
        });
        if (page == 1) {
            loadUnreadCount();
        }
    }

    private void loadUnreadCount() {
        call(ApiClient.getUnreadCount(), new Result<MsgModel>() {
            @Override
            protected void handleError(ApiException e) {
            }

            @Override
            public void onNext(MsgModel msgModel) {
                noReadView.setText("未读消息：" + msgModel.getNoReadNum());
            }
        });
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        switch (event.type) {
            case MARK_READ_MSG:
                final PushCommandModel read = (PushCommandModel) event.data;
                call(ApiClient.markStudentMessage(read.msgId), new Result<String>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onNext(String code) {
                        read.isRead = 1;
                        adapter.notifyDataSetChanged();
                        loadUnreadCount();
                    }
                });
                break;
            case DELETE_MSG:
                call(ApiClient.deleteStudentMessage(((PushCommandModel) event.data).msgId), new Result<String>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onNext(String code) {
                        loadMessages(1);
                    }
                });
                break;
            case NEW_MESSAGE:
                loadMessages(1);
                break;
            default:
                break;
        }
    }

    /** An answer of the server, delivered on the main thread while the page lives. */
    private abstract static class Result<T> extends ApiObserver<T> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onComplete() {
        }
    }

    private <T> void call(Observable<T> request, ApiObserver<T> observer) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<T>bindToLifecycle())
                .subscribe(observer);
    }
}
