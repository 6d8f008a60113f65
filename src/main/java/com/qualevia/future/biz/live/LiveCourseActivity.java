package com.qualevia.future.biz.live;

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
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.f.b.a_2;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.qualevia.future.model.OrderModel;
import com.qualevia.future.utils.EventBusUtils;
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
 * course is shown again afterwards.
 */
public class LiveCourseActivity extends BaseActivity implements CourseSignUpView {
    private CourseSignUpPresenter presenter;
    private CourseListAdapter adapter;
    private int courseId;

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
        }
    }

    @Override
    public void signUpSucc(OrderModel data) {
        pay(data);
    }

    @Override
    public void signUpFail() {
    }

    private void pay(final a_2 order) {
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
    private String orderInfo(a_2 order) {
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
