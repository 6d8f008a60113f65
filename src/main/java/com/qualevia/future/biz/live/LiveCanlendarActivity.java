/*
 * Hosts two tabs in one screen: key 0 holds LiveCalendarFragment and key 1 holds
 * MyCalendarFragment, and FragmentSwitcher swaps them in layout_content. initData builds the tabs
 * and only then picks the starting tab from the intent. Clicks then move the selection, the title
 * and the visible fragment together.
 */
package com.qualevia.future.biz.live;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.utils.FragmentSwitcher;
import com.qualevia.future.view.WaveView3;

public class LiveCanlendarActivity extends BaseActivity {

    @BindView(R.id.wave_view)
    WaveView3 waveView;
    @BindView(R.id.layout_calendar)
    LinearLayout layoutCalendar;
    @BindView(R.id.layout_my_calendar)
    LinearLayout layoutMyCalendar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_live_schedule)
    TextView tv_live_schedule;
    @BindView(R.id.tv_live_my)
    TextView tv_live_my;
    /**
     * The keys 0 and 1 are the positions passed to showFragment; the initial capacity of 5 is
     * larger than the two entries added.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>(5);
    private FragmentSwitcher tabController;

    /**
     * Picks the first tab from the "index" extra: 1 shows the schedule, 2
     * shows my courses. Any other value, including the default 0, shows no fragment and selects no
     * tab.
     */
    private void selectStartTab() {
        // The extra counts from 1 while fragment keys count from 0, so extra 1 shows key 0 and
        // extra 2 shows key 1.
        currentIndex = getIntent().getIntExtra("index", 0);
        if (currentIndex == 1) {//课程日程
            tabController.showFragment(0);
            tvTitle.setText("直播日程");
            layoutCalendar.setSelected(true);
            layoutMyCalendar.setSelected(false);
        } else if (currentIndex == 2) {//我的课程
            tabController.showFragment(1);
            tvTitle.setText("我的课程");
            layoutCalendar.setSelected(false);
            layoutMyCalendar.setSelected(true);
        }

    }

    /**
     * Builds the tab fragments and the switcher. It must run before the tab
     * is picked, since tabController is used there. The wave listener only updates params, which
     * is never attached to a view here.
     */
    private void buildTabs() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        waveView.setOnWaveAnimationListener(new WaveView3.OnWaveAnimationListener() {
            @Override
            public void onWaveAnimation(float y) {
                // The margin follows the wave height plus 2 pixels; for example, y of 10.7 gives a
                // bottom margin of 12.
                params.setMargins(0, 0, 0, (int) y + 2);
            }
        });
        fragments.put(1, MyCalendarFragment.newInstance());
        fragments.put(0, LiveCalendarFragment.newInstance());
        tabController = new FragmentSwitcher(null, getSupportFragmentManager(), R.id.layout_content, fragments);

    }

    /**
     * Written and read only while the starting tab is chosen; clicks do not update it.
     */
    private int currentIndex;

    /**
     * The order matters, because selectStartTab calls tabController, which buildTabs creates.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        buildTabs();
        selectStartTab();
    }


    /**
     * Each tab click sets both selection flags, the title and the fragment, so the three always
     * change together; the back button closes the activity.
     */
    @OnClick({R.id.layout_calendar, R.id.layout_my_calendar, R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.layout_calendar:
                layoutCalendar.setSelected(true);
                layoutMyCalendar.setSelected(false);
                tvTitle.setText("直播日程");
                tabController.showFragment(0);
                break;

            case R.id.layout_my_calendar:
                layoutCalendar.setSelected(false);
                layoutMyCalendar.setSelected(true);
                tvTitle.setText("我的课程");
                tabController.showFragment(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after the parent's onCreate fills the annotated fields and connects the click
        // handler.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }
}
