package com.qualevia.future.biz.rush;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.PaymentEvent;
import com.qualevia.future.utils.EventBusUtils;

/**
 * Tells the student who was picked in a rush answer that it is their turn; closes on the next
 * classroom command (a PaymentEvent) or a tap.
 */
public class RushAnswerDialog2 extends BaseFragment {

    public static RushAnswerDialog2 newInstance() {
        return new RushAnswerDialog2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_rush_answer2, container, false);
        EventBusUtils.register(this);
        setCancelable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    public void onEventMainThread(PaymentEvent event) {
        dismissAllowingStateLoss();
    }
}
