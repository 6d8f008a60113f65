/*
 * Runs a student's screen in a live class: it joins the audio/video room, shows the teacher's
 * camera or screen share, and handles chat, scrolling comments over the video, raise-hand and
 * microphone state. Setup runs from initData: permissions, then initLive, which builds the views
 * and the LiveRoomManager/LiveRoomController helpers, registers statusReceiver and enters the
 * room; enterRoomComplete then loads group data, announces this user online and applies the saved
 * text state. Teacher commands arrive as LiveStatus values through refreshUI into handleStatus,
 * which reads and updates the shared classStarted and micOn flags. Video-source changes arrive as
 * broadcasts in statusReceiver, and chat arrives through refreshText.
 */
package com.qualevia.future.biz.live;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.live.contract.LiveDetailPresenter;
import com.qualevia.future.biz.live.contract.LiveDetailView;
import com.qualevia.future.biz.live.contract.LiveRoomController;
import com.qualevia.future.biz.live.contract.LiveRoomManager;
import com.qualevia.future.biz.live.presenter.room.ChatRoomView;
import com.qualevia.future.biz.live.presenter.room.LiveRoomView;
import com.qualevia.future.biz.zoomImage.ZoomImageActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.av.TencentLiveManager;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.ChatModel;
import com.qualevia.future.model.CurLiveInfo;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.LiveInfoJson;
import com.qualevia.future.model.OnlineCountModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.dialog.DialogListener;
import com.qualevia.future.dialog.NoticeDialog;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.CacheUtils;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.WaveView3;
import com.calnelin.keyboard.EmotionKeyboardLayout;
import com.calnelin.keyboard.emoji.text.EmojiTextProcessor;
import com.calnelin.keyboard.util.KeyboardUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.android.BiliDanmukuParser;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the room, chat and detail view callbacks, so the helpers created in initLive report
 * room entry, quitting, member changes, chat and status back into this activity.
 */
public class LiveDetailActivity extends BaseActivity implements LiveRoomView, ChatRoomView, View.OnClickListener, View.OnTouchListener, EmotionKeyboardLayout.OnSendListener, LiveDetailView {

