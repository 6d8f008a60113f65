/*
 * Shows a month calendar whose days with courses are highlighted, and lists the courses of the day
 * the user taps. initView builds the presenters and requests the current month; showCalendar then
 * decorates the returned days, and a date tap asks for that day's courses, which showLiveCourses
 * puts into a fresh adapter. Events from the list arrive in onEventMainThread: one opens a course,
 * one fetches a playback address that getPlayBackUrlSucc plays, and one enters a live room. To
 * enter a room, newLoginSucc passes the user to login2, TlsLoginSucc joins the group stored in
 * roomId, and addGroupSucc fills CurLiveInfo from selectedCourse and starts the live screen.
 */
package com.qualevia.future.biz.live;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.live.contract.CalendarPresenter;
import com.qualevia.future.biz.live.contract.CalendarView;
import com.qualevia.future.biz.live.contract.ImLoginPresenter;
import com.qualevia.future.biz.live.contract.ImLoginView;
import com.qualevia.future.biz.live.contract.LoginPresenter;
import com.qualevia.future.biz.live.contract.PlaybackPresenter;
import com.qualevia.future.biz.live.contract.PlaybackUrlView;
import com.qualevia.future.biz.player.VideoActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.Navigator;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.CalendarModel;
import com.qualevia.future.model.CurLiveInfo;
import com.qualevia.future.model.LiveCourseModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ToastUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;

/*
 * 课程表
 * */
