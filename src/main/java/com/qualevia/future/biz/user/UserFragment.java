/*
 * Shows the session user's profile and points: avatar, name and class from UserSession, the total
 * plus class and grade rankings for a chosen period, and a bar chart with a scaled vertical axis.
 * Once the views are bound, initViews fills in the profile, and loadData creates the UserPresenter
 * and asks for period 0. Tab clicks ask for periods 0 to 3, and the UserView methods below fill in
 * the figures, chart and tip. The user field read at start supplies the ids for every request, and
 * a MODIFY_USER event only refreshes the avatar.
 */
package com.qualevia.future.biz.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.Navigator;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.IntegralModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.view.HistogramView;
import com.qualevia.future.view.WaveView3;

import java.util.ArrayList;

public class UserFragment extends BaseFragment2 implements UserView {
    @BindView(R.id.wave_view)
    WaveView3 waveView;
    @BindView(R.id.green)
    HistogramView green;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.lay_today)
    LinearLayout layToday;
    @BindView(R.id.lay_weekday)
    LinearLayout layWeekday;
    @BindView(R.id.lay_month)
    LinearLayout layMonth;
    @BindView(R.id.lay_all)
    LinearLayout layAll;
    @BindView(R.id.tv_mine_tip)
    TextView tv_mine_tip;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_class_rank)
    TextView tvClassRank;
    @BindView(R.id.tv_grade_rank)
    TextView tvGradeRank;
    @BindView(R.id.tv_today)
    TextView tvToday;


    /**
     * The arguments are an empty bundle; nothing is passed in.
     */
    public static UserFragment newInstance() {
        Bundle bundle = new Bundle();
        UserFragment userFragment = new UserFragment();
        userFragment.setArguments(bundle);
        return userFragment;
    }

    private UserModel user;


    private UserPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the view returned by the base
        // class.
        ButterKnife.bind(this, view);
        LogUtil.logError("userfragment   onCreateView");
        return view;
    }

    @Override
    protected void initView(View view) {
        initViews();
    }

    private void initViews() {
        // The session must hold a user here; its ids feed every later loadIntegral call and are
        // not refreshed by MODIFY_USER events.
        user = UserSession.getInstance().getUser();

        final FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.gravity = Gravity.BOTTOM | Gravity.CENTER;

        waveView.setOnWaveAnimationListener(new WaveView3.OnWaveAnimationListener() {

            @Override
            public void onWaveAnimation(float y) {
                // Each wave animation frame sets the params' bottom margin to the reported y plus
                // 2 pixels.
                layout.setMargins(0, 0, 0, (int) y + 2);
            }
        });


        ImageLoader.getInstance().displayImageFade(ivUser, user.getHEAD_IMG(), R.drawable.gerenzhongxin_26);
        tvName.setText(user.getName());
        // The grade and class names are joined without a separator.
        tvClass.setText(user.getGradeName() + user.getClassName());
        // Today starts selected, to match the period 0 that loadData asks for.
        layToday.setSelected(true);
        loadData();
    }


    private void loadData() {
        presenter = new UserPresenter(this);
        loadIntegral(0);
        // detach runs right after the first requests are issued; the presenter field keeps the
        // instance, and later tab clicks and visibility changes call loadIntegral on it.
        presenter.detach();
    }

    private void loadIntegral(int value) {
        // value selects the period, as set by onClick: 0 today, 1 this week, 2 this month, 3 all.
        // The totals use the user, class and grade ids; the rank uses only the user id.
        presenter.loadIntegral(user.getId(), user.getClassId(), user.getGRADE_ID(), value);
        presenter.loadRank(user.getId(), value);
    }

    @OnClick({R.id.lay_today, R.id.lay_weekday, R.id.lay_month, R.id.lay_all, R.id.lay_data, R.id.lay_analysis})
    public void onClick(View v) {
        // Each period tab selects itself, deselects the other three, updates the tvToday label and
        // reloads; lay_data opens the user info screen and lay_analysis does nothing.
        switch (v.getId()) {
            case R.id.lay_today:
                layToday.setSelected(true);
                layMonth.setSelected(false);
                layWeekday.setSelected(false);
                layAll.setSelected(false);
                tvToday.setText("今日积分");
                loadIntegral(0);

                break;
            case R.id.lay_weekday:
                layToday.setSelected(false);
                layMonth.setSelected(false);
                layWeekday.setSelected(true);
                layAll.setSelected(false);
                loadIntegral(1);
                tvToday.setText("本周积分");
                break;
            case R.id.lay_month:
                layToday.setSelected(false);
                layMonth.setSelected(true);
                layWeekday.setSelected(false);
                layAll.setSelected(false);
                loadIntegral(2);
                tvToday.setText("本月积分");
                break;
            case R.id.lay_all:
                layToday.setSelected(false);
                layMonth.setSelected(false);
                layWeekday.setSelected(false);
                layAll.setSelected(true);
                loadIntegral(3);
                tvToday.setText("全部积分");
                break;
            case R.id.lay_data:
                Navigator.getInstance().openUserInfo(getActivity());
                break;
            case R.id.lay_analysis:
                break;
        }
    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case MODIFY_USER:
                Object object = event.data;
                // Only the avatar is redrawn from the event's UserModel; the name, the class and
                // the user field keep their earlier values.
                if (object != null && object instanceof UserModel) {
                    UserModel model = (UserModel) object;
                    ImageLoader.getInstance().displayImageFade(ivUser, model.getHEAD_IMG(), R.drawable.gerenzhongxin_26);
                }

                break;
        }
    }


    @Override
    public void showIntegralChart(ArrayList<IntegralModel> integrals) {

        String[] months = new String[integrals.size()];

        String[] verticals = new String[6];
        int[] integralss = new int[integrals.size()];
        // integralss is still all zeros when read, so maximum and minimum both start at 0, and
        // maximum ends as the larger of 0 and the highest total.
        int maximum = integralss.length > 0 ? integralss[0] : 0;
        int minimum = maximum;
        for (int i = 0; i < integrals.size(); i++) {
            months[i] = integrals.get(i).getModelName();
            integralss[i] = integrals.get(i).getTotalIntegral();
            if (integralss[i] > maximum) {
                maximum = integralss[i];
            }
            if (integralss[i] < minimum) {
                minimum = integralss[i];
            }

        }
        // The axis top is the first step strictly above maximum, with six labels falling by top/5
        // down to 0. Maximum 37 picks 40, with labels 40, 32, 24, 16, 8, 0; maximum 150 picks 200.
        // An empty list gives a top of 10. At 10000 or more no step matches, which leaves the
        // labels null and canvasHeight at 1.
        int[] verticalss = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 150, 200, 250, 300, 400, 500, 600, 800, 1000, 1500, 1800, 2000, 3000, 5000, 6000, 8000, 10000};
        int canvasHeight = 1;
        for (int i = 0; i < verticalss.length; i++) {
            if (maximum < verticalss[i]) {
                for (int j = 0; j < 6; j++) {
                    verticals[j] = verticalss[i] - verticalss[i] / 5 * j + "";
                }
                canvasHeight = verticalss[i];
                break;
            }
        }


        green.setData(months, integralss, verticals, canvasHeight);
        green.playAnimation(2);


    }

    @Override
    public void setMineTip(String tip) {
        // A null or empty tip keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(tip)) {

            tv_mine_tip.setText(tip);
        }
    }

    @Override
    public void showIntegral(IntegralModel models) {
        // A null model leaves the previous figures on screen.
        if (models != null) {
            tvMark.setText(String.valueOf(models.getTotalIntegral()));
            tvClassRank.setText(String.valueOf(models.getClassRanking()));
            tvGradeRank.setText(String.valueOf(models.getGradeRanking()));
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.logError("userfragment   onAttach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.logError("setUserVisibleHint  " + isVisibleToUser);
        // Reloads period 0 on becoming visible, whichever tab is selected, without changing the
        // tab selection or tvToday; the presenter check skips calls made before initViews has run.
        if (isVisibleToUser && presenter != null) {
            loadIntegral(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.logError("userfragment   onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logError("userfragment   onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logError("userfragment   onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logError("userfragment   onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.logError("userfragment   onDestroyView");
    }
}