    private static final String TAG = LiveDetailActivity.class.getSimpleName();
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    private ImageView teacherAvatar;
    private TextView teacherNameText;
    private LiveDetailPresenter messageHelper;
    @BindView(R.id.recylerView)
    RecyclerView mMsgRecylerview;
    private LiveChatAdapter msgAdapter;
    private TextView micButton;
    private TextView handButton;
    private boolean micOn;
    private AnimationDrawable micVoiceAnimation;
    private LiveRoomManager videoHelper;
    private TextView nameText;
    private ImageView userAvatar;
    private TextView danmuToggle;
    private DanmakuView danmakuView;
    private int screenWidth;
    private int screenHeight;
    private RelativeLayout volumeLayout;
    private RelativeLayout brightLayout;
    private RelativeLayout progressLayout;
    private TextView volumePercentText;
    private ImageView brightIcon;
    private ImageView volumeIcon;
    private TextView brightPercentText;
    private LinearLayout rightLayout;
    @BindView(R.id.msg_input_layout)
    EmotionKeyboardLayout msgInputLayout;
    /**
     * Cleared while the user drags the main chat list away from the bottom and set again when the
     * drag reaches the bottom; appendMessage scrolls to new items only while it is true.
     */
    private boolean autoScrollMsg = true;
    /**
     * Same rule as autoScrollMsg, for the teacher-only list fed by refreshTextListView.
     */
    private boolean autoScrollTeacher = true;
    /**
     * State before the next toggleFullscreen call; onBackPressed uses it to leave fullscreen
     * before exiting.
     */
    private boolean fullscreen = false;
    private ImageView fullscreenIcon;
    /**
     * The student-prefixed id of the signed-in user, used as the sender id in raise-hand requests
     * and as part of the saved text-state key.
     */
    private String userIdentifier;
    private LinearLayout bottomLayout;
    private int maxVolume;
    private int currentVolume;
    /**
     * Holds the teacher-prefixed host id, filled in initViews.
     */
    private ArrayList<String> hostIds;
    private LiveRoomController roomController;
    private AudioManager audioManager;
    private GestureDetector gestureDetector;
    /**
     * Window brightness captured on the first brightness gesture; -1 means not captured yet. It is
     * never reset, so every later brightness gesture is offset from this first value and not from
     * the last value set.
     */
    private float originalBrightness = -1;
    /**
     * True from onDown until the first onScroll of a gesture, so the gesture mode is chosen once
     * per touch sequence.
     */
    private boolean gestureStarted = false;
    /**
     * 0 none, 1 horizontal (no adjustment), 2 volume, 3 brightness; onTouch resets it to 0 on
     * ACTION_UP.
     */
    private int gestureMode = 0;
    /**
     * Gates most teacher commands in handleStatus; set by beginclass, by screen-share status and
     * by the camera and screen-share broadcasts, cleared by endclass. exitLive asks for
     * confirmation only while it is true.
     */
    private boolean classStarted = false;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    /**
     * Set after requesting screen-share views so that the next remote view passed to showVideoView
     * is shown as a share view; showVideoView clears it after one use, and a camera-open broadcast
     * also clears it.
     */
    private boolean screenShareMode = false;
    private LiveChatAdapter teacherAdapter;
    @BindView(R.id.teacherRecylerView)
    RecyclerView teacherRecylerView;
    @BindView(R.id.tv_mic_time)
    TextView tvTime;
    private View viewsContainer;
    private View videoLayerUi;
    private LinearLayout videoLayout;
    private LinearLayout classOutLayout;
    private ImageView birdIcon;
    /**
     * Ids that currently have an open camera or share stream; ids are added once, with no
     * duplicates, on open broadcasts and removed on close broadcasts.
     */
    private ArrayList<String> cameraIds = new ArrayList<>();
    @BindView(R.id.lay_course_intro)
    LinearLayout layCourseIntro;
    /**
     * The last chat item built by refreshTextListView, which adds it to the lists.
     */
    private ItemModel pendingItem;
    /**
     * Stores the identifier from the switch-video broadcast; within this activity it is only
     * written.
     */
    private String switchIdentifier;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.cbViewTeacher)
    CheckBox cbViewTeacher;
    @BindView(R.id.wave_view)
    WaveView3 waveView;
    private LinearLayout micLayout;
    /**
     * Seconds shown in the microphone timer, reset to 0 in getUserInfoSucc.
     */
    private int countdownSeconds;
    /**
     * Drives the microphone timer by re-posting message 1 every 1000 ms. Each tick adds one and
     * shows it, for example "3s" after three ticks. The loop only stops when message 1 is removed:
     * on closemic, on CLOSE_MIC, on endclass or a quit confirmation while micOn is set, and in
     * onDestroy.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdownSeconds++;
                tvCountdown.setText(countdownSeconds + "s");
                if (countdownSeconds > 0) {//循环发送实现循环刷新
                    Message message = countdownHandler.obtainMessage(1);
                    countdownHandler.sendMessageDelayed(message, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shows either the teacher-only list or the full chat list. INVISIBLE keeps the hidden list's
     * layout space, so switching does not move the surrounding views.
     */
    @OnClick(R.id.cbViewTeacher)
        //点开查看老师端
    void clickViewTeacher() {
        if (cbViewTeacher.isChecked()) {
            teacherRecylerView.setVisibility(View.VISIBLE);
            mMsgRecylerview.setVisibility(View.INVISIBLE);
        } else {
            teacherRecylerView.setVisibility(View.INVISIBLE);
            mMsgRecylerview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendHeart(TIMConversation group) {

    }

    public void playLectureSucc() {

    }


    /**
     * Teacher commands passed to refreshUI and acted on by handleStatus and showStatusMessage;
     * none has no case in either.
     */
    public enum LiveStatus {
        none,
        /**
         * 老师开启了举手模式
         */
        allowraisehand,
        /**
         * 老师关闭了举手模式
         */
        banraisehand,
        /**
         * 老师清空了问答席
         */
        clearquestionseats,
        /***
         * 学生举手成功
         */
        raisehandsuccess,
        beginclass,
        endclass,
        openwhiteboard,
        closewhiteboard,
        openmic,
        closemic,

        /**
         * 老师禁止文本
         */
        bantext,
        /**
         * 老师允许文本
         */
        allowtext,
        beginscreenshare,
        endscreenshare,
        opencamera,
        closecamera
    }

    /**
     * Reacts to broadcasts registered in registerStatusReceiver. The action is compared against
     * each string in turn and is not matched by an else chain, so a single intent runs only the
     * block whose string equals its action.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // The surface-created notice is forwarded to the controller only when the user's id
            // status is 1.
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_SURFACE_CREATED")
                    && UserSession.getInstance().getUser().getId_status() == 1) {
                roomController.onSurfaceCreated();
            }

            /***
             * 有人打开摄像头
             */
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_CAMERA_OPEN_IN_LIVE")) {
                LogUtil.logError("有人打开摄像头");
                ArrayList<String> ids = intent.getStringArrayListExtra("ids");
                if (ids == null) {
                    return;
                }
                // A camera opening ends screen-share mode, so later remote views are shown as
                // camera views, and it marks the class as running.
                screenShareMode = false;
                classStarted = true;
                for (String id : ids) {
                    if (!cameraIds.contains(id)) {
                        cameraIds.add(id);
                    }
                    // An id equal to the teacher prefix plus this user's own id is shown as a
                    // local view. The method returns there, so remote views are not requested for
                    // that batch and the request count is not changed.
                    if (id.equals(AppConfig.teacherTablePrefix + UserSession.getInstance().getUser().getId())) {
                        showVideoView(true, id);
                        return;
                    }
                }
                // Keeps a running total of requested views. For example, a count of 2 and three
                // new ids gives 5.
                int requestCount = CurLiveInfo.getCurrentRequestCount();
                roomController.requestCameraViews(ids);
                int newRequestCount = requestCount + ids.size();
                CurLiveInfo.setCurrentRequestCount(newRequestCount);
                LogUtil.logError("ids--->" + ids + "--->requestCount" + newRequestCount);
            }


            /***
             * 老师进行了屏幕分享
             */
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_SCREEN_SHARE_IN_LIVE")) {
                LogUtil.logError("有屏幕分享");
                classStarted = true;
                // The screen-share handling runs 1000 ms later on the main thread. The intent is
                // read inside the Runnable, so the ids come from that same broadcast.
                HandlerUtil.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> ids = intent.getStringArrayListExtra("ids");
                        if (ids == null) {
                            return;
                        }
                        String identifier = AppConfig.teacherTablePrefix + UserSession.getInstance().getUser().getId();
                        for (String id : ids) {
                            if (!cameraIds.contains(id)) {
                                cameraIds.add(id);
                            }
                            if (id.equals(identifier)) {
                                showVideoView(true, id);
                                return;
                            }
                        }
                        int requestCount = CurLiveInfo.getCurrentRequestCount();
                        // screenShareMode is set after the request so that the next remote view
                        // reaching showVideoView is placed as a share view.
                        roomController.requestScreenShareViews(ids);
                        screenShareMode = true;
                        CurLiveInfo.setCurrentRequestCount(requestCount + ids.size());
                    }
                }, 1000);
            }

            // Removes closed streams from cameraIds; ids that were never added are ignored by
            // ArrayList.remove.
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_CAMERA_CLOSE_IN_LIVE")) {
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("ids");
                if (stringArrayListExtra != null) {
                    for (String id : stringArrayListExtra) {
                        cameraIds.remove(id);
                    }
                }
            }

            /***
             * 切换视频源
             */
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_SWITCH_VIDEO")) {
                switchIdentifier = intent.getStringExtra("identifier");
            }

            /***
             * 直播主播断开
             */
            if (action.equals("com.tencent.qcloud.suixinbo.ACTION_HOST_LEAVE")) {
                onHostLeave();
            }
        }
    };

    private BaseDanmakuParser danmakuConfig;
    private IDanmakuView danmakuSurface;
    private DanmakuContext danmakuContext;
    private BaseCacheStuffer.Proxy danmakuListener = new BaseCacheStuffer.Proxy() {

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            boolean isSpanned = danmaku.text instanceof Spanned;
        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            boolean isSpanned = danmaku.text instanceof Spanned;
        }
    };

    @Override
    public void refreshUI(String chatRoomId, LiveStatus status) {
        handleStatus(status);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        checkPermission();
        initLive();
    }

    /**
     * Runtime checks apply only from API 23. Older versions grant these permissions at install
     * time, and there nothing is requested. Only the missing permissions are requested, in one
     * call with request code 0, and no request is made when all four are already granted.
     */
    private void checkPermission() {
        List<String> pList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                pList.add(Manifest.permission.CAMERA);
            }
            if (this.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                pList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (this.checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                pList.add(Manifest.permission.WAKE_LOCK);
            }

            if (this.checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                pList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
            if (pList.size() != 0) {
                requestPermissions(pList.toArray(new String[pList.size()]), 0);
            }
        }
    }


    /**
     * Marks the hand button as activated; onClick checks this to avoid sending another raise-hand
     * request. setHandRaiseEnabled clears it.
     */
    private void showRaiseHandSuccess() {
        Drawable nav_up = getResources().getDrawable(R.drawable.zhibo_jushou_07);
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum size
        // before use. The other button updates do the same.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        handButton.setCompoundDrawables(nav_up, null, null, null);
        handButton.setActivated(true);
        handButton.setText("举手成功");
    }

    /**
     * Builds the ids and helpers before the views, because initView and the room callbacks depend
     * on them, then enters the room. The controller loads room info here and again in
     * enterRoomComplete.
     */
    private void initLive() {
        userIdentifier = AppConfig.studentTablePrefix + UserSession.getInstance().getUser().getId();
        videoHelper = new LiveRoomManager(this, this);
        roomController = new LiveRoomController(this, this, userIdentifier);
        initViews();
        registerStatusReceiver();
        String hostIdentifier = AppConfig.teacherTablePrefix + CurLiveInfo.getHostID();
        videoHelper.enterRoom();
        if (roomController != null)
            roomController.loadRoomInfo();
    }

    /**
     * initView must run before initDanmaku, because initDanmaku uses danmakuView and
     * viewsContainer, which are looked up there.
     */
    private void initViews() {
        initView();
        initDanmaku();
        hostIds = new ArrayList<>();
        hostIds.add(AppConfig.teacherTablePrefix + CurLiveInfo.getHostID());
    }


    /**
     * Switches the mic button to its off look and hides the mic panel; the timer and animation are
     * stopped by handleStatus.
     */
    private void showMicOff() {
        Drawable nav_up = getResources().getDrawable(R.drawable.zhibo_mai_11);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        micButton.setCompoundDrawables(nav_up, null, null, null);
        micButton.setText("已下麦");
        micLayout.setVisibility(View.GONE);
    }

    private void showMicOn() {
        micButton.setText("已上麦");
        Drawable nav_up = getResources().getDrawable(R.drawable.zhibo_mai_07);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        micLayout.setVisibility(View.VISIBLE);
        micButton.setCompoundDrawables(nav_up, null, null, null);
    }


    /**
     * During class the user must confirm through the dialog, which also tears down the video;
     * otherwise the room is quit directly and quiteRoomComplete finishes the activity on success.
     */
    private void exitLive() {
        if (classStarted) {
            showQuitDialog();
        } else {
            leaveLiveRoom();
        }
    }

    private void leaveLiveRoom() {
        roomController.quitRoom(true);
    }

    private void onHostLeave() {
        roomController.quitRoom(false);
    }

    @Override
    public void memberJoinLive(String[] identifiers) {
        LogUtil.logError("有成员入群--->" + identifiers.length);
    }

    @Override
    public void memberQuiteLive(String[] identifiers) {
        LogUtil.logError("有成员退群--->" + identifiers.length);
    }

    /**
     * Listens for the six video-room actions handled in statusReceiver. RECEIVER_NOT_EXPORTED
     * keeps other apps from delivering these broadcasts; onDestroy unregisters the receiver.
     */
    private void registerStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.qcloud.suixinbo.ACTION_SURFACE_CREATED");
        filter.addAction("com.tencent.qcloud.suixinbo.ACTION_CAMERA_OPEN_IN_LIVE");
        filter.addAction("com.tencent.qcloud.suixinbo.ACTION_CAMERA_CLOSE_IN_LIVE");
        filter.addAction("com.tencent.qcloud.suixinbo.ACTION_SWITCH_VIDEO");
        filter.addAction("com.tencent.qcloud.suixinbo.ACTION_SCREEN_SHARE_IN_LIVE");
        filter.addAction("com.tencent.qcloud.suixinbo.ACTION_HOST_LEAVE");

        ContextCompat.registerReceiver(this, statusReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Announces this student to the room as a custom message of type online, with name, sex,
     * avatar and the saved text state as a string. The state defaults to "true" when nothing is
     * saved under the disenabledText key for this user and group.
     */
    private void sendOnlineMessage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "online");
            JSONObject data = new JSONObject();
            data.put("nickname", UserSession.getInstance().getUser().getName());
            data.put("sex", UserSession.getInstance().getUser().getSEX());
            data.put("headimage", UserSession.getInstance().getUser().getAvatar());
            data.put("textstate", "" + SpUtils.getBoolean("disenabledText_" + userIdentifier + "_" + CurLiveInfo.getGroupId(), true));
            jsonObject.put("data", data);
            roomController.sendCustomMessage(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Custom message of type outline; the quit dialog sends it before the room is left.
     */
    private void sendOutlineMessage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "outline");
            roomController.sendCustomMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets up the comment overlay: at most 3 lines for type key 1, overlap prevention for keys 1
     * and 5, no merging of duplicates, and speed and text size scaled by 1.2. The surface is
     * prepared with the parser from the raw config, starts drawing once prepared, and starts
     * hidden. showAvatarDanmaku then adds comments to it live.
     */
    private void initDanmaku() {
        danmakuContext = DanmakuContext.create();
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 3);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        // The surface is read from the same view id as danmakuView; setup is skipped when the
        // layout does not provide it.
        danmakuSurface = (IDanmakuView) findViewById(R.id.sv_danmaku);
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(0, new float[]{3.0F});
        danmakuContext.setDuplicateMergingEnabled(false);
        danmakuContext.setScrollSpeedFactor(1.2f);
        danmakuContext.setScaleTextSize(1.2f);
        danmakuContext.setCacheStuffer(new SpannedCacheStuffer(), danmakuListener);
        danmakuContext.setCacheStuffer(new DanmakuBackgroundStyle(), danmakuListener);
        danmakuContext.setMaximumLines(maxLinesPair);
        danmakuContext.preventOverlapping(overlappingEnablePair);
        if (danmakuSurface != null) {
            danmakuConfig = parseDanmakuConfig(getResources().openRawResource(R.raw.danmaku_config));
            danmakuSurface.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    danmakuSurface.start();
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }
            });
            danmakuSurface.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {

                @Override
                public void onDanmakuClick(BaseDanmaku danmaku) {
                    Log.d("DFM", "onDanmakuClick text:" + danmaku.text);
                }

                @Override
                public void onDanmakuClick(IDanmakus danmakus) {
                    Log.d("DFM", "onDanmakuClick danmakus size:" + danmakus.size());
                }


            });
            danmakuSurface.prepare(danmakuConfig, danmakuContext);
            danmakuSurface.showFPS(false);
            danmakuSurface.enableDanmakuDrawingCache(true);
            danmakuView.hide();
        }

        // Records the container size once after the first layout and then removes the listener.
        // The gesture handler uses these values, and they stay 0 until that layout happens.
        ViewTreeObserver vto = viewsContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewsContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                screenWidth = viewsContainer.getWidth();
                screenHeight = viewsContainer.getHeight();
            }
        });

    }

    /**
     * The branch reads the state before the toggle, which flips at the end. Leaving fullscreen
     * restores the content margins used in initView and shows the side, top and bottom bars;
     * entering it removes the margins and hides them. The values passed to setMargins are pixels,
     * so the icon's top margin is 48 px.
     */
    private void toggleFullscreen() {
        if (fullscreen) {
            LogUtil.logError("isFull===true");
            setMargins(layoutContent, ResourceUtils.getDimenPx(R.dimen.d48), ResourceUtils.getDimenPx(R.dimen.d95), ResourceUtils.getDimenPx(R.dimen.d48), ResourceUtils.getDimenPx(R.dimen.d40));
            rightLayout.setVisibility(View.VISIBLE);
            fullscreenIcon.setImageResource(R.drawable.zhibo_quanping);
            viewTop.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            setMargins(fullscreenIcon, 0, 0, 0, 0);
        } else {
            LogUtil.logError("isFull===false");
            setMargins(layoutContent, 0, 0, 0, 0);
            rightLayout.setVisibility(View.GONE);
            fullscreenIcon.setImageResource(R.drawable.zhibo_huanyuan);
            setMargins(fullscreenIcon, 0, 48, 0, 0);
            viewTop.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
        fullscreen = !fullscreen;
    }

    /**
     * On confirm the outline message goes out while the room is still joined, the timer stops, the
     * shared counters reset, the video views and room are released, the controller quits, and the
     * activity removes itself and finishes.
     */
    private void showQuitDialog() {
        NoticeDialog.newInstance(new DialogListener() {
            @Override
            public void onConfirm(String content) {
                sendOutlineMessage();
                if (micOn) {
                    countdownHandler.removeMessages(1);
                }
                // Posts REFRESH_ENDLIVE only when the class has already ended by the time the user
                // confirms.
                if (!classStarted) {
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.REFRESH_ENDLIVE, null, null));
                }
                CurLiveInfo.setMembers(0);
                CurLiveInfo.setAdmires(0);
                CurLiveInfo.setCurrentRequestCount(0);
                TencentLiveManager.getInstance().removeAllVideoViews();
                TencentLiveManager.getInstance().getAvRoom().exitRoom();
                TencentLiveManager.getInstance().releaseResources();
                leaveLiveRoom();
                StuApplication.removeActivity(LiveDetailActivity.this);
                roomController.setGroupId(null);
                finish();
            }

            @Override
            public void onCancel() {

            }

        }, getString(R.string.live_quit_title), getString(R.string.live_quit_content)).show(getSupportFragmentManager());
    }

    private void unregisterStatusReceiver() {
        unregisterReceiver(statusReceiver);
    }

    /**
     * Looks up and wires every view used elsewhere; the sessions' host name, avatar, title and
     * times are shown at once.
     */
    private void initView() {
        messageHelper = new LiveDetailPresenter(this, this);
        FrameLayout.LayoutParams waveParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        waveParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        waveView.setOnWaveAnimationListener(new WaveView3.OnWaveAnimationListener() {
            @Override
            public void onWaveAnimation(float y) {
                waveParams.setMargins(0, 0, 0, (int) y + 2);
            }
        });
        setMargins(layoutContent, ResourceUtils.getDimenPx(R.dimen.d48), ResourceUtils.getDimenPx(R.dimen.d95), ResourceUtils.getDimenPx(R.dimen.d48), ResourceUtils.getDimenPx(R.dimen.d40));
        msgInputLayout.setOnEmotionKeyBoardListener(this);
        msgInputLayout.setEmotionEnabled(true);
        msgAdapter = new LiveChatAdapter();
        teacherAdapter = new LiveChatAdapter();

        // Both lists use their own adapter and a vertical layout; refreshTextListView decides
        // which list gets each item.
        mMsgRecylerview.setHasFixedSize(true);
        mMsgRecylerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mMsgRecylerview.setAdapter(msgAdapter);

        teacherRecylerView.setHasFixedSize(true);
        teacherRecylerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        teacherRecylerView.setAdapter(teacherAdapter);

        // The flag changes only while the user is dragging, so the scrollToPosition calls in
        // appendMessage never switch auto-scrolling off.
        mMsgRecylerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mMsgRecylerview.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (isAtBottom(mMsgRecylerview)) {
                        autoScrollMsg = true;
                    } else {
                        autoScrollMsg = false;
                    }
                }
            }
        });
        teacherRecylerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (teacherRecylerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (isAtBottom(teacherRecylerView)) {
                        autoScrollTeacher = true;
                    } else {
                        autoScrollTeacher = false;
                    }
                }
            }
        });


        findViewById(R.id.iv_back).setOnClickListener(this);
        teacherNameText = (TextView) findViewById(R.id.tv_teacherName);
        teacherAvatar = (ImageView) findViewById(R.id.iv_teacher);
        micLayout = (LinearLayout) findViewById(R.id.lay_mic);
        micLayout.setVisibility(View.GONE);
        teacherNameText.setText(CurLiveInfo.getHostName());
        // The teacher avatar loads from the resource base URL plus the stored path, with the
        // default head image shown while loading and on error.
        BitmapRequestBuilder avatarRequest = Glide.with(this).load(AppConfig.resourceBaseUrl + CurLiveInfo.getHostAvator()).asBitmap();
        avatarRequest.placeholder(R.drawable.icon_head);
        avatarRequest.error(R.drawable.icon_head);
        avatarRequest.into(teacherAvatar);
        videoLayout = (LinearLayout) findViewById(R.id.lay_av);
        classOutLayout = (LinearLayout) findViewById(R.id.lay_classout);
        birdIcon = (ImageView) findViewById(R.id.iv_bird);
        tvTitle.setText(CurLiveInfo.getTitle());
        tvCourseName.setText(CurLiveInfo.getTitle());
        // Time line, for example "09:00-10:00", followed by the Chinese month and day and a date
        // field from DateUtils, all from the start and end times in CurLiveInfo.
        tv_time.setText(DateUtils.formatHourMinuteOfDateTime(CurLiveInfo.getStarttime()) + "-" + DateUtils.formatHourMinuteOfDateTime(CurLiveInfo.getEndtime()) + "       "
                + DateUtils.formatChineseMonth(CurLiveInfo.getStarttime()) + DateUtils.formatChineseDayOfMonth(CurLiveInfo.getStarttime()) + "    "
                + DateUtils.splitDateFieldOfDateTime(CurLiveInfo.getStarttime(), 0));
        nameText = (TextView) findViewById(R.id.tv_name);
        userAvatar = (ImageView) findViewById(R.id.iv_user);
        videoLayerUi = findViewById(R.id.av_video_layer_ui);
        danmakuView = (DanmakuView) findViewById(R.id.sv_danmaku);
        rightLayout = (LinearLayout) findViewById(R.id.lay_right);
        bottomLayout = (LinearLayout) findViewById(R.id.lay_bottom);
        volumeLayout = (RelativeLayout) findViewById(R.id.gesture_volume_layout);
        brightLayout = (RelativeLayout) findViewById(R.id.gesture_bright_layout);
        progressLayout = (RelativeLayout) findViewById(R.id.gesture_progress_layout);
        volumePercentText = (TextView) findViewById(R.id.geture_tv_volume_percentage);
        brightPercentText = (TextView) findViewById(R.id.geture_tv_bright_percentage);
        volumeIcon = (ImageView) findViewById(R.id.gesture_iv_player_volume);
        brightIcon = (ImageView) findViewById(R.id.gesture_iv_player_bright);
        fullscreenIcon = (ImageView) findViewById(R.id.iv_full);
        setMargins(fullscreenIcon, 0, 0, 0, 0);
        videoLayout = (LinearLayout) findViewById(R.id.lay_av);
        viewsContainer = findViewById(R.id.views);
        // Being clickable makes the container take ACTION_DOWN when onTouch returns false, so move
        // and up events still reach onTouch and the gesture detector.
        viewsContainer.setClickable(true);
        viewsContainer.setOnTouchListener(this);
        gestureDetector = new GestureDetector(this, new GestureHandler());
        gestureDetector.setIsLongpressEnabled(true);
        fullscreenIcon.setOnClickListener(this);
        handButton = (TextView) findViewById(R.id.tv_hand);
        handButton.setOnClickListener(this);
        danmuToggle = (TextView) findViewById(R.id.tv_danView);
        danmuToggle.setOnClickListener(this);
        micButton = (TextView) findViewById(R.id.tv_mic);
        ImageView micVoice = (ImageView) findViewById(R.id.iv_mic_voice);
        // Requires the mic voice ImageView's drawable to be an AnimationDrawable; getUserInfoSucc
        // starts it and closemic stops it.
        micVoiceAnimation = (AnimationDrawable) micVoice.getDrawable();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Volume steps on the music stream; onScroll moves between 0 and this maximum one step at
        // a time.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }


    /**
     * Rejects empty text and text over 160 UTF-8 bytes. For example, 53 Chinese characters of 3
     * bytes each give 159 bytes and pass, while 54 give 162 and are rejected. The text is then
     * wrapped in a JSON chat payload of type 3 with the sender's name, avatar, sex and an HH:mm:ss
     * send time, and sent as a group text message.
     */
    private void sendText(String text) {
        if (text.length() == 0) {
            return;
        }
        try {
            if (text.getBytes("utf8").length > 160) {
                Toast.makeText(this, "input message too long", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // 构造一条消息
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", UserSession.getInstance().getUser().getName());
            json.put("headimage", UserSession.getInstance().getUser().getAvatar());
            json.put("content", text);
            json.put("sendtime", DateUtils.formatDateTimeMillis(System.currentTimeMillis(), "HH:mm:ss"));
            json.put("sex", UserSession.getInstance().getUser().getSEX());
            json.put("type", 3);
            elem.setText(json.toString());
            // A non-zero result from addElement means the element was not added, and the message
            // is not sent.
            if (msg.addElement(elem) != 0) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        roomController.sendGroupMessage(msg);
    }

    /**
     * Applies pixel margins only when the view's layout params support margins; otherwise the call
     * has no effect.
     */
    public void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void onBackPressed() {
        if (fullscreen) {
            toggleFullscreen();
        } else {
            exitLive();
        }
    }

    /**
     * Handles back, fullscreen, the comment toggle and raise-hand clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                exitLive();
                break;
            case R.id.iv_full:
                LogUtil.logError("isFull");
                toggleFullscreen();
                break;
            case R.id.tv_danView:
                if (danmakuView != null) {
                    // The comment toggle follows the overlay's current visibility and swaps the
                    // button's icon and label to match.
                    if (danmakuView.isShown()) {
                        danmakuView.hide();
                        Drawable nav_up = getResources().getDrawable(R.drawable.zhibo_danmu_07);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        danmuToggle.setCompoundDrawables(nav_up, null, null, null);
                        danmuToggle.setText(R.string.live_open_danmu);
                    } else {
                        danmakuView.show();
                        Drawable nav_up = getResources().getDrawable(R.drawable.zhibo_danmu_08);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        danmuToggle.setCompoundDrawables(nav_up, null, null, null);
                        danmuToggle.setText(R.string.live_close_danmu);
                    }
                }
                break;
            case R.id.tv_hand:
                // The request goes out only while the button is not activated, that is, before a
                // raise-hand success arrives. The message has the form
                // {"type":"native","data":{"type":"applyraisehand","userid":userIdentifier}}.
                if (!handButton.isActivated()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", "native");
                        JSONObject data = new JSONObject();
                        data.put("type", "applyraisehand");
                        data.put("userid", userIdentifier);
                        jsonObject.put("data", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    roomController.sendCustomMessage(jsonObject);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks the room state 0, stops the timer, then releases the overlay, receiver, helpers and
     * video resources. The releases share one try block, so a failure skips the remaining releases
     * but super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        messageHelper.setRoomState(0);
        countdownHandler.removeMessages(1);
        try {
            if (danmakuSurface != null) {
                danmakuSurface.release();
                danmakuSurface = null;
            }
            CurLiveInfo.setMembers(0);
            CurLiveInfo.setAdmires(0);
            CurLiveInfo.setCurrentRequestCount(0);
            unregisterStatusReceiver();
            roomController.release();
            videoHelper.release();
            messageHelper.release();
            TencentLiveManager.getInstance().removeAllVideoViews();
            TencentLiveManager.getInstance().releaseResources();
            StuApplication.removeActivity(this);
            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.REFRESH_LIVE_COURSE, null, null));
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
        }
        super.onDestroy();
    }


    /**
     * canScrollVertically(1) is false when no content is left below, so this is true at the end of
     * the list and also when the list is too short to scroll.
     */
    private boolean isAtBottom(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(1);
    }

    @Override
    public void onSendBtnClick(String msg) {
        sendText(msg);
    }

    /**
     * On finger up the gesture mode resets and the volume, brightness and progress overlays are
     * hidden before the event reaches the detector.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gestureMode = 0;
            volumeLayout.setVisibility(View.GONE);
            brightLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void alreadyInLive(String[] localVideoIds) {
        for (String id : localVideoIds) {
            if (id.equals(AppConfig.teacherTablePrefix + UserSession.getInstance().getUser().getId())) {
                TencentLiveManager.getInstance().prepareVideoView(id);
                TencentLiveManager.getInstance().showLocalVideo(true, id);
                LogUtil.logError("alreadyInLive" + id);
            } else {
                LogUtil.logError("alreadyInLive  id" + id);
                TencentLiveManager.getInstance().showRemoteVideo(true, id, 1);
            }
        }
    }

    @Override
    public void alreadyShareScreen(String[] localVideoIds) {
        for (String id : localVideoIds) {
            if (id.equals(AppConfig.teacherTablePrefix + UserSession.getInstance().getUser().getId())) {
                TencentLiveManager.getInstance().prepareVideoView(id);
                TencentLiveManager.getInstance().showLocalVideo(true, id);
                LogUtil.logError("alreadyShareScreen" + id);
            } else {
                LogUtil.logError("alreadyShareScreen  id" + id);
                TencentLiveManager.getInstance().setShareView(id, 2, true);
            }
        }
    }

    /**
     * 刷新文本listView
     */
    @Override
    public void refreshText(ChatModel model) {
        if (model != null) {
            refreshTextListView(model);
        }
    }

    /****
     * 刷新listView
     */
    public void refreshTextListView(ChatModel model) {
        if (!model.isImage) {
            showAvatarDanmaku(model.content, model.headImg);
        }

        if (model.type != 4) {
            if (!model.isImage) {
                if (model.name.equals(UserSession.getInstance().getUser().getName())) {
                    pendingItem = new ItemModel(10022, model);
                } else {
                    pendingItem = new ItemModel(10012, model);
                }
            } else {
                if (model.name.equals(UserSession.getInstance().getUser().getName())) {
                    pendingItem = new ItemModel(10023, model);
                } else {
                    pendingItem = new ItemModel(10011, model);
                }
            }
        } else {
            pendingItem = new ItemModel(10013, model);
        }

        if (model.type == 1 || model.type == 2) {
            teacherAdapter.addItem(pendingItem);
            if (autoScrollTeacher) {
                teacherRecylerView.scrollToPosition(teacherAdapter.getItemCount() - 1);
            }
        }
        appendMessage(pendingItem);
    }

    /**
     * Handles app events on the main thread: the mic message shows the mic panel, CLOSE_MIC hides
     * it and stops the timer, SEND_MSG sends non-empty text, and MOVE_ZOOM_IMAGE opens a non-empty
     * URL full screen.
     */
    @Override
    public void onEventMainThread(MessageEvent msgEvent) {
        switch (msgEvent.type) {
            case GET_MIC_MESSAGE:
                String content = (String) msgEvent.data;
                micLayout.setVisibility(View.VISIBLE);
                messageHelper.showMicMessage(content);
                break;
            case CLOSE_MIC:
                micLayout.setVisibility(View.GONE);
                countdownHandler.removeMessages(1);
                break;
            case SEND_MSG:
                String message = (String) msgEvent.data;
                if (!StringUtils.isEmpty(message)) {
                    sendText(message);
                }
                break;
            case MOVE_ZOOM_IMAGE:
                String url = (String) msgEvent.data;
                if (!StringUtils.isEmpty(url)) {
                    ZoomImageActivity.launch(this, url, false);
                }
                break;
            default:
                break;
        }
    }

    private void appendMessage(ItemModel msg) {
        msgAdapter.addItem(msg);
        if (autoScrollMsg) {
            mMsgRecylerview.scrollToPosition(msgAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void quiteRoomComplete(int id, boolean isSucc, LiveInfoJson liveInfoJson) {
        if (isSucc) {
            TencentLiveManager.getInstance().stopLive();
            finish();
        }
    }

    @Override
    public void readyToQuit() {
        videoHelper.exitRoom();
    }

    @Override
    public void getUserInfoSucc(UserModel userModel) {
        nameText.setText(userModel.getName());
        tvTime.setText(DateUtils.formatHourMinuteOfDateTime(System.currentTimeMillis()));
        ImageLoader.getInstance().displayImageWithDefault(userAvatar, userModel.getAvatar());
        micVoiceAnimation.start();
        Message message = countdownHandler.obtainMessage(1);
        countdownHandler.sendMessageDelayed(message, 1000);
        countdownSeconds = 0;
    }

    @Override
    public void enterRoomComplete(int ret, boolean isSuccess) {
        LogUtil.logError("EnterRooms--->" + ret + " isSucc " + isSuccess);
        videoHelper.startPreview(videoLayerUi);
        roomController.loadRoomInfo();
        TencentLiveManager.getInstance().getAvRoom().getVideoCtrl().inputBeautyParam(9.0F);
        TencentLiveManager.getInstance().setBackground(R.drawable.zhibo_04);
        if (isSuccess) {
            roomController.setGroupId(CurLiveInfo.getGroupId());
            roomController.requestGroupInfo(1, "");
        }
        messageHelper.setRoomState(1);
        sendOnlineMessage();
        initTextState();
    }

    @Override
    public void memberJoin(String userId, String userName) {
        LogUtil.logError("成员进入房间");
        // Kept as a running count in CurLiveInfo: each join adds one and each quit subtracts one.
        // getGroupNumSucc replaces it with the server count.
        CurLiveInfo.setMembers(CurLiveInfo.getMembers() + 1);
        tvNumber.setText(String.format("%s%s", CurLiveInfo.getMembers() + "", getString(R.string.live_haves)));
    }

    @Override
    public void memberQuit(String userId, String userName) {
        LogUtil.logError("成员退出房间");
        // The leaving member's video view is removed before the count drops.
        TencentLiveManager.getInstance().removeMember(userId);
        CurLiveInfo.setMembers(CurLiveInfo.getMembers() - 1);
        tvNumber.setText(String.format("%s%s", CurLiveInfo.getMembers() + "", getString(R.string.live_haves)));
    }

    @Override
    public void getGroupNumSucc(OnlineCountModel onlineCountModel) {
        // A zero count from the server leaves the local running count unchanged.
        if (onlineCountModel.getOnlineCount() > 0) {
            CurLiveInfo.setMembers(onlineCountModel.getOnlineCount());
            tvNumber.setText(String.format("%s%s", CurLiveInfo.getMembers() + "", getString(R.string.live_haves)));
        }
    }


    /**
     * 初始化数据
     */
    private void initTextState() {
        // The saved flag defaults to true, meaning text allowed. allowtext only takes effect once
        // class has started, while bantext applies at once.
        if (SpUtils.getBoolean("disenabledText_" + userIdentifier + "_" + CurLiveInfo.getGroupId(), true)) {
            handleStatus(LiveStatus.allowtext);
        } else {
            handleStatus(LiveStatus.bantext);
        }
    }

    /**
     * Both states clear activated, so a later click can send a new raise-hand request when the
     * button is enabled. Disabling also disables the button, so it takes no clicks.
     */
    private void setHandRaiseEnabled(boolean setEnabled) {
        Resources resources = getResources();
        Drawable navUp;
        String text;

        if (setEnabled) {
            navUp = resources.getDrawable(R.drawable.zhibo_jushou_09);
            handButton.setActivated(false);
            handButton.setEnabled(true);
            text = "允许举手";
        } else {
            navUp = resources.getDrawable(R.drawable.zhibo_jushou_13);
            handButton.setActivated(false);
            handButton.setEnabled(false);
            text = "禁止举手";
        }
        navUp.setBounds(0, 0, navUp.getMinimumWidth(), navUp.getMinimumHeight());
        handButton.setCompoundDrawables(navUp, null, null, null);
        handButton.setText(text);
    }


    /**
     * Adds a chat line, as a type 4 non-image message, only for beginclass and endclass; every
     * other status adds nothing. handleStatus calls this first for every status, so these lines
     * appear even when the status is otherwise ignored.
     */
    private void showStatusMessage(LiveStatus status) {
        String statusMessage = "";
        ChatModel message = new ChatModel();
        message.isImage = false;
        message.type = 4;
        switch (status) {
            case allowraisehand:
                message.content = "老师开启了举手模式，请同学们点击举手按钮，语音回答问题。请务必保持麦克风可用";
                LogUtil.logError("content");
                return;
            case banraisehand:
                message.content = "老师关闭了举手模式，不能再举手了";
                LogUtil.logError("content");
                return;
            case beginclass:
                statusMessage = "同学们，老师开始上课啦";
                message.content = statusMessage;
                refreshTextListView(message);
                break;
            case endclass:
                statusMessage = "下课啦，请做好课后预习跟复习唷";
                message.content = statusMessage;
                refreshTextListView(message);
                break;
        }
    }


    /**
     * Applies a teacher command to the UI and the room. Commands other than beginclass, endclass,
     * bantext and beginscreenshare are ignored while no class is running. allowraisehand is also
     * ignored while the mic is on, so the hand button is not re-enabled during speaking.
     */
    private void handleStatus(LiveStatus status) {
        String toastInfoText = "";
        showStatusMessage(status);
        switch (status) {
            case allowraisehand:
                if (!classStarted) return;
                if (micOn) return;
                setHandRaiseEnabled(true);
                return;
            case banraisehand:
                if (!classStarted) return;
                setHandRaiseEnabled(false);
                return;
            case clearquestionseats:
                if (!classStarted) return;
                toastInfoText = "清空提问席";
                ToastUtils.showToast(toastInfoText);
                setHandRaiseEnabled(true);
                micLayout.setVisibility(View.GONE);
                break;
            case raisehandsuccess:
                if (!classStarted) return;
                toastInfoText = "举手成功";
                ToastUtils.showToast(toastInfoText);
                showRaiseHandSuccess();
                break;
            case beginclass:
                toastInfoText = "上课";
                ToastUtils.showToast(toastInfoText);
                // beginclass swaps the class-over panel for the video area.
                classStarted = true;
                videoLayout.setVisibility(View.VISIBLE);
                classOutLayout.setVisibility(View.GONE);
                break;
            case endclass:
                toastInfoText = "下课";
                ToastUtils.showToast(toastInfoText);
                classStarted = false;
                // The timer only stops here when the mic was on; micOn itself is not cleared.
                if (micOn)
                    countdownHandler.removeMessages(1);
                videoLayout.setVisibility(View.GONE);
                classOutLayout.setVisibility(View.VISIBLE);
                Animation bird = AnimationUtils.loadAnimation(LiveDetailActivity.this, R.anim.bird_exit);
                birdIcon.startAnimation(bird);
                break;
            case openwhiteboard:
                if (!classStarted)
                    return;
                break;
            case closewhiteboard:
                if (!classStarted)
                    return;
                break;
            case openmic:
                if (!classStarted) {
                    return;
                }
                micOn = true;
                toastInfoText = "开始语音";
                ToastUtils.showToast(toastInfoText);
                showMicOn();
                // Joining the mic calls the controller with true, -1 and "VideoMember"; closemic
                // calls it with false, 170 and "NormalMember".
                roomController.setMicStatus(true, -1L, "VideoMember");
                return;
            case closemic:
                if (!classStarted)
                    return;
                micOn = false;

                toastInfoText = "结束语音";
                ToastUtils.showToast(toastInfoText);
                showMicOff();
                countdownHandler.removeMessages(1);
                micVoiceAnimation.stop();
                // After the mic closes the student may raise a hand again.
                setHandRaiseEnabled(true);
                roomController.setMicStatus(false, 170L, "NormalMember");
                return;
            case bantext:
                toastInfoText = "你已被老师禁言";
                ToastUtils.showToast(toastInfoText);
                // A ban hides the keyboard and disables the input at once, even outside class.
                msgInputLayout.hideKeyboard();
                msgInputLayout.setEnabled(false);
                msgInputLayout.setClickable(false);
                return;
            case allowtext:
                if (!classStarted) return;
                toastInfoText = "老师已允许你发言";
                ToastUtils.showToast(toastInfoText);
                msgInputLayout.setEnabled(true);
                msgInputLayout.setClickable(true);
                return;

            case beginscreenshare:
                // Screen sharing counts as class running even without beginclass, and it hides the
                // course intro behind the share.
                classStarted = true;
                videoLayout.setVisibility(View.VISIBLE);
                layCourseIntro.setVisibility(View.GONE);
                toggleTeacherShare(true);
                return;
            case endscreenshare:
                if (!classStarted)
                    return;
                videoLayout.setVisibility(View.VISIBLE);
                layCourseIntro.setVisibility(View.VISIBLE);
                toggleTeacherShare(false);
                return;
            case opencamera:
                if (!classStarted)
                    return;
                toastInfoText = "显示摄像头";
                ToastUtils.showToast(toastInfoText);
                setHostCamera(true);
                return;
            case closecamera:
                if (!classStarted)
                    return;
                toastInfoText = "隐藏摄像头";
                ToastUtils.showToast(toastInfoText);
                setHostCamera(false);
                return;
            default:
                break;
        }
    }

    @Override
    public void showVideoView(boolean isLocal, String identifier) {
        Log.i(TAG, "showVideoView " + identifier + "isLocal" + isLocal);
        //如果是自己
        if (isLocal) {
            TencentLiveManager.getInstance().prepareVideoView(identifier);
            TencentLiveManager.getInstance().showLocalVideo(true, identifier);
            Log.i(TAG, "showVideoView host :" + identifier);
        } else {
            Log.i(TAG, "showVideoView :" + identifier);
            if (screenShareMode) {
                TencentLiveManager.getInstance().setShareView(identifier, 2, true);
                screenShareMode = false;
            } else {
                TencentLiveManager.getInstance().showRemoteVideo(true, identifier, 1);
            }
        }
    }

    /**
     * Shows or hides the host's share view, with the host id built from the teacher prefix and the
     * host id in CurLiveInfo.
     */
    private void toggleTeacherShare(boolean show) {
        String identifier = AppConfig.teacherTablePrefix + CurLiveInfo.getHostID();
        LogUtil.logError("toggleShareViewOfTeacher identifier:" + identifier + " b:" + show);
        if (!show) {
            TencentLiveManager.getInstance().setShareView(identifier, 2, false);
        } else {
            TencentLiveManager.getInstance().setShareView(identifier, 2, true);
        }
    }

    /**
     * Shows or hides the host's camera as a remote view of type 1.
     */
    private void setHostCamera(boolean show) {
        String identifier = AppConfig.teacherTablePrefix + CurLiveInfo.getHostID();
        if (show) {
            TencentLiveManager.getInstance().showRemoteVideo(true, identifier, 1);
        } else {
            TencentLiveManager.getInstance().showRemoteVideo(false, identifier, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (danmakuSurface != null && danmakuSurface.isPrepared()) {
            if (danmakuSurface.isPaused()) {
                danmakuSurface.resume();
            }
        }
        try {
            TencentLiveManager.getInstance().resumeLive();
            TencentLiveManager.getInstance().getAvRoom().getAudioCtrl().enableSpeaker(true);
        } catch (Exception e) {
            LogUtil.logError("jjj2 Live exp:" + e.getMessage());
        }
    }


    @Override
    protected void onPause() {
        if (danmakuSurface != null && danmakuSurface.isPrepared()) {
            danmakuSurface.pause();
        }
        super.onPause();
        if (TencentLiveManager.getInstance().getAvRoom() != null) {
            TencentLiveManager.getInstance().getAvRoom().getAudioCtrl().enableSpeaker(false);
            TencentLiveManager.getInstance().pauseLive();
        }
    }

    /**
     * Turns vertical drags on the video container into volume or brightness changes and ignores
     * horizontal drags. Every callback returns false.
     */
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            gestureStarted = true;
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }


        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 is the gesture's down event, so mOldX and mOldY stay fixed for the whole drag.
            float mOldX = e1.getX(), mOldY = e1.getY();
            int y = (int) e2.getRawY();
            // On the first scroll the mode is chosen from direction and start column. For example,
            // with a width of 1000, a vertical drag starting right of x=600 adjusts volume and one
            // starting left of x=400 adjusts brightness. A horizontal drag gives mode 1, and a
            // vertical drag from the middle fifth keeps mode 0.
            if (gestureStarted) {
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    progressLayout.setVisibility(View.GONE);
                    volumeLayout.setVisibility(View.GONE);
                    brightLayout.setVisibility(View.GONE);
                    gestureMode = 1;
                } else if (mOldX > screenWidth * 3.0 / 5) {// 音量
                    volumeLayout.setVisibility(View.VISIBLE);
                    brightLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    gestureMode = 2;
                } else if (mOldX < screenWidth * 2.0 / 5) {// 亮度
                    brightLayout.setVisibility(View.VISIBLE);
                    volumeLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    gestureMode = 3;
                }
            }

            if (gestureMode == 2) {

                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // distanceY is the previous y minus the current y, so an upward move of at least 2
                // dp in one scroll event raises the volume one step and a downward one lowers it.
                // Smaller moves leave the volume unchanged but still refresh the percentage.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    if (distanceY >= ViewUtils.dpToPx(LiveDetailActivity.this, 2.0F)) {
                        if (currentVolume < maxVolume) {
                            currentVolume = currentVolume + 1;
                        }
                        volumeIcon.setImageResource(R.drawable.souhu_player_volume);
                    } else if (distanceY <= -ViewUtils.dpToPx(LiveDetailActivity.this, 2.0F)) {
                        if (currentVolume > 0) {
                            currentVolume = currentVolume - 1;
                            if (currentVolume == 0) {
                                volumeIcon.setImageResource(R.drawable.souhu_player_silence);
                            }
                        }
                    }

                    // Integer percentage: for example, step 7 of 15 gives 700 / 15 = 46%.
                    int VolumenPercentageValue = currentVolume * 100 / maxVolume;
                    volumePercentText.setText(VolumenPercentageValue + "%");
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    LogUtil.logError("set volume maxVolume:" + maxVolume + " currentVolume:" + currentVolume);
                }
            } else if (gestureMode == 3) {
                brightIcon.setImageResource(R.drawable.souhu_player_bright);
                // A window brightness of 0 or less, which includes the default "no override"
                // value, is replaced by 0.5 before being used as the base.
                if (originalBrightness < 0) {
                    originalBrightness = getWindow().getAttributes().screenBrightness;
                    if (originalBrightness <= 0.00f) {
                        originalBrightness = 0.50f;
                    }
                    if (originalBrightness < 0.01f) {
                        originalBrightness = 0.01f;
                    }
                }
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // Brightness is the base plus the drag's vertical share of the container height.
                // For example, with a base of 0.5, a down y of 600, a current raw y of 300 and a
                // height of 1200, it becomes 0.5 + 300/1200 = 0.75, shown as "75%". The result is
                // clamped to 0.01–1.0.
                attributes.screenBrightness = originalBrightness + ((mOldY - y) / screenHeight);
                if (attributes.screenBrightness > 1.0f) {
                    attributes.screenBrightness = 1.0f;
                } else if (attributes.screenBrightness < 0.01f) {
                    attributes.screenBrightness = 0.01f;
                }
                getWindow().setAttributes(attributes);
                brightPercentText.setText(((int) (attributes.screenBrightness * 100)) + "%");
            }

            // Cleared after the first scroll, so later scroll events in the same gesture keep the
            // mode chosen above.
            gestureStarted = false;
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * Comment renderer for the overlay: a 2 px padding is set before measuring so the measured
     * size includes it, no stroke is drawn, and the background is drawn in translucent black with
     * a corner radius equal to the comment's height.
     */
    private static class DanmakuBackgroundStyle extends SpannedCacheStuffer {
        final Paint backgroundPaint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            danmaku.padding = 2;
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            backgroundPaint.setColor(0x81000000);
            RectF rectF = new RectF(left + danmaku.paintWidth, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
            canvas.drawRoundRect(rectF, danmaku.paintHeight, danmaku.paintHeight, backgroundPaint);
        }
    }

    /**
     * Builds the overlay's initial comment source. A null stream gives a parser with no comments.
     * A load error is only printed, and parsing still uses whatever the loader holds.
     */
    private BaseDanmakuParser parseDanmakuConfig(InputStream in) {
        if (in == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }
        ILoader source = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            source.load(in);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser config = new BiliDanmukuParser();
        config.load(source.getDataSource());
        return config;
    }

    /**
     * Adds a live comment only while the overlay is visible. The comment is built at once but
     * added after the avatar loads, timed 1200 ms past the surface's current time, in white (-1 as
     * an ARGB int) with no shadow or border.
     */
    private void showAvatarDanmaku(final String text, String avatarPath) {
        if (!danmakuView.isShown()) {
            return;
        }
        final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null || danmakuSurface == null) {
            return;
        }
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = true;
        danmaku.setTime(danmakuSurface.getCurrentTime() + 1200);
        danmaku.textSize = ResourceUtils.getDimenPx(R.dimen.font_size3);
        danmaku.textColor = -1;
        danmaku.textShadowColor = 0;
        danmaku.borderColor = 0;

        Glide.with(this).load(avatarPath).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                SpannableStringBuilder ssbText = new SpannableStringBuilder("avatar");
                // The avatar is cropped round with a radius of half its height and sized to twice
                // the text height; for example, a text height of 20 gives a 40×40 icon.
                Bitmap bitmap = CacheUtils.toRoundBitmap(resource, resource.getHeight() / 2);
                BitmapDrawable mDrawable = new BitmapDrawable(bitmap);
                int textSize = KeyboardUtils.getTextHeight(danmaku.textSize);
                int iconSize = textSize * 2;
                mDrawable.setBounds(0, 0, iconSize, iconSize);
                // The six placeholder characters of "avatar" are covered by the image span. Emoji
                // processing starts after them, so the placeholder is left untouched and the
                // message text is scanned.
                ssbText.setSpan(new com.calnelin.keyboard.view.CenterImageSpan(mDrawable), 0, "avatar".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ssbText.append("  ");
                ssbText.append(text);
                ssbText.append("  ");
                EmojiTextProcessor.getInstance(LiveDetailActivity.this).processText(ssbText.toString(), ssbText, "avatar".length(), textSize);
                danmaku.text = ssbText;// 设置图文混排对象
                danmakuSurface.addDanmaku(danmaku);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Without an avatar the comment is just the text and two spaces, and an empty text
                // adds nothing.
                if (!TextUtils.isEmpty(text)) {
                    SpannableStringBuilder ssbText = new SpannableStringBuilder(text);
                    ssbText.append("  ");
                    EmojiTextProcessor.getInstance(LiveDetailActivity.this).processText(ssbText.toString(), ssbText,
                            0, KeyboardUtils.getTextHeight(danmaku.textSize));
                    danmaku.text = ssbText;// 设置图文混排对象
                    danmakuSurface.addDanmaku(danmaku);
                }
            }
        });


    }
}
