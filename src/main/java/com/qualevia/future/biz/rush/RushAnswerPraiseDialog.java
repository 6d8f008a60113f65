/*
 * Shows a short-lived praise dialog whose image depends on an integer type and whose text shows a
 * score bonus, then closes itself. newInstance stores both values as arguments, and onCreateView
 * reads them after binding tv_praise_score and iv_rush_succ. onCreateView also schedules a dismiss
 * 3000 ms later, and a PaymentEvent closes the dialog earlier.
 */
package com.qualevia.future.biz.rush;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.PaymentEvent;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.HandlerUtil;

public class RushAnswerPraiseDialog extends BaseFragment {

    @BindView(R.id.tv_praise_score)
    TextView tv_praise_score;

    @BindView(R.id.iv_rush_succ)
    ImageView iv_rush_succ;

    public static RushAnswerPraiseDialog newInstance(int type, int score) {
        RushAnswerPraiseDialog fragment = new RushAnswerPraiseDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("score", score);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_rush_answer_praise, container);
        ButterKnife.bind(this, view);
        EventBusUtils.register(this);
        setCancelable(true);

        int type = getArguments().getInt("type");
        // Only types -6, -3 and -5 replace the image; any other value keeps whatever image the
        // layout gives iv_rush_succ.
        switch (type) {
            case -6:
                iv_rush_succ.setImageResource(R.drawable.ic_rush_aggressive);
                break;
            case -3:
                iv_rush_succ.setImageResource(R.drawable.ic_rush_answer_praise);
                break;
            case -5:
                iv_rush_succ.setImageResource(R.drawable.ic_rush_team);
                break;
        }
        int score = getArguments().getInt("score");

        // A score of zero or less leaves the layout's text unchanged, while a score of 5 shows "积分
        // +5".
        if (score > 0) {
            tv_praise_score.setText("积分 +" + score);
        }

        HandlerUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                // The isAdded check skips the dismiss if the fragment was already removed during
                // the 3000 ms wait, for example by a PaymentEvent.
                if(isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, 3000);

        return view;
    }

    public void onEventMainThread(PaymentEvent event) {
        dismissAllowingStateLoss();
    }
}
