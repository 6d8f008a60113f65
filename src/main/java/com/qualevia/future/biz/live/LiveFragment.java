package com.qualevia.future.biz.live;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.qualevia.future.R;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.live.contract.ImLoginPresenter;
import com.qualevia.future.biz.live.contract.ImLoginView;
import com.qualevia.future.biz.live.contract.LoginPresenter;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.Navigator;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.CurLiveInfo;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.qualevia.future.model.LiveCourseModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.LoadMoreRecyclerViews;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;
import com.qualevia.future.view.WaveView3;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播课: the student's latest live lecture on top (with the way to the schedule and to my
 * courses), then the grade's live courses, 20 a page (pull to refresh, scroll on for more). The
 * lecture live now enters its room (as the schedule's 去上课 does).
 */
public class LiveFragment extends BaseFragment2 implements ImLoginView {
    /** The width of the list's cards; LiveListAdapter sizes the course pictures from it. */
    public static int cardWidth;

    @BindView(R.id.wave_view)
    WaveView3 waveView;
    @BindView(R.id.recylerView)
    LoadMoreRecyclerViews recylerView;
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;
    private LiveListAdapter adapter;
    private int pageNo = 1;
    private LoginPresenter imLoginHelper;
    private ImLoginPresenter tlsLoginHelper;
    private LiveCourseModel liveCourse;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView(View view) {
        cardWidth = getResources().getDisplayMetrics().widthPixels;
        imLoginHelper = new LoginPresenter(this);
        tlsLoginHelper = new ImLoginPresenter(getActivity(), this);
        recylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LiveListAdapter();
        recylerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLatelyLive();
            }
        });
        recylerView.setOnLoadMoreListener(new LoadMoreRecyclerViews.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadCourses(pageNo + 1);
            }
        });
        swipeRefresh.setRefreshing(true);
        loadLatelyLive();
    }

    /** The header first, then the first page of courses under it. */
    private void loadLatelyLive() {
        UserModel user = UserSession.getInstance().getUser();
        ApiClient.getLiveCourse(user.getId(), user.getGRADE_ID())
                .compose(this.<LiveCourseModel>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<LiveCourseModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(LiveCourseModel data) {
                        ArrayList<ItemModel> items = new ArrayList<>();
                        items.add(new ItemModel(10020, data));
                        adapter.replaceItems(items);
                        loadCourses(1);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadCourses(final int page) {
        ApiClient.getLiveCourseDetailList(UserSession.getInstance().getUser().getGRADE_ID(), "", page)
                .compose(this.<ArrayList<LiveCourseDetailModel>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<LiveCourseDetailModel>>() {
                    @Override
                    protected void handleError(ApiException e) {
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ArrayList<LiveCourseDetailModel> data) {
                        swipeRefresh.setRefreshing(false);
                        pageNo = page;
                        ArrayList<ItemModel> items = new ArrayList<>();
                        for (LiveCourseDetailModel course : data) {
                            items.add(new ItemModel(10021, course));
                        }
                        adapter.appendItems(items);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        switch (event.type) {
            case MOVE_LIVE_CALENDAR:
                Navigator.getInstance().openLiveCalendar(getActivity(), 1);
                break;
            case MOVE_MY_LIVE:
                Navigator.getInstance().openLiveCalendar(getActivity(), 2);
                break;
            case MOVE_LIVE_COURSE:
                if (event.data instanceof Integer) {
                    Navigator.getInstance().openLiveCourse(getActivity(), (Integer) event.data);
                }
                break;
            case JOIN_LIVE_ROOM_TWO:
                liveCourse = (LiveCourseModel) event.data;
                if (StringUtils.isEmpty(UserSession.getInstance().getUser().getUserSig())) {
                    imLoginHelper.loadUser();
                } else {
                    imLoginHelper.joinGroup(liveCourse.getROOM_ID());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void newLoginSucc(UserModel userModel) {
        tlsLoginHelper.login2(AppConfig.studentTablePrefix + userModel.getId(), userModel.getUserSig());
    }

    @Override
    public void newLoginFail(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void TlsLoginSucc() {
        imLoginHelper.joinGroup(liveCourse.getROOM_ID());
    }

    @Override
    public void TlsLoginFail() {
    }

    /** In the lecture's group: its room opens, the student a member (id_status 0). */
    @Override
    public void addGroupSucc() {
        UserModel user = UserSession.getInstance().getUser();
        user.setId_status(0);
        UserSession.getInstance().saveUser(user);
        CurLiveInfo.setHostID(String.valueOf(liveCourse.getTeracherId()));
        CurLiveInfo.setHostName(liveCourse.getTeacher_name());
        CurLiveInfo.setHostAvator(liveCourse.getHead_img());
        CurLiveInfo.setTitle(liveCourse.getNAME());
        CurLiveInfo.setRoomNum(liveCourse.getID());
        CurLiveInfo.setStarttime(liveCourse.getSTART_TIME());
        CurLiveInfo.setEndtime(liveCourse.getEND_TIME());
        CurLiveInfo.setMembers(1);
        CurLiveInfo.setGroupId(liveCourse.getROOM_ID());
        startActivity(new Intent(getActivity(), LiveDetailActivity.class).putExtra("id_status", 0));
    }
}
