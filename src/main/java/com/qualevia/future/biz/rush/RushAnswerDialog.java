/*
 * Shows a countdown dialog before a student can press to answer first, then sends that press to
 * the server. onCreateView sets up the window with no title and a transparent background, binds
 * views, registers for events and starts startRushSequence. That sequence spins iv_rush_bg and
 * swaps the number image once a second until the answer button group appears after three seconds.
 * Tapping tv_rush_answer closes the dialog and calls submitRushAnswer, while a PaymentEvent closes
 * it without submitting.
 */
package com.qualevia.future.biz.rush;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.PaymentEvent;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.ToastUtils;

public class RushAnswerDialog extends BaseFragment {

    @BindView(R.id.iv_number)
    ImageView iv_number;

    @BindView(R.id.vg_rush_answer)
    ViewGroup vg_rush_answer;

    @BindView(R.id.iv_rush_bg)
    ImageView iv_rush_bg;

    /**
     * Holds the rotation animator so onDestroyView can cancel it. It is null before startRotation
     * runs and after the view is destroyed.
     */
    private ObjectAnimator oa;

    public static RushAnswerDialog newInstance() {
        RushAnswerDialog fragment = new RushAnswerDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chains three 1000 ms main-thread delays: at 1 s iv_number shows ic_rush_number2, at 2 s
     * ic_rush_number1, and at 3 s the number is hidden and vg_rush_answer becomes visible. The
     * answer group is set INVISIBLE first, so it takes no touches during the countdown.
     */
    private void startRushSequence() {
        vg_rush_answer.setVisibility(View.INVISIBLE);
        startRotation();
        HandlerUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                iv_number.setImageResource(R.drawable.ic_rush_number2);
                HandlerUtil.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_number.setImageResource(R.drawable.ic_rush_number1);

                        HandlerUtil.postMainDelayed(new Runnable() {
                            @Override
                            public void run() {
                                iv_number.setVisibility(View.INVISIBLE);
                                vg_rush_answer.setVisibility(View.VISIBLE);
                            }
                        }, 1000);
                    }
                }, 1000);
            }
        }, 1000);

    }

    void startRotation() {
        // Each turn takes 1000 ms, and the linear interpolator keeps the speed even. The turns
        // repeat until the animator is cancelled.
        oa = ObjectAnimator.ofFloat(iv_rush_bg, "rotation", 0f, 359.0f);
        oa.setDuration(1000);// 动画持续时间
        oa.setRepeatCount(ObjectAnimator.INFINITE);//-1代表一直转
        oa.setInterpolator(new LinearInterpolator());//不停顿
        oa.start();

    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops the endless animator from updating
        // iv_rush_bg after the view is gone.
        if (oa != null) {
            oa.cancel();
            oa = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_rush_answer, container);
        ButterKnife.bind(this, view);
        EventBusUtils.register(this);
        setCancelable(true);
        startRushSequence();
        return view;
    }

    @OnClick(R.id.tv_rush_answer)
    void clickRushAnswer() {
        dismissAllowingStateLoss();
        submitRushAnswer();
    }

    public void onEventMainThread(PaymentEvent event) {
        dismissAllowingStateLoss();
    }

    public void submitRushAnswer() {
        // The request runs on an io thread, and callbacks arrive on the main thread, where the
        // toast and the SpUtils writes happen.
        ApiClient.submitRush().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                SpUtils.put("key_rush_subject_id", "");
                SpUtils.put("key_rush_batch_id", "");
                SpUtils.put("key_rush_class_record_id", "");
                SpUtils.put("key_rush_qd_count", "");
                ToastUtils.showToast(s);
            }

            @Override
            protected void handleError(ApiException e) {
                // On error only the detail text is shown, and the stored keys keep their values.
                ToastUtils.showToast(e.getDetail());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
