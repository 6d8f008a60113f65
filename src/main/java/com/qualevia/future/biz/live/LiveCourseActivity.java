package com.qualevia.future.biz.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.live.contract.CourseSignUpPresenter;
import com.qualevia.future.biz.live.contract.CourseSignUpView;
import com.qualevia.future.biz.live.contract.ImLoginPresenter;
import com.qualevia.future.biz.live.contract.ImLoginView;
import com.qualevia.future.biz.live.contract.LoginPresenter;
import com.qualevia.future.biz.live.contract.PlaybackPresenter;
import com.qualevia.future.biz.live.contract.PlaybackUrlView;
import com.qualevia.future.biz.player.VideoActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.PayOrder;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.CurLiveInfo;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.LectureModel;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.qualevia.future.model.OrderModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播课--课程详情: the course with its teacher and lectures. 报名 places an order and pays it with
 * Alipay; only a paid order signs the student up (the server learns it from Alipay), so the
 * course is shown again afterwards. A lecture's 去上课 enters its live room (as the schedule's
 * does), 精彩回放 plays its replay.
 */
public class LiveCourseActivity extends BaseActivity implements CourseSignUpView, ImLoginView, PlaybackUrlView {
    private CourseSignUpPresenter presenter;
    private CourseListAdapter adapter;
    private int courseId;
    private LoginPresenter imLoginHelper;
    private ImLoginPresenter tlsLoginHelper;
    private PlaybackPresenter playbackPresenter;
    private LectureModel selectedLecture;
    private int playbackLectureId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_course;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        courseId = (Integer) getIntent().getSerializableExtra("courseId");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.recylerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseListAdapter();
        list.setAdapter(adapter);
        presenter = new CourseSignUpPresenter(this, this);
        imLoginHelper = new LoginPresenter(this);
        tlsLoginHelper = new ImLoginPresenter(this, this);
        playbackPresenter = new PlaybackPresenter(this);
        presenter.loadCourseDetail(courseId);
    }

    @Override
    public void getCourseByIdSucc(ArrayList<ItemModel> itemList) {
        adapter.replaceItems(itemList);
        if (itemList != null && !itemList.isEmpty()) {
            ((TextView) findViewById(R.id.tv_title)).setText(((LiveCourseDetailModel) itemList.get(0).data).getNAME());
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        if (event.type == MessageEvent.EventType.KEY_LIVE_DETAIL && event.data instanceof LiveCourseDetailModel) {
            presenter.signUpCourse(((LiveCourseDetailModel) event.data).getID(), "1");
        } else if (event.type == MessageEvent.EventType.JOIN_LIVE_ROOM && event.data instanceof LectureModel) {
            selectedLecture = (LectureModel) event.data;
            if (StringUtils.isEmpty(UserSession.getInstance().getUser().getUserSig())) {
                imLoginHelper.loadUser();
            } else {
                imLoginHelper.joinGroup(selectedLecture.getROOM_ID());
            }
        } else if (event.type == MessageEvent.EventType.PLAY_BACK_KEY_MY && event.data instanceof LectureModel) {
            LectureModel lecture = (LectureModel) event.data;
            playbackLectureId = lecture.getID();
            playbackPresenter.loadPlaybackUrl(String.valueOf(lecture.getID()), String.valueOf(lecture.getCourseId()));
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
        imLoginHelper.joinGroup(selectedLecture.getROOM_ID());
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
        CurLiveInfo.setHostID(String.valueOf(selectedLecture.getTeracherId()));
        CurLiveInfo.setHostName(selectedLecture.getTeacher_name());
        CurLiveInfo.setHostAvator(selectedLecture.getHead_img());
        CurLiveInfo.setTitle(selectedLecture.getNAME());
        CurLiveInfo.setRoomNum(selectedLecture.getID());
        CurLiveInfo.setStarttime(selectedLecture.getSTART_TIME());
        CurLiveInfo.setEndtime(selectedLecture.getEND_TIME());
        CurLiveInfo.setMembers(1);
        CurLiveInfo.setGroupId(selectedLecture.getROOM_ID());
        startActivity(new Intent(this, LiveDetailActivity.class).putExtra("id_status", 0));
    }

    @Override
    public void getPlayBackUrlSucc(String url) {
        if (!StringUtils.isEmpty(url)) {
            VideoActivity.launch(this, url, "" + playbackLectureId, 2);
        } else {
            ToastUtils.showToast("未找到此节直播课回放视频");
        }
    }

    @Override
    public void signUpSucc(OrderModel data) {
        pay(data);
    }

    @Override
    public void signUpFail() {
    }

    private void pay(final PayOrder order) {
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(LiveCourseActivity.this).payV2(orderInfo(order), true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> result) {
                if ("9000".equals(result.get("resultStatus"))) {
                    ToastUtils.showToast("支付成功");
                    presenter.loadCourseDetail(courseId);
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.REFRESH_LIVE_COURSE, null, null));
                } else {
                    ToastUtils.showToast("支付未完成，报名未成功");
                }
            }
        });
    }

    /** The order as Alipay takes it; unsigned, as no private key is configured. */
    private String orderInfo(PayOrder order) {
        return "partner=\"" + order.getPartner() + "\"&seller_id=\"" + order.getSeller()
                + "\"&out_trade_no=\"" + order.getOrderNo() + "\"&subject=\"" + order.getTitle()
                + "\"&body=\"" + order.getDescribe() + "\"&total_fee=\"" + order.getAlipayTotalFee()
                + "\"&notify_url=\"" + order.getNotifyUrl_zfb() + "\"";
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
