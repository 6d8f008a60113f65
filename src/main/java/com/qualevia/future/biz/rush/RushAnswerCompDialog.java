/*
 * Shows a dialog with no title and a transparent background that lists students passed in as a
 * serializable list, three per row, and then closes itself. onCreateView binds the views,
 * registers for events and fills the rows through populateUsers. It also schedules a dismiss 3000
 * ms later on the main thread, and a PaymentEvent closes the dialog earlier. The list reaches the
 * dialog only through the arguments Bundle that newInstance writes, and it is read back under the
 * same "users" key.
 */
package com.qualevia.future.biz.rush;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.PaymentEvent;
import com.qualevia.future.model.PushStudent;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.view.CircleImageView;

import java.util.ArrayList;

public class RushAnswerCompDialog extends BaseFragment {

    @BindView(R.id.ll_users)
    LinearLayout ll_users;

    /**
     * Stores the list under "users", and populateUsers casts it back, so pass the PushStudent
     * entries to show. A null list is accepted and makes the dialog close as soon as it builds its
     * view.
     */
    public static RushAnswerCompDialog newInstance(ArrayList<PushStudent> users) {
        RushAnswerCompDialog fragment = new RushAnswerCompDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("users", users);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds ll_users with one inflated row for each group of three users. It must run after
     * ButterKnife.bind because it writes into ll_users, and the arguments must already be set, as
     * newInstance does.
     */
    public void populateUsers() {
        ArrayList<PushStudent> users = (ArrayList<PushStudent>) getArguments().getSerializable("users");
        if(users == null){
            dismissAllowingStateLoss();
            return;
        }
        // Rounds the row count up. For 7 users, 7 / 3 = 2, plus one for the remainder of 1, gives
        // 3 rows. For 6 users it gives exactly 2 rows. An empty list gives 0 rows and leaves
        // ll_users empty.
        int count = users.size();
        int rowCount = count / 3;
        if (count % 3 > 0) {
            rowCount++;
        }
        // Clearing first stops a second call from stacking new rows under the earlier ones.
        ll_users.removeAllViews();
        for (int i = 1; i <= rowCount; i++) {
            View userView = View.inflate(getActivity(), R.layout.view_rush_answer_user, null);
            TextView tv_user_name1 = (TextView) userView.findViewById(R.id.tv_user_name1);
            CircleImageView iv_user_head1 = (CircleImageView) userView.findViewById(R.id.iv_user_head1);
            TextView tv_user_name2 = (TextView) userView.findViewById(R.id.tv_user_name2);
            CircleImageView iv_user_head2 = (CircleImageView) userView.findViewById(R.id.iv_user_head2);
            TextView tv_user_name3 = (TextView) userView.findViewById(R.id.tv_user_name3);
            CircleImageView iv_user_head3 = (CircleImageView) userView.findViewById(R.id.iv_user_head3);

            ll_users.addView(userView);
            // Only the last row can be partly filled, so each of its three slots is bounds-checked
            // and set to GONE when it is past the end. With 7 users the last row starts at index
            // 6: user 6 goes in slot one, and slots two and three are hidden.
            if (i == rowCount) {
                int index = (i - 1) * 3;
                if (index >= count) {
                    tv_user_name1.setVisibility(View.GONE);
                    iv_user_head1.setVisibility(View.GONE);
                } else {
                    tv_user_name1.setVisibility(View.VISIBLE);
                    iv_user_head1.setVisibility(View.VISIBLE);

                    tv_user_name1.setText(users.get(index).name);
                    ImageLoader.getInstance().displayImageCenterCrop(iv_user_head1, users.get(index).head_img);
                }
                index = index + 1;
                if (index >= count) {
                    tv_user_name2.setVisibility(View.GONE);
                    iv_user_head2.setVisibility(View.GONE);
                } else {
                    tv_user_name2.setVisibility(View.VISIBLE);
                    iv_user_head2.setVisibility(View.VISIBLE);

                    tv_user_name2.setText(users.get(index).name);
                    ImageLoader.getInstance().displayImageCenterCrop(iv_user_head2, users.get(index).head_img);
                }
                index = index + 1;
                if (index >= count) {
                    tv_user_name3.setVisibility(View.GONE);
                    iv_user_head3.setVisibility(View.GONE);
                } else {
                    tv_user_name3.setVisibility(View.VISIBLE);
                    iv_user_head3.setVisibility(View.VISIBLE);

                    tv_user_name3.setText(users.get(index).name);
                    ImageLoader.getInstance().displayImageCenterCrop(iv_user_head3, users.get(index).head_img);
                }
            } else {
                // Rows before the last always hold three users, so every slot is shown and filled
                // without checks, using indexes (i - 1) * 3 through (i - 1) * 3 + 2.
                tv_user_name1.setVisibility(View.VISIBLE);
                iv_user_head1.setVisibility(View.VISIBLE);
                tv_user_name2.setVisibility(View.VISIBLE);
                iv_user_head2.setVisibility(View.VISIBLE);
                tv_user_name3.setVisibility(View.VISIBLE);
                iv_user_head3.setVisibility(View.VISIBLE);

                int index = (i - 1) * 3;
                tv_user_name1.setText(users.get(index).name);
                ImageLoader.getInstance().displayImageCenterCrop(iv_user_head1, users.get(index).head_img);
                index = index + 1;
                tv_user_name2.setText(users.get(index).name);
                ImageLoader.getInstance().displayImageCenterCrop(iv_user_head2, users.get(index).head_img);
                index = index + 1;
                tv_user_name3.setText(users.get(index).name);
                ImageLoader.getInstance().displayImageCenterCrop(iv_user_head3, users.get(index).head_img);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title and making the window background transparent leaves the inflated
        // layout as the only visible part of the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_rush_answer_comp, container);
        ButterKnife.bind(this, view);
        EventBusUtils.register(this);
        setCancelable(true);

        populateUsers();
        // Closes the dialog after 3000 ms whatever the user does. The state-loss variant lets the
        // dismiss go through even if the host has already saved its state.
        HandlerUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        },3000);
        return view;
    }

    /**
     * Receives PaymentEvent posts once onCreateView has registered this fragment. The event's
     * content is ignored and the dialog closes.
     */
    public void onEventMainThread(PaymentEvent event) {
        dismissAllowingStateLoss();
    }
}
