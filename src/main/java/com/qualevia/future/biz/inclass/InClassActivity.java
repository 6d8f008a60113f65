/*
 * Runs the student's live-class screen. It finds the current class, shows one of three panes (no
 * class, sign-up, in class), signs the student in, lists the lesson's items and opens each one as
 * a fragment in fl_content. Requests go through a ClassPresenter, whose ClassView callbacks come
 * back here in a chain: loadCurrentClass asks for a class id when none is stored under "classid";
 * getCurrentClassIdSucc stores the id and loads the room; getClassRoomSucc then signs in, starts a
 * five-second sign-list poll and requests the records. Push payloads from the launch intent or
 * onNewIntent, and EventBus events, update the stored class and teacher ids and trigger reloads.
 * Shared state lives in the SpUtils keys "classid", "teacherId" and "addChatRoom" and in the
 * static isInclass flag.
 */
package com.qualevia.future.biz.inclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.rush.RushVoteDialog;
import com.qualevia.future.biz.web.InClassPptFragment;
import com.qualevia.future.biz.web.WebFlagFragment;
import com.qualevia.future.event.ChatEvent;
import com.qualevia.future.event.CourseEvent;
import com.qualevia.future.event.FlagEvent;
import com.qualevia.future.event.HomeworkEvent;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.helper.resource.ResourceOpener;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.ClassModel;
import com.qualevia.future.model.ClassRecordModel;
import com.qualevia.future.model.ClassRoomModel;
import com.qualevia.future.model.PptCacheModel;
import com.qualevia.future.model.PptPreviewLoadModel;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.model.SignUserListModel;
import com.qualevia.future.model.VoteResultModel;
import com.qualevia.future.rong.RongManager;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.CacheUtils;
import com.qualevia.future.utils.ConfigUtil;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.FileUtils2;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.LogManager;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.NetworkUtil;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ThreadPools;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.LitePal;

/**
 * Implements ClassView so the presenter created in initData can report results back, and receives
 * EventBus events through its onEventMainThread overloads.
 */
public class InClassActivity extends BaseActivity implements ClassView {

    /**
     * Pane for the no-class state; showNoClassView makes it the only visible one of the three
     * panes.
     */
    @BindView(R.id.vg_no_class)
    ViewGroup vg_no_class;

    /**
     * Pane shown while the room is loaded but sign-in has not finished; showSignUpView makes it
     * the only visible pane.
     */
    @BindView(R.id.vg_sign_up)
    ViewGroup vg_sign_up;

    /**
     * Pane for a running, signed-in class; showClassView makes it the only visible pane.
     */
    @BindView(R.id.vg_class_in)
    ViewGroup vg_class_in;