public class LiveCalendarFragment extends BaseFragment2 implements OnDateSelectedListener, OnMonthChangedListener,
        CalendarView, PlaybackUrlView, ImLoginView {

    /**
     * Filled by the binding that onCreateView runs through ButterKnife.bind, so none of these
     * views is usable before then.
     */
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_year)
    TextView tvYear;
    /**
     * Gives text with a four-digit year, then the month and the day, each two digits and joined by
     * hyphens; getSelectedDateText sends this text to the presenter as the day key.
     */
    private final static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private LiveCalendarAdapter liveAdapter;

    private CalendarPresenter calendarPresenter;

    private PlaybackPresenter playbackPresenter;

    private ImLoginPresenter tlsLoginHelper;

    private LoginPresenter imLoginHelper;

    /**
     * Group id of the course the user is entering; set by the MOVE_LIVE_TO_COURSE event and read
     * again in TlsLoginSucc once the login step has finished.
     */
    private String roomId;
    /**
     * Course being entered; null until a MOVE_LIVE_TO_COURSE event arrives, and addGroupSucc reads
     * every live field from it.
     */
    private LiveCourseModel selectedCourse;


    /**
     * When nothing is selected, returns the literal placeholder text instead of a date; callers
     * pass the result on unchanged.
     */
    private String getSelectedDateText() {// 获取选择的日期文本
        final CalendarDay date = calendarView.getSelectedDate();
        if (date == null) {
            return "No Selection";
        }
        return dateFormat.format(date.getDate());
    }


    /**
     * The bundle is empty, so the fragment takes nothing from its arguments.
     */
    public static LiveCalendarFragment newInstance() {
        Bundle args = new Bundle();
        LiveCalendarFragment qaHomeFragment = new LiveCalendarFragment();
        qaHomeFragment.setArguments(args);
        return qaHomeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    private void loginIm(String roomId) {
        //登录IM群聊
        imLoginHelper.joinGroup(roomId);
    }

    /**
     * Runs after login2 from newLoginSucc and joins the group saved in roomId by the event that
     * started the entry.
     */
    @Override
    public void TlsLoginSucc() {
        ToastUtils.showToast("初始化SDK成功");
        loginIm(roomId);
    }

    @Override
    public void TlsLoginFail() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent creates the view first; the fields are bound only after that.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }


    //加入群组成功
    @Override
    public void addGroupSucc() {

        // The same value 0 goes into the intent extra and into the saved user's id_status, so both
        // agree when the live screen opens.
        Intent intent = new Intent(getActivity(), LiveDetailActivity.class);
        intent.putExtra("id_status", 0);
        UserModel model = UserSession.getInstance().getUser();
        model.setId_status(0);
        UserSession.getInstance().saveUser(model);

        // CurLiveInfo is filled with static setters before startActivity, with the member count
        // fixed at 1 and the room number taken from the course ID, while the group id comes from
        // ROOM_ID.
        CurLiveInfo.setHostID(String.valueOf(selectedCourse.getTeracherId()));
        CurLiveInfo.setHostName(selectedCourse.getTeacher_name());
        CurLiveInfo.setHostAvator(selectedCourse.getHead_img());
        CurLiveInfo.setTitle(selectedCourse.getNAME());
        CurLiveInfo.setRoomNum(selectedCourse.getID());
        CurLiveInfo.setStarttime(selectedCourse.getSTART_TIME());
        CurLiveInfo.setEndtime(selectedCourse.getEND_TIME());
        CurLiveInfo.setMembers(1);
        CurLiveInfo.setGroupId(selectedCourse.getROOM_ID());
        LogUtil.logError("ID" + selectedCourse.getID());
        LogUtil.logError("ROOM_ID" + selectedCourse.getROOM_ID());
        getActivity().startActivity(intent);
    }

    /**
     * The presenters are built before anything that uses them: calendarPresenter is needed at once
     * for the month request, and the others are needed by later events and callbacks.
     */
    @Override
    protected void initView(View view) {


        calendarPresenter = new CalendarPresenter(this,
                this);

        playbackPresenter = new PlaybackPresenter(this);

        imLoginHelper = new LoginPresenter(this);

        tlsLoginHelper = new ImLoginPresenter(getActivity(),this);


        calendarView.setDynamicHeightEnabled(true);
        calendarView.setTopbarVisible(true);
        calendarView.setOnDateChangedListener(this);

        // Set Month Changed Listener
        calendarView.setOnMonthChangedListener(this);


        // The weekend decorator is added once here, while showCalendar adds another highlight
        // decorator on each load without removing earlier ones.
        calendarView.addDecorator(new WeekendDecorator());

        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The month key has the year-then-month form that onMonthChanged also produces, so the
        // first load and later month changes send the same shape.
        final String date = DateUtils.formatDateTimeMillis(System.currentTimeMillis(),"yyyy-MM");
        calendarPresenter.loadCalendar(UserSession.getInstance().getUser().getId(),date);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        calendarPresenter.detachView();
    }

    /**
     * 回放地址成功回调
     */
    @Override
    public void getPlayBackUrlSucc(String s) {
        hideLoading2();
        if (!StringUtils.isEmpty(s)) {
            Log.e("TAG", "getPlayBackUrlSucc: "+s );
            VideoActivity.launch(getActivity(), s,""+liveId,2);
        } else {
            ToastUtils.showToast("未找到此节直播课回放视频");
        }
    }

    @Override
    public void showCalendar(ArrayList<CalendarModel> datelist) {
        // dateList keeps the raw date strings, while dates holds the same days parsed through
        // DateUtils.parseDate for the decorator.
        dateList = new ArrayList<String>();
        ArrayList<CalendarDay> dates = new ArrayList<>();
        for (CalendarModel model : datelist) {
            dateList.add(model.getDate());
            dates.add(CalendarDay.from(DateUtils.parseDate(model.getDate())));
        }
        calendarView.addDecorator(new HighlightDecorator(dates));
    }

    /**
     * Holds the date strings from the latest showCalendar call and is replaced as a whole on each
     * call.
     */
    private ArrayList<String> dateList;

    @Override
    public void newLoginFail(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void newLoginSucc(UserModel userModel) {
        ToastUtils.showToast("正在初始化SDK");
        // The login name is AppConfig.studentTablePrefix followed by the user id; for example,
        // user id 42 gives the prefix plus "42".
        tlsLoginHelper.login2(AppConfig.studentTablePrefix + userModel.getId(), userModel.getUserSig());

    }


    /**
     * Day of the last tap in the calendar; null until a date is picked, and REFRESH_LIVE_COURSE
     * reloads with this value as it stands.
     */
    private String selectedDate;

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case MOVE_LIVECOURSE:// 跳转课程详情页
                // The instanceof test alone already rules out null, so any other data type is
                // ignored.
                if (event.data != null && event.data instanceof LiveCourseModel) {
                    int courseId = ((LiveCourseModel) event.data).getCourseId();
                    Navigator.getInstance().openLiveCourse(getActivity(), courseId);
                }
                break;

            case PLAY_BACK_KEY_MY:// 播放回放
                if (event.data != null && event.data instanceof LiveCourseModel) {
                    LiveCourseModel model = (LiveCourseModel) event.data;
                    // Saved so that getPlayBackUrlSucc can label the video after the asynchronous
                    // lookup returns.
                    liveId = model.getID();
                    playbackPresenter.loadPlaybackUrl(String.valueOf(model.getID()), String.valueOf(model.getCourseId()));
                    // Shown after the request is sent and hidden in getPlayBackUrlSucc.
                    showLoading("");
                }
                break;

            case REFRESH_LIVE_COURSE:// 刷新直播列表

                calendarPresenter.loadLiveCourses(UserSession.getInstance().getUser().getId(), selectedDate);

                break;

            case MOVE_LIVE_TO_COURSE: //跳转到直播
                selectedCourse=new LiveCourseModel();
                // The new object is replaced at once by the cast; data of another type throws
                // ClassCastException, and null data fails on getROOM_ID.
                selectedCourse = (LiveCourseModel) event.data;
                roomId = selectedCourse.getROOM_ID();

                // With no signature, login runs first and the join happens later in TlsLoginSucc;
                // with a signature, the join runs here, but only for a non-empty room id, so an
                // empty one does nothing.
                if (StringUtils.isEmpty(UserSession.getInstance().getUser().getUserSig())) {
                    imLoginHelper.loadUser();
                } else {

                    if (!StringUtils.isEmpty(roomId)) {
                        loginIm(roomId);
                    }

                }


                break;

            default:
                break;
        }
    }

    /**
     * courseList must not be null. An empty list changes the count label and replaces the list
     * with an empty adapter.
     */
    @Override
    public void showLiveCourses(ArrayList<LiveCourseModel> courseList) {
        // For example, three courses give "共3节课", and zero gives "暂无课程".
        int size = courseList.size();
        if(size>0){
            tvYear.setText("共" + size + "节课");
        }else{
            tvYear.setText("暂无课程");
        }

        // A new adapter is made on every call, so clearItems empties one that holds nothing yet
        // and only courseList ends up shown.
        liveAdapter = new LiveCalendarAdapter();
        liveAdapter.clearItems();
        liveAdapter.addItems(courseList);
        recylerView.setAdapter(liveAdapter);
    }


    private int liveId;

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The date argument is ignored, and the day is read back from the calendar's selection
        // instead.
        selectedDate = getSelectedDateText();
        calendarPresenter.loadLiveCourses(UserSession.getInstance().getUser().getId(), selectedDate);
        // Fields 1, 2 and 0 of the selected text are written in that order, followed by 月, 日 and
        // spaces.
        tvTime.setText(DateUtils.splitDateField(getSelectedDateText(),1)+"月"+DateUtils.splitDateField(getSelectedDateText(),2)+"日"+"   "+DateUtils.splitDateField(getSelectedDateText(),0));//设置显示日期
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Produces the same year-then-month key as initView, which the presenter uses to reload
        // highlights for the month now shown.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        String month = new DateFormatDayFormatter(formatter).format(date);
        calendarPresenter.loadCalendar(UserSession.getInstance().getUser().getId(), month);// 加载日历
    }

    @Override
    public void showLoadError() {
        // The list is emptied, but tvYear keeps the count from the last successful load.
        liveAdapter = new LiveCalendarAdapter();
        liveAdapter.clearItems();
        recylerView.setAdapter(liveAdapter);
    }

    /**
     * Highlights the days that have courses with white text on a circle background
     */
    public class HighlightDecorator implements DayViewDecorator {

        /**
         * Copied into a HashSet so that each day cell is checked by one contains call, which
         * depends on CalendarDay equality.
         */
        private HashSet<CalendarDay> dates;

        public HighlightDecorator(Collection<CalendarDay> dates) {
            this.dates = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            // The fragment's resources are used here, so this needs the fragment to be attached
            // when the calendar draws.
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.today_circle_background));
        }
    }

    /**
     * Colors Saturdays and Sundays
     */
    public class WeekendDecorator implements DayViewDecorator {

        /**
         * One Calendar is reused for every cell to avoid building a new one each time; each call
         * overwrites it before reading.
         */
        private final Calendar calendar = Calendar.getInstance();


        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Copying the day into the Calendar gives DAY_OF_WEEK, which CalendarDay does not
            // expose directly.
            day.copyTo(calendar);
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK); // 指示一个星期中的某天。
            if (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) {
                return true;
            }
            return false;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.parseColor("#fbbeb7")));
        }
    }
}