    /**
     * Host container id given to FragmentStack and to ResourceOpener, so every opened item is
     * stacked in this view.
     */
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.tv_class_subject_sign_up)
    TextView tv_class_subject_sign_up;

    @BindView(R.id.tv_class_subject_class_in)
    TextView tv_class_subject_class_in;

    @BindView(R.id.tv_class_title_sign_up)
    TextView tv_class_title_sign_up;

    @BindView(R.id.tv_class_title_class_in)
    TextView tv_class_title_class_in;

    @BindView(R.id.tv_class_time)
    TextView tv_class_time;

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;

    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;

    @BindView(R.id.tv_class_ing)
    TextView tv_class_ing;

    @BindView(R.id.tv_sign_user_count)
    TextView tv_sign_user_count;

    @BindView(R.id.tv_sign_count)
    TextView tv_sign_count;

    /**
     * Signed-in student list, refilled by getSignListSucc on each poll.
     */
    @BindView(R.id.rv_sign_user)
    RecyclerView rv_sign_user;

    /**
     * Row container that getClassRecordSucc clears and refills with record rows.
     */
    @BindView(R.id.ll_send_record)
    LinearLayout ll_send_record;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    /**
     * Push-service indicator whose background switches between bt_class_state and
     * bt_class_state_error.
     */
    @BindView(R.id.tv_jpush)
    TextView tv_jpush;

    @BindView(R.id.iv_no_class_tip)
    ImageView iv_no_class_tip;

    @BindView(R.id.ll_title_touxiang)
    LinearLayout ll_title_touxiang;

    @BindView(R.id.tv_class_state)
    TextView tv_class_state;

    /**
     * Link to ClassListActivity; initData, showSignUpView and showClassView hide it, and only
     * showNoClassView shows it.
     */
    @BindView(R.id.tv_class_list)
    TextView tv_class_list;

    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    @BindView(R.id.bt_clear)
    Button bt_clear;

    @BindView(R.id.bt_clear_ppt)
    Button bt_clear_ppt;
    /**
     * Keyed fragment stack in fl_content. Items are added under their URL or another string, so
     * REFRESH_PPT can remove one by the same key. onBackPressed pops it before leaving the
     * activity.
     */
    private FragmentStack pageManager;

    long loginClassTime = System.currentTimeMillis();

    private ClassPresenter presenter;

    /**
     * Created by startPolling and set back to null by stopClassSession. A non-null value means the
     * sign-list poll exists, which blocks a second one.
     */
    private ScheduledExecutorService scheduledExecutor;
    /**
     * Latest room from getClassRoomSucc. initData sets it to an empty model, so sign-in and
     * polling read a non-null object before the first load returns.
     */
    private ClassRoomModel classRoomModel;

    private SignUserAdapter signUserAdapter;

    /**
     * Becomes true after the first successful room load has reported state 2. It gates the state
     * reports in classSignSucc, onStop and onRestart, so none of them is sent before the student
     * has entered a class.
     */
    private boolean hasEnteredClass = false;
    /**
     * Static flag that other classes can read; it is true from initData until onDestroy.
     */
    public static boolean isInclass = false;

    /**
     * Ids of oral-practice records (type 6, subtype 2) seen while binding. stopClassSession blanks
     * one stored RecordNum key per id. The contains check keeps out duplicates when the same
     * records are bound again.
     */
    private ArrayList<String> recordIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_class;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StuApplication.exitSaveMain();
        classRoomModel = new ClassRoomModel();
        rv_sign_user.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_sign_user.setHasFixedSize(true);
        // Must exist before handlePushIntent, which may add a fragment right away.
        pageManager = new FragmentStack(getSupportFragmentManager(), R.id.fl_content);
        // Created before handlePushIntent and loadCurrentClass, because both use it;
        // loadCurrentClass does nothing while it is null.
        presenter = new ClassPresenterImpl(this);
        // Dismissed by getClassRoomComp or getClassRoomSucc, or by getCurrentClassIdSucc when it
        // reports -1.
        showLoadingView("");
        // Runs before loadCurrentClass, so a class id carried in a push is stored first and the
        // load goes straight to loadClassRoom. A push with classId 0 clears the id instead, which
        // forces an id lookup.
        handlePushIntent(getIntent());
        loadCurrentClass();
        isInclass = true;
        // Sets the initial push-connection indicator. Later changes arrive as CONNECTION_JPUSH
        // events handled in onEventMainThread.
        if (JPushInterface.getConnectionState(AppContext.getContext())) {
            tv_jpush.setBackgroundResource(R.drawable.bt_class_state);
            tv_class_state.setText(getResources().getString(R.string.service_connection));
            tv_class_state.setBackgroundResource(R.drawable.bt_class_state);
        } else {
            tv_jpush.setBackgroundResource(R.drawable.bt_class_state_error);
            tv_class_state.setText(getResources().getString(R.string.service_unconnection));
            tv_class_state.setBackgroundResource(R.drawable.bt_class_state_error);
        }
        // Reset so that the first room load of this activity reports state 2.
        hasEnteredClass = false;
        tv_class_list.setVisibility(View.GONE);
    }


    /**
     * Loads in two steps. With no stored "classid" it asks for the student's current class id;
     * getCurrentClassIdSucc stores that id and calls back here. With a stored id it loads the
     * room, and the answer arrives in getClassRoomSucc. An empty student id sends no request at
     * all.
     */
    private void loadCurrentClass() {
        if (presenter != null) {
            if (SpUtils.getString("classid", "").equals("")) {
                if (!UserSession.getInstance().getStudentId().equals(""))
                    presenter.loadCurrentClassId(Long.valueOf(UserSession.getInstance().getStudentId()));
            } else {
                presenter.loadClassRoom();
            }
        }
    }

    /**
     * Requests the lesson's items only while a class is running (is_class 1); getClassRecordSucc
     * renders the result.
     */
    private void loadClassKnowledge() {
        if (presenter != null) {
            if (classRoomModel != null) {
                if (classRoomModel.is_class == 1) {
                    presenter.loadClassRecords(classRoomModel.liveTeachingRecordId, classRoomModel.knowledgeId);
                }
            }
        }
    }

    /**
     * Creates one scheduler that refreshes the sign-in list through getSignListSucc, first after 1
     * s and then every 5 s. getClassRoomSucc and signIn both call this method, so the null check
     * keeps repeated calls from stacking schedulers.
     */
    private void startPolling() {
        if (presenter != null && scheduledExecutor == null) {
            scheduledExecutor = Executors.newScheduledThreadPool(5);
            scheduledExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // The field is read on every tick, so a later room load that reports is_class
                    // 0 stops the requests while the schedule keeps running.
                    if (classRoomModel.is_class == 1) {
                        presenter.loadSignList(classRoomModel.subjectId, classRoomModel.liveTeachingRecordId);
                    }
                }
            }, 1, 5, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push for an activity that is already open arrives here. The intent is not passed to
        // setIntent, so getIntent() elsewhere still returns the launching intent.
        handlePushIntent(intent);
    }

    @OnClick(R.id.tv_class_list)
    void clickClassList() {
        ClassListActivity.launch(InClassActivity.this);
    }

    @OnClick(R.id.tv_refresh)
    void clickRefresh() {
        refreshClass();
    }

    /**
     * Throttles manual refresh with the shared AppConfig.enableLocalStore flag: a refresh clears
     * the flag, and a main-thread post sets it back after 5000 ms. Example: taps at 0 s and 6 s
     * both reload, while a tap at 3 s only shows a toast.
     */
    private void refreshClass() {
        if (AppConfig.enableLocalStore) {
            showLoadingView("");
            loadCurrentClass();
            AppConfig.enableLocalStore = false;
            HandlerUtil.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    AppConfig.enableLocalStore = true;
                }
            }, 5000);
        } else {
            ToastUtils.showToast("请过一会儿再刷新哦");
        }

    }

    @OnClick(R.id.tv_sign)
    void clickSign() {
        // The spinner shown here is dismissed by signIn itself when no request goes out.
        showLoadingView("正在签入...");
        signIn();
    }

    /**
     * Sends the sign-in request only while a class is running and the student has not signed up. A
     * student who is already signed up goes straight to the class view and polling. A path that
     * sends no request dismisses the loading view here; a sent request leaves the dismissal to the
     * presenter callbacks.
     */
    private void signIn() {

        boolean showProgress = false;
        if (presenter != null && classRoomModel != null && classRoomModel.is_class == 1) {
            if (classRoomModel.sign_up == 0) {
                presenter.classSign(classRoomModel.subjectId, classRoomModel.knowledgeId, classRoomModel.liveTeachingRecordId, classRoomModel.teacherId);
                showProgress = true;
            } else {
                showClassView();
                startPolling();
            }
        }

        if (!showProgress)
            dismissProgressView();
    }

    /**
     * Handles the sign-in result codes "1", "0" and "-1", each of which builds its own log text;
     * any other code leaves the log empty. Whatever the code, the spinner is dismissed, the class
     * pane is shown and the records are requested.
     */
    @Override
    public void classSignSucc(String extra) {
        String log = "";
        switch (extra) {
            case "1":
                log = "classSign:成功" + extra;
                // State 1 is reported only once hasEnteredClass is true, that is, after
                // getClassRoomSucc has made its first-entry report. The empty catch drops failures
                // such as a non-numeric student id in Long.valueOf.
                if (UserSession.getInstance().getStudentId() != null && !UserSession.getInstance().getStudentId().equals("") && hasEnteredClass) {
                    try {
                        presenter.addStudentClassState(Long.valueOf(UserSession.getInstance().getStudentId()), classRoomModel.liveTeachingRecordId, 1);
                    } catch (Exception e) {

                    }

                }
                break;
            case "0":
                log = "classSign:失败" + extra;
                break;
            case "-1":
                log = "classSign:系统异常" + extra;
                break;
            default:
                break;

        }
        if (AppConfig.enableAnalytics)
            LogManager.getInstance().buildLogEntry(log);

        dismissProgressView();
        showClassView();
        loadClassKnowledge();
    }

    @Override
    public void classSignComp() {
        dismissProgressView();
    }

    public void getClassRecordComp() {

    }

    @Override
    public void getClassRoomComp() {
        dismissProgressView();
    }

    @Override
    public void onListLoadFinished() {

    }

    public void getClassListComp() {

    }


    /**
     * An id of -1 means there is no current class: the spinner is dismissed and the no-class pane
     * is shown. Any other id is stored as text under "classid" (id 4021 becomes "4021"), and
     * loadCurrentClass runs again, now taking the loadClassRoom branch.
     */
    @Override
    public void getCurrentClassIdSucc(long id) {
        if (id == -1) {
            dismissProgressView();
            showNoClassView();
        } else {
            SpUtils.putString("classid", id + "");
            loadCurrentClass();
        }
    }

    @Override
    public void getClassListSucc(ArrayList<ClassModel> data) {

    }

    /**
     * Lays the records out three to an inflated row. The body advances i with ++i, so each pass
     * uses up to three records. With 5 records, the first row holds items 0 to 2 and the second
     * holds 3 and 4. The third slot of the second row stays INVISIBLE, which keeps its space so
     * the columns line up. Removing all views first makes a repeated load replace the rows instead
     * of appending to them.
     */
    @Override
    public void getClassRecordSucc(ArrayList<ClassRecordModel> data) {
        ll_send_record.removeAllViews();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            LogUtil.logError("getClassRecordSucc---" + data.get(i).toString());
            View v = View.inflate(this, R.layout.view_class_record, null);
            ViewGroup vg_record1 = v.findViewById(R.id.vg_record1);
            vg_record1.setVisibility(View.INVISIBLE);
            ViewGroup vg_record2 = v.findViewById(R.id.vg_record2);
            vg_record2.setVisibility(View.INVISIBLE);
            ViewGroup vg_record3 = v.findViewById(R.id.vg_record3);
            vg_record3.setVisibility(View.INVISIBLE);
            if (i < size) {
                vg_record1.setVisibility(View.VISIBLE);
                final ClassRecordModel record = data.get(i);
                bindClassRecord(record, vg_record1, v.findViewById(R.id.tv_record1), v.findViewById(R.id.tv_record1_tip), v.findViewById(R.id.iv_record1_tip));
            }
            if (++i < size) {
                vg_record2.setVisibility(View.VISIBLE);
                final ClassRecordModel record = data.get(i);
                bindClassRecord(record, vg_record2, v.findViewById(R.id.tv_record2), v.findViewById(R.id.tv_record2_tip), v.findViewById(R.id.iv_record2_tip));
            }
            if (++i < size) {
                vg_record3.setVisibility(View.VISIBLE);
                final ClassRecordModel record = data.get(i);
                bindClassRecord(record, vg_record3, v.findViewById(R.id.tv_record3), v.findViewById(R.id.tv_record3_tip), v.findViewById(R.id.iv_record3_tip));
            }
            ll_send_record.addView(v);
        }
    }

    /**
     * Styles one record slot by record.type and wires its click. Types 1, 2, -12, -11 and 6 each
     * get a tip text, colour, icon, background and handler. Any other type gets only its name and
     * no click.
     */
    private void bindClassRecord(final ClassRecordModel record, ViewGroup vg_record, TextView tv_record, TextView tv_record_tip, TextView iv_record_tip) {
        tv_record.setText(record.name);
        Drawable drawable;

        switch (record.type) {
            case 1:
                tv_record_tip.setText("PPT");
                tv_record_tip.setTextColor(0xfff6766e);
                drawable = getResources().getDrawable(R.drawable.ic_class_ppt);
                // setCompoundDrawables draws a drawable at the bounds it already has, so the
                // bounds are set first; without them the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_record_tip.setCompoundDrawables(null, drawable, null, null);
                vg_record.setBackgroundResource(R.drawable.bg_class_exercise);


                // The extra marker is shown only for decks whose URL contains chat=1.
                if (record.url.contains("chat=1")) {
                    iv_record_tip.setVisibility(View.VISIBLE);
                } else
                    iv_record_tip.setVisibility(View.GONE);


                vg_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringUtils.cutAtOccurrence(record.url, "/", 4);
                        String mUrl = StringUtils.formatUrl(record.url);
                        // For chat decks, the mid=2 text is replaced with the student number
                        // followed by a random number. Math.random()*9+1 lies in [1,10), so after
                        // multiplying by 1000 and truncating it is 1000 to 9999. Student number
                        // 123 with a draw of 4821 gives mid=1234821.
                        if (mUrl.contains("chat=1") && mUrl.contains("mid=2")) {
                            int num = (int) (1000 * (Math.random() * 9 + 1));
                            mUrl = mUrl.replace("mid=2", "mid=" + UserSession.getInstance().getUser().getSTU_NUM() + num);
                        }
                        LogUtil.logError("dadafdfa record " + record.teacherId + "   " + mUrl);
                        pageManager.addFragment(mUrl, InClassPptFragment.newInstance(mUrl));
                    }
                });
                break;
            case 2:
                tv_record_tip.setText("学案");
                tv_record_tip.setTextColor(0xff6173cf);
                drawable = getResources().getDrawable(R.drawable.ic_class_plan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_record_tip.setCompoundDrawables(null, drawable, null, null);
                vg_record.setBackgroundResource(R.drawable.bg_class_ppt);
                vg_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageManager.addFragment(record.url, WebFlagFragment.newInstance(record.url));
                    }
                });
                break;
            case -12:
                tv_record_tip.setText("课堂活动");
                tv_record_tip.setTextColor(0xff00b5ad);

                // An endTime of "0" uses the generic task icon whatever the customType is;
                // otherwise customType 0, 1 and 2 each have their own icon.
                if (record.endTime.equals("0")) {
                    drawable = getResources().getDrawable(R.drawable.ic_class_task);
                } else {
                    switch (record.customType) {
                        case 0:
                            drawable = getResources().getDrawable(R.drawable.toupiao);
                            break;
                        case 1:
                            drawable = getResources().getDrawable(R.drawable.record_vote);
                            break;
                        case 2:
                            drawable = getResources().getDrawable(R.drawable.record_contribute);
                            break;
                        default:
                            drawable = getResources().getDrawable(R.drawable.ic_class_task);
                            break;
                    }
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_record_tip.setCompoundDrawables(null, drawable, null, null);
                vg_record.setBackgroundResource(R.drawable.bg_class_ppt);
                vg_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes by isEnd and customType, and does nothing when either is null.
                        // For isEnd 1, types 0 and 1 open the web page and type 2 opens
                        // ContributeActivity with true. Otherwise, type 0 opens the page, type 1
                        // fetches this student's vote result (handled in
                        // getVoteResultByStudentSucc) and type 2 opens ContributeActivity with
                        // false.
                        if (record.isEnd != null) {
                            if (record.isEnd == 1) {
                                if (record.customType != null) {
                                    if (record.customType == 0 || record.customType == 1) {
                                        pageManager.addFragment(record.url, WebFlagFragment.newInstance(record.url));
                                    } else if (record.customType == 2) {
                                        ContributeActivity.launch(InClassActivity.this, "", record.liveCustomSendId, true);
                                    }
                                }
                            } else {
                                //未结束
                                if (record.customType != null) {
                                    if (record.customType == 0) {
                                        //投票
                                        pageManager.addFragment(record.url, WebFlagFragment.newInstance(record.url));

                                    } else if (record.customType == 1) {
                                        //抢答
                                        presenter.loadVoteResultByStudent(record.url, record.liveCustomSendId, UserSession.getInstance().getStudentId());

                                    } else if (record.customType == 2)
                                        //任务
                                        ContributeActivity.launch(InClassActivity.this, "", record.liveCustomSendId, false);
                                }
                            }
                        }
                    }
                });
                break;
            case -11:
                tv_record_tip.setText("课堂活动");
                tv_record_tip.setTextColor(0xffefd03a);
                drawable = getResources().getDrawable(R.drawable.ic_class_card);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_record_tip.setCompoundDrawables(null, drawable, null, null);
                vg_record.setBackgroundResource(R.drawable.bg_class_ppt);
                vg_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageManager.addFragment(record.url, WebFlagFragment.newInstance(record.url));
                    }
                });
                break;
            case 6:
                // Subtype 2 gets its own tip, and its id goes into recordIds so stopClassSession
                // can blank its RecordNum key.
                if (record.subtype != null && record.subtype == 2) {
                    tv_record_tip.setText("随堂练口语");
                    if (!recordIds.contains(record.id))
                        recordIds.add(record.id);
                } else
                    tv_record_tip.setText("随堂练");
                tv_record_tip.setTextColor(0xffef5b96);
                drawable = getResources().getDrawable(R.drawable.ic_class_exercise);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_record_tip.setCompoundDrawables(null, drawable, null, null);
                vg_record.setBackgroundResource(R.drawable.bg_class_plan);
                vg_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An oral exercise passes the whole record to OralExerciseFragment as Gson
                        // JSON, under the key id plus name. Other exercises open as a web page
                        // with flag 33, and those with status 0 also open their lesson record
                        // through openLessonRecordUrl.
                        if (record.subtype != null && record.subtype == 2) {
                            Gson gson = new Gson();
                            String json = gson.toJson(record);
                            LogUtil.logError("fdasfafa  " + json);
                            pageManager.addFragment(record.id + record.name, OralExerciseFragment.newInstance(json, true));
                        } else {
                            pageManager.addFragment(record.url, WebFlagFragment.newInstanceWithFlag(record.url, 33));

                            if (record.status != null && record.status == 0) {
                                openLessonRecordUrl(record.url);
                            }
                        }

                    }
                });
                break;
            default:
                break;
        }


    }

    /* 打开课堂记录 */

    private void openLessonRecordUrl(String url) {
        // Reads the record id by position, not by name. The URL is split on & and the text after
        // '=' in the fifth piece (index 4) is taken. For
        // a?a=1&b=2&c=3&d=4&lessionOperatorRecordId=77 that gives 77, which ResourceOpener opens
        // into fl_content with "ST". Fewer than five pieces, or a fifth piece with no '=', throws
        // ArrayIndexOutOfBoundsException; the catch logs it.
        if (url.contains("lessionOperatorRecordId")) {

            try {
                String[] p = url.split("&");
                String lessionOperatorRecordId = p[4].split("=")[1];
                if (lessionOperatorRecordId != null) {
                    ResourceOpener.getInstance().open("ST", lessionOperatorRecordId, InClassActivity.this, fl_content);
                }
            } catch (Exception e) {
                LogUtil.logError(e.getMessage());
            }

        }
    }

    @Override
    public void addStudentClassStateSucc(String extra) {

    }

    /**
     * Answers loadVoteResultByStudent. A non-empty studentAnswer opens the result page. Otherwise
     * voteContent is parsed as a JSON array, and its length becomes the option count passed to
     * RushVoteDialog, so a three-element array gives three options. An empty array shows a toast,
     * and a parse error is only printed.
     */
    @Override
    public void getVoteResultByStudentSucc(String url, VoteResultModel model) {

        if (model.getStudentAnswer() != null && !model.getStudentAnswer().equals("")) {
            pageManager.addFragment(url, WebFlagFragment.newInstance(url));
        } else {
            String content = model.getVoteContent();
            try {
                JSONArray ja = new JSONArray(content);
                if (ja.length() > 0) {
                    RushVoteDialog dialog = RushVoteDialog.newInstance(ja.length(), model.getCustomTaskSendId());
                    dialog.show(getSupportFragmentManager());
                } else
                    ToastUtils.showToast("选项数据为空");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from the five-second poll. The header shows the signed-in count over the class total.
     * The adapter is cleared and refilled with data.item each time, so the list matches the latest
     * response.
     */
    @Override
    public void getSignListSucc(SignUserListModel data) {
        tv_sign_user_count.setText("已签到" + data.sign_num +
                "人/全班" + data.total + "人");
        if (rv_sign_user.getAdapter() == null) {
            signUserAdapter = new SignUserAdapter();
        }

        signUserAdapter.clearItems();
        signUserAdapter.addItems(data.item);
        rv_sign_user.setAdapter(signUserAdapter);

    }

    void showSignUpView() {
        vg_no_class.setVisibility(View.GONE);
        vg_sign_up.setVisibility(View.VISIBLE);
        vg_class_in.setVisibility(View.GONE);
        iv_no_class_tip.setVisibility(View.GONE);
        tv_class_state.setVisibility(View.VISIBLE);
        tv_class_list.setVisibility(View.GONE);
    }

    /**
     * Besides switching panes, it shows the sign-in count, the push indicator and the student
     * list, which showNoClassView hides.
     */
    void showClassView() {
        vg_no_class.setVisibility(View.GONE);
        vg_sign_up.setVisibility(View.GONE);
        vg_class_in.setVisibility(View.VISIBLE);
        tv_sign_user_count.setVisibility(View.VISIBLE);
        tv_jpush.setVisibility(View.VISIBLE);
        rv_sign_user.setVisibility(View.VISIBLE);
        iv_no_class_tip.setVisibility(View.GONE);
        tv_class_state.setVisibility(View.VISIBLE);
        tv_class_list.setVisibility(View.GONE);
    }

    /**
     * Also blanks the teacher name and resets the avatar to its placeholder by passing an empty
     * URL; a loader exception is only logged.
     */
    void showNoClassView() {

        vg_no_class.setVisibility(View.VISIBLE);
        vg_sign_up.setVisibility(View.GONE);
        vg_class_in.setVisibility(View.GONE);
        tv_sign_user_count.setVisibility(View.GONE);
        tv_jpush.setVisibility(View.GONE);
        rv_sign_user.setVisibility(View.GONE);
        tv_teacher_name.setText("");
        try {
            ImageLoader.getInstance().displayImageWithPlaceholder(iv_avatar, "");
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
        }

        iv_no_class_tip.setVisibility(View.VISIBLE);
        tv_class_state.setVisibility(View.GONE);
        tv_class_list.setVisibility(View.VISIBLE);
    }

    /**
     * Joins the teacher's chat room when a "classid" is stored, the user's rongType is 1 and the
     * "addChatRoom" flag is false. stopClassSession sets that flag to false, and so does a room
     * load that reports no class. The room id is the "message" extra of getIntent(), that is, the
     * launching intent.
     */
    private void joinRongChatRoom() {
        String mClassId = SpUtils.getString("classid", "");
        if (!mClassId.equals("")) {

            if (UserSession.getInstance().getUser().getRongType() == 1) {
                if (!SpUtils.getBoolean("addChatRoom", false)) {
                    String chatRoomId = getIntent().getStringExtra("message");
                    RongManager.getInstance().joinChatRoom(SpUtils.getString("teacherId", ""), chatRoomId, true);
                }
            }

        }
    }


    @OnClick(R.id.ll_title_touxiang)
    void clickBack() {
        finish();
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.type) {
            case REFRESH_INCLASS:
                loadCurrentClass();
                break;
            // Reloads a deck: the fragment under the URL key is removed, and a new one is added
            // under the same key 1000 ms later on the main thread.
            case REFRESH_PPT:
                final String url2 = (String) messageEvent.data;
                LogUtil.logError("refresh REFRESH_PPT " + url2);
                pageManager.removeFragment(url2);
                HandlerUtil.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageManager.addFragment(url2, InClassPptFragment.newInstance(url2));
                    }
                }, 1000);

                break;
            case DESTORY_PPT:
                String pptUrl = (String) messageEvent.data;
                pageManager.popFragment();

                break;
            // Same indicator update as in initData, now driven by connection events.
            case CONNECTION_JPUSH:
                boolean isConnected = (boolean) messageEvent.data;
                if (isConnected) {
                    tv_jpush.setBackgroundResource(R.drawable.bt_class_state);
                    tv_class_state.setText(getResources().getString(R.string.service_connection));
                    tv_class_state.setBackgroundResource(R.drawable.bt_class_state);
                } else {
                    tv_jpush.setBackgroundResource(R.drawable.bt_class_state_error);
                    tv_class_state.setText(getResources().getString(R.string.service_unconnection));
                    tv_class_state.setBackgroundResource(R.drawable.bt_class_state_error);
                }
                break;
            // With analytics on, logs the exercise id and whether the network is reachable. The
            // reachability check runs on a new thread rather than the main thread, and a toast
            // reports an unreachable network.
            case ISNETWORK_CONNECTION:
                if (AppConfig.enableAnalytics) {
                    final long classExerciseID = (long) messageEvent.data;
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean isNetWork = NetworkUtil.hasInternetAccess(AppContext.getContext());
                            String log = "classExerciseID:" + classExerciseID +
                                    "\tisNetWork:" + isNetWork;
                            LogManager.getInstance().buildLogEntry(log);
                            if (!isNetWork)
                                ToastUtils.showToast("网络连接不稳定");
                        }
                    });

                    thread.start();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Any course event reloads the class through the same two-step load.
     */
    public void onEventMainThread(CourseEvent courseEvent) {
        loadCurrentClass();
    }

    public void onEventMainThread(HomeworkEvent homeworkEvent) {
        //下课
        stopClassSession();
    }

    public void onEventMainThread(FlagEvent flagEvent) {
    }


    /**
     * Ends a class session. The poll is shut down and set to null so a later startPolling can
     * create a new one, and the chat-room flag is reset. The class is then reloaded, all fragments
     * are cleared, and the key "RecordNum"+recordId+studentId is blanked for each remembered oral
     * record; record 88 with student 5 gives RecordNum885.
     */
    private void stopClassSession() {
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdown();
            scheduledExecutor = null;
        }
        SpUtils.putBoolean("addChatRoom", false);
        loadCurrentClass();
        if (pageManager != null)
            pageManager.clearFragments();
        for (String recordId : recordIds) {
            SpUtils.putString("RecordNum" + recordId + UserSession.getInstance().getStudentId(), "");
        }

    }


    /**
     * Decodes the push payload in the "message" extra into a PushCommandModel with Gson, then acts
     * on its type. The class and teacher ids are stored before the switch, so every reload it
     * triggers uses the pushed class. Any exception, such as malformed JSON or a missing data
     * object, is logged and the rest of the dispatch is skipped.
     */
    private void handlePushIntent(Intent intent) {

        String message = intent.getStringExtra("message");
        if (TextUtils.isEmpty(message))
            return;
        try {

            String mClassId;
            String mTeacherId;
            Gson gson = new Gson();
            Type type = new TypeToken<PushCommandModel>() {
            }.getType();
            PushCommandModel mPushCommandModel = gson.fromJson(message, type);

            int msgType = mPushCommandModel.type;
            String url = mPushCommandModel.data.url;

            if (mPushCommandModel.data.classId != 0) {
                mClassId = mPushCommandModel.data.classId + "";
                SpUtils.putString("classid", mClassId);
            } else
                SpUtils.putString("classid", "");

            if (!TextUtils.isEmpty(mPushCommandModel.data.teacherId)) {
                mTeacherId = mPushCommandModel.data.teacherId;
                SpUtils.putString("teacherId", mTeacherId);

            }
            String urlClass;
            // Types 33, -11 and -12 build their URL through RongManager.buildUrl; 10 adds a page
            // with flag 10; 111 only reloads; 1 reloads after 5000 ms; 2 opens a deck; -17 opens
            // an oral exercise. Every handled type reloads the class; 1 and 2 do so after a delay.
            switch (msgType) {
                case 33:
                    if (AppConfig.enableAnalytics) {
                        String log = "uid:" + mPushCommandModel.uid +
                                "\ttype:" + msgType +
                                "\ttitle:" + mPushCommandModel.data.title;
                        LogManager.getInstance().buildLogEntry(log);
                    }
                    urlClass = RongManager.getInstance().buildUrl(url, 33, mPushCommandModel);
                    LogUtil.logError("rong urlClass:" + urlClass);

                    // Flag 33 matches the flag used when an exercise record is clicked in
                    // bindClassRecord.
                    pageManager.addFragment(urlClass, WebFlagFragment.newInstanceWithFlag(urlClass, 33));
                    loadCurrentClass();
                    openLessonRecordUrl(urlClass);
                    break;

                case -11://卡片
                    String urlCard = RongManager.getInstance().buildUrl(url, -11, mPushCommandModel);
                    LogUtil.logError("rong urlCard:" + urlCard);
                    pageManager.addFragment(urlCard, WebFlagFragment.newInstance(urlCard));

                    loadCurrentClass();
                    break;
                case 111:
                    loadCurrentClass();
                    break;
                case 10://课堂任务
                    pageManager.addFragment(url, WebFlagFragment.newInstanceWithFlag(url, 10));
                    loadCurrentClass();
                    break;
                case -12:
                    String urlTask = RongManager.getInstance().buildUrl(url, -12, mPushCommandModel);
                    LogUtil.logError("rong urlTask:" + urlTask);
                    pageManager.addFragment(urlTask, WebFlagFragment.newInstance(urlTask));
                    loadCurrentClass();
                    break;
                case 1:

                    HandlerUtil.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadCurrentClass();
                        }
                    }, 5000);
                    break;
                case 2:

                    StringUtils.cutAtOccurrence(url, "/", 4);
                    LogUtil.logError("dadafdfa jpush    " + url);
                    LogUtil.logError("shang ===================  " + url);
                    LogUtil.logError("hou ===================  " + url);
                    // Same mid rewrite as a clicked deck: mid=2 becomes the student number
                    // followed by a random value from 1000 to 9999.
                    if (url.contains("chat=1") && url.contains("mid=2")) {
                        int num = (int) (1000 * (Math.random() * 9 + 1));
                        url = url.replace("mid=2", "mid=" + UserSession.getInstance().getUser().getSTU_NUM() + num);
                    }
                    pageManager.addFragment(url, InClassPptFragment.newInstance(url));

                    HandlerUtil.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadCurrentClass();
                        }
                    }, 2000);//需要在2秒后重新加载


                    break;
                case -17://抢答或口语练习

                    // The fragment key is the lesson record id plus the title when the id exists;
                    // otherwise it is a fixed prefix plus the title, so two such pushes with the
                    // same title share a key.
                    if (mPushCommandModel.data.lessionOperatorRecordId != null) {
                        pageManager.addFragment(mPushCommandModel.data.lessionOperatorRecordId + mPushCommandModel.data.title, OralExerciseFragment.newInstance(message, false));
                    } else {
                        pageManager.addFragment("OralExerciseFragment" + mPushCommandModel.data.title, OralExerciseFragment.newInstance(message, false));

                    }
                    loadCurrentClass();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("InClassActivity dispatch exception:" + e.getMessage());
        }
    }

    @OnClick(R.id.bt_clear)
    void onClick() {
        // Wipes app data, the cache directory and the files directory in that order, then confirms
        // with a toast.
        CacheUtils.clearAppData(this);
        CacheUtils.clearCacheDir(this);
        CacheUtils.clearFilesDir(this);
        ToastUtils.showToast("清除成功");
    }


    @OnClick(R.id.bt_clear_ppt)
    void onClickPPT() {
        // Both LitePal tables are emptied on the calling thread before the directory is checked,
        // so the tables are emptied even when there is no .ppt directory.
        LitePal.deleteAll(PptCacheModel.class);
        LitePal.deleteAll(PptPreviewLoadModel.class);
        final File file = new File(AppPathUtils.getInstance().getPath(".ppt"));
        if (file.exists()) {
            // File deletion runs on a pool thread, and the UP_LOG_LOADING event is posted right
            // away without waiting for it to finish.
            ThreadPools.getPrimaryPool().execute(new Runnable() {
                @Override
                public void run() {
                    FileUtils2.clearFiles(file);
                }
            });
            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.UP_LOG_LOADING
                    , null, true));

        } else {
            ToastUtils.showToast("没有可删除ppt");
        }
    }


    public void onEventMainThread(ChatEvent event) {
        // A ChatEvent acts like the back key: it pops a fragment if there is one and otherwise
        // closes the activity.
        onBackPressed();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, InClassActivity.class);
        // a push (type 41) starts it from the receiver's context, outside any activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void launch(Context context, String message) {
        Intent intent = new Intent(context, InClassActivity.class);
        // The payload is read by handlePushIntent: from initData on first creation, or from
        // onNewIntent when the activity receives a new intent.
        intent.putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Gives callers a non-null model: the current one, or a new empty model when the field is
     * null.
     */
    public ClassRoomModel getmClassRoomModel() {
        LogUtil.logError("tv_refresh  mClassRoomModel  " + classRoomModel.toString());
        return classRoomModel == null ? new ClassRoomModel() : classRoomModel;
    }

    /**
     * Handles the loaded room. is_class 0 means no class: the no-class pane is shown and the
     * stored class id, chat flag and teacher id are cleared, so the next loadCurrentClass starts
     * with an id lookup. Otherwise the header is filled, polling starts, and the student either
     * enters directly (sign_up 1, records loaded) or is signed in.
     */
    @Override
    public void getClassRoomSucc(ClassRoomModel data) {
        dismissProgressView();
        classRoomModel = data;
        LogUtil.logError("getClassRoomSucc---" + data.toString());
        if (data.is_class == 0) {
            showNoClassView();
            SpUtils.putString("classid", "");
            SpUtils.putBoolean("addChatRoom", false);
            SpUtils.putString("teacherId", "");
        } else {
            if (!TextUtils.isEmpty(data.teacherId)) {
                SpUtils.putString("teacherId", data.teacherId);
            }
            joinRongChatRoom();
            try {
                ConfigUtil.getInstance().setClassModeEnabled(true);
                ConfigUtil.getInstance().setClassStateActive(true);
            } catch (Exception e) {
                LogUtil.logError(e.getMessage());
            }
            tv_class_subject_class_in.setText(data.subjectName);
            tv_class_title_class_in.setText(data.knowledgeName);
            // A presenter callback can arrive after the activity is destroyed; this check stops
            // the avatar load from starting then.
            if (!isDestroyed())
                ImageLoader.getInstance().displayImageWithPlaceholder(iv_avatar, data.head_img);

            tv_teacher_name.setText(data.teacherName);
            // The sign-up pane comes first and is replaced by showClassView right below, or once
            // sign-in returns.
            showSignUpView();
            startPolling();

            if (classRoomModel.sign_up == 1) {
                showClassView();
                loadClassKnowledge();
            } else {
                showLoadingView("正在签入...");
                signIn();
            }

            // The first room load of this activity reports state 2 and sets hasEnteredClass, which
            // turns on the reports in classSignSucc, onStop and onRestart. Errors from the id
            // conversion or from the call are ignored.
            if (!hasEnteredClass) {
                if (UserSession.getInstance().getStudentId() != null && !UserSession.getInstance().getStudentId().equals(""))
                    try {
                        String mClassId = "";
                        presenter.addStudentClassState(Long.valueOf(UserSession.getInstance().getStudentId()), classRoomModel.liveTeachingRecordId, 2);
                    } catch (Exception e) {

                    }
                hasEnteredClass = true;
            }

        }

    }

    @Override
    protected void onStop() {
        // Reports state 3 when the activity stops, but only after a class has been entered and a
        // student id exists.
        super.onStop();
        //进入后台
        if (hasEnteredClass && UserSession.getInstance().getStudentId() != null && !UserSession.getInstance().getStudentId().equals(""))
            try {
                presenter.addStudentClassState(Long.valueOf(UserSession.getInstance().getStudentId()), classRoomModel.liveTeachingRecordId, 3);
            } catch (Exception e) {

            }
    }

    @Override
    protected void onRestart() {
        // Reports state 2 again on return, mirroring the report made on first entry.
        super.onRestart();
        //返回前台
        if (hasEnteredClass && UserSession.getInstance().getStudentId() != null && !UserSession.getInstance().getStudentId().equals(""))
            try {
                presenter.addStudentClassState(Long.valueOf(UserSession.getInstance().getStudentId()), classRoomModel.liveTeachingRecordId, 2);
            } catch (Exception e) {

            }
    }

    @Override
    public void onBackPressed() {
        // popFragment returns false when there is nothing to pop; only then does the activity
        // handle back normally and finish.
        if (!pageManager.popFragment())
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // Clearing the stored class id makes the next launch look up the current class again
        // instead of reusing this one.
        SpUtils.putString("classid", "");
        hasEnteredClass = false;
        // Stops the sign-list poll; the scheduler is not set to null here.
        if (scheduledExecutor != null) scheduledExecutor.shutdown();
        isInclass = false;
        hasEnteredClass = false;
        super.onDestroy();
    }
}
