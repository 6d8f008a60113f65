/*
 * Routes JSON push messages to classroom screens, dialogs and event-bus events. showPushMessage is
 * the entry point. It parses the message, drops pushes meant for another class or student number
 * and throttles the slide-deck dialog. It handles WebRTC, notification and class-membership types
 * itself and passes classroom command types to dispatchCommand. dispatchCommand parses the same
 * text again, locks or unlocks the screen, launches InClassActivity and shows answer dialogs. All
 * state is static and shared: time stamps for throttling, a page-sync cache kept by syncPages and
 * resetPageCache, and a sequence counter for JPush tag calls.
 */
package com.qualevia.future.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.qualevia.future.StuApplication;
import com.qualevia.future.event.CourseEvent;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.event.HomeworkEvent;
import com.qualevia.future.event.PageSyncEvent;
import com.qualevia.future.event.MicEvent;
import com.qualevia.future.event.IntEvent;
import com.qualevia.future.event.PaymentEvent;
import com.qualevia.future.event.ReviewEvent;
import com.qualevia.future.base.BaseWebViewFragment;
import com.qualevia.future.biz.inclass.ContributeActivity;
import com.qualevia.future.biz.inclass.InClassActivity;
import com.qualevia.future.biz.inclass.PhotoListActivity;
import com.qualevia.future.biz.lock.LockActivity;
import com.qualevia.future.biz.main.SystemMsgDetailActivity;
import com.qualevia.future.biz.player.VideoActivity;
import com.qualevia.future.biz.rush.RushAnswerCompDialog;
import com.qualevia.future.biz.rush.RushAnswerDialog;
import com.qualevia.future.biz.rush.RushAnswerDialog2;
import com.qualevia.future.biz.rush.RushAnswerPraiseDialog;
import com.qualevia.future.biz.rush.RushVoteDialog;
import com.qualevia.future.biz.web.InClassPptFragment;
import com.qualevia.future.biz.webrtc.WebrtcActivity;
import com.qualevia.future.biz.zoomImage.ZoomImageActivity;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.model.PushStudent;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.ConfigUtil;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.utils.LogManager;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.NotificationHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class PushDispatcher {
    /**
     * Time of the last slide-deck dialog post, or of the last 8/9/2 push seen while the slide-deck
     * fragment was not alive; read by the 5000 ms check in showPushMessage.
     */
    public static long lastPptTime = 0;
    /**
     * Incremented on every JPush tag call, so each setTags, addTags or deleteTags request gets its
     * own sequence number.
     */
    public static int tagSequence = 1;
    /**
     * Time of the last call that allowAfterInterval accepted.
     */
    static long lastPushTime;
    /**
     * First argument of the last syncPages call, or -1 after resetPageCache; a different value
     * clears the page cache.
     */
    private static int currentType = -1;
    /**
     * Keys are page indexes already posted as PageSyncEvent, plus -1 once the IntEvent has been
     * posted; values hold the syncPages first argument at that time.
     */
    private static Map<Integer, Integer> sentPages = new HashMap<>();

    /**
     * Synchronized on the class, so concurrent pushes run one at a time. Any exception is logged
     * at the end and ends the command, so steps already taken stay done. This covers bad JSON, a
     * null data object, a non-numeric page, or a top activity that is not a FragmentActivity.
     */
    public static synchronized void dispatchCommand(Context context, String payload) {
        LogUtil.logError("dispatch command:" + payload);
        try {

            Gson gson = new Gson();
            PushCommandModel model = gson.fromJson(payload, new TypeToken<PushCommandModel>() {
            }.getType());
            // The formatted url is written back into the model, so branches that re-serialize with
            // gson.toJson carry it, while branches passing the raw payload carry the text as
            // received.
            model.data.url=StringUtils.formatUrl(model.data.url);
            String url = model.data.url;
            Log.e("tag", "dispatch:url judge  =  " + url);
            // Only this local copy is trimmed; it is used for emptiness checks and the model keeps
            // the untrimmed value.
            if (!TextUtils.isEmpty(url)) {
                url = url.trim();
            }
            int type = model.type;
            LogUtil.logError("fdsfaafd url " + url);
            switch (type) {
                case 1:
                    // Stores the class record id on the session user only when one is sent, then
                    // launches with the raw payload.
                    if (!TextUtils.isEmpty(model.data.classRecordUuid)) {
                        UserSession.getInstance().getUser().setClassRecordUuid(model.data.classRecordUuid);
                    }
                    InClassActivity.launch(context, payload);
                    break;
                case 6:
                    setScreenLock(context, true);
                    break;
                case 7:
                    setScreenLock(context, false);
                    break;
                // Unlocks, clears the page cache and turns recording off; a ConfigUtil failure is
                // logged here instead of reaching the outer handler.
                case 5:
                    setScreenLock(context, false);
                    resetPageCache();
                    EventBusUtils.post(new HomeworkEvent());
                    EventBusUtils.post(new PaymentEvent());
                    try {
                        ConfigUtil.getInstance().setRecordEnabled(false);
                        ConfigUtil.getInstance().setRecording(false);
                    } catch (Exception e) {
                        LogUtil.logError(e.getMessage());
                    }
                    break;
                // Relaunches as type 2 with the re-serialized model, and syncs pages only once the
                // web page reports loaded.
                case 8:
                    setScreenLock(context, false);
                    if (AppConfig.enableAnalytics) {
                        String m1 = "type : " + model.type + "\tpage:" + model.data.page + "\tanim:" + model.data.anim + "\tPptLoaded:" + BaseWebViewFragment.pageLoaded;
                        LogManager.getInstance().buildLogEntry(m1);
                    }
                    model.type = 2;
                    InClassActivity.launch(context, gson.toJson(model));
                    if (!BaseWebViewFragment.pageLoaded) {
                        break;
                    }
                    // Page and anim are trimmed and parsed, so " 3 " and "0" call syncPages(3, 0,
                    // trigger); a non-numeric value throws after the launch has already happened.
                    syncPages(Integer.parseInt(model.data.page.trim()), Integer.parseInt(model.data.anim.trim()), model.data.trigger);
                    break;
                // These types act only when a url is present; otherwise the push is ignored.
                case 10:
                case -12:
                case -11:
                    if (!TextUtils.isEmpty(url)) {
                        setScreenLock(context, false);
                        InClassActivity.launch(context, payload);
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(url)) {
                        setScreenLock(context, false);
                        // Clearing the cache before launch means the next type 8 sync posts the
                        // page index and pages again from scratch.
                        resetPageCache();
                        if (AppConfig.enableAnalytics) {
                            String m1 = "type : " + model.type + "\tpage:" + model.data.page + "\tanim" + model.data.anim;
                            LogManager.getInstance().buildLogEntry(m1);
                        }
                        InClassActivity.launch(context, gson.toJson(model));
                    }
                    break;
                // Like type 8 it relaunches as type 2, and also posts MicEvent, without any page
                // sync.
                case 9:
                    setScreenLock(context, false);
                    model.type = 2;
                    InClassActivity.launch(context, gson.toJson(model));
                    EventBusUtils.post(new MicEvent());
                    break;
                case 11:
                    setScreenLock(context, false);
                    EventBusUtils.post(new CourseEvent());
                    break;
                case -17:
                    setScreenLock(context, false);
                    InClassActivity.launch(context, payload);
                    break;
                case 33:
                    if (!TextUtils.isEmpty(url)) {
                        setScreenLock(context, false);
                        InClassActivity.launch(context, payload);
                    }
                    break;
                case -18:
                    setScreenLock(context, false);
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.ORAL_EXERCISE_END, null, null));
                    break;
                case -1:
                    EventBusUtils.post(new PaymentEvent());
                    // The rush ids and count are saved to preferences before the dialog is shown
                    // on the top activity.
                    SpUtils.put("key_rush_subject_id", model.data.subjectId);
                    SpUtils.put("key_rush_batch_id", model.data.batchId);
                    SpUtils.put("key_rush_class_record_id", model.data.classRecordUuid);
                    SpUtils.put("key_rush_qd_count", model.data.qd_number);
                    RushAnswerDialog.newInstance().show(((FragmentActivity) StuApplication.getTopActivity()).getSupportFragmentManager());
                    break;
                case -6:
                    // Shown only when the current user is listed in listObj; the dialog gets the
                    // push type and integral.
                    if (isTargeted(model)) {
                        EventBusUtils.post(new PaymentEvent());
                        RushAnswerPraiseDialog.newInstance(type, model.data.integral).show(((FragmentActivity) StuApplication.getTopActivity()).getSupportFragmentManager());
                    }
                    break;
                case -5:
                case -3:
                    if (isTargeted(model)) {
                        EventBusUtils.post(new PaymentEvent());
                        RushAnswerPraiseDialog.newInstance(type, model.data.integral).show(((FragmentActivity) StuApplication.getTopActivity()).getSupportFragmentManager());
                    }
                    break;
                case -4:
                    if (isTargeted(model)) {
                        EventBusUtils.post(new PaymentEvent());
                        RushAnswerDialog2.newInstance().show(((FragmentActivity) StuApplication.getTopActivity()).getSupportFragmentManager());
                    }
                    break;
                // Unlike -3 to -6, no target check: every student sees the dialog with the full
                // listObj.
                case -2:
                    EventBusUtils.post(new PaymentEvent());
                    RushAnswerCompDialog.newInstance(model.data.listObj).show(((FragmentActivity) StuApplication.getTopActivity()).getSupportFragmentManager());
                    break;
                case -16:
                    // mediaType 1 opens the photo list, 2 plays the first listImg entry, and any
                    // other value does nothing.
                    if (model.data.mediaType == 1) {
                        PhotoListActivity.launch(AppContext.getContext(), payload);
                    } else if (model.data.mediaType == 2) {
                        if (model.data.listImg.get(0) != null) {
                            VideoActivity.launch(AppContext.getContext(), model.data.listImg.get(0), 3);
                        } else {
                            ToastUtils.showToast("视频地址为空");
                        }
                    }
                    break;
                case -15:
                case -14:
                    ContributeActivity.launch(AppContext.getContext(), payload);
                    break;
                case -13:
                    setScreenLock(context, false);
                    // voteCotent must be a JSON array text; ["A","B","C"] opens the vote dialog
                    // with 3 options, and an empty array shows a toast instead. Malformed text
                    // throws after the screen is already unlocked.
                    String voteCotent = model.data.voteCotent;
                    JSONArray jsonArray = new JSONArray(voteCotent);//获取jsonarray
                    LogUtil.logError("Fdafaf "+jsonArray.toString());
                    if (jsonArray.length() > 0) {
                        RushVoteDialog.newInstance(jsonArray.length(), model.data.customTaskSendId).show(((FragmentActivity) StuApplication.getTopActivity()).getSupportFragmentManager());
                    } else {
                        ToastUtils.showToast("选项数据为空");
                    }
                    break;
                case -10:
                    // Relaunches as type 2 without touching the screen lock.
                    model.type = 2;
                    InClassActivity.launch(context, gson.toJson(model));
                    break;
                case 12:
                    // Types 12, 13, 21 and 31 are only forwarded as MessageEvents carrying the
                    // model.
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.RECEIVE_LIVE_SIGNUP, null, model));
                    break;
                case 13:
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.LIVE_PREPARE, null, model));
                    break;
                case 21:
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.RECEIVE_HOMEWORK, null, model));
                    break;
                case 22:
                    SystemMsgDetailActivity.launch(context, model.msgId);
                    break;
                case 31:
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.PREVIEW_TASK, null, model));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("parse push command error:" + e.getMessage());
        }
    }

    //身份判断
    private static boolean isTargeted(PushCommandModel model) {
        // Returns true when the session user's id equals the id of any listObj entry; a null or
        // empty list gives false.
        ArrayList<PushStudent> listObjs = model.data.listObj;
        if (listObjs != null) {
            for (PushStudent obj : listObjs) {
                if (UserSession.getInstance().getUser().getId().equals(obj.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Posts the index event once, then the requested page, then any lower pages not yet posted. In
     * case 8 the first argument is the parsed page and the second the parsed anim. From an empty
     * cache, syncPages(3, 2, t) resets, posts IntEvent(3), then page 2, then pages 0 and 1. A
     * later syncPages(3, 4, t) posts 4 and then 3 only. A first call with -1 as the second
     * argument posts only the index.
     */
    private static void syncPages(int type, int page, String trigger) {
        if (currentType != type) {
            resetPageCache();
        }
        currentType = type;
        if (sentPages.get(-1) == null) {
            postPageIndex(type);
            if (page == -1) {
                return;
            }
        }
        if (sentPages.get(page) == null) {
            postPageSync(type, page, trigger);
            for (int i = 0; i <= page - 1; i++) {
                if (sentPages.get(i) == null) {
                    postPageSync(type, i, trigger);
                }
            }
        }
    }

    /**
     * Entry point for incoming pushes. Exceptions are logged and end processing. currentTimeMillis
     * is taken once and used by the slide-deck throttle below.
     */
    public static void showPushMessage(Context context, String message) {
        LogUtil.logError("showPushMessage  " + message);
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Gson gson = new Gson();
            PushCommandModel pushCommandModel = gson.fromJson(message, new TypeToken<PushCommandModel>() {
            }.getType());
            // A classId of 0 always passes. Otherwise it must be the user's class or one of the
            // extra classes: with class 5 and extra ids [8, 9], a push for 9 passes and one for 7
            // is dropped silently.
            if (pushCommandModel.data.classId != 0 && UserSession.getInstance().getUser().getClassId() != pushCommandModel.data.classId) {
                List<Integer> proClassIds = UserSession.getInstance().getUser().getProClassId();
                boolean isSameClassId = false;
                if (proClassIds != null) {
                    if (proClassIds.contains(pushCommandModel.data.classId)) {
                        isSameClassId = true;
                    }
                }
                if (!isSameClassId) {
                    return;
                }
            }
            // Type 33 with a non-empty uid is kept only for the student whose student number
            // matches.
            if (pushCommandModel.type == 33) {
                if (pushCommandModel.uid != null && !pushCommandModel.uid.equals("")) {
                    if (!UserSession.getInstance().getUser().getSTU_NUM().equals(pushCommandModel.uid)) {
                        LogUtil.logError("push  uid is different");
                        return;
                    }
                }
            }
            int type = pushCommandModel.type;
            String url = pushCommandModel.data.url;
            if (!TextUtils.isEmpty(url)) {
                url = url.trim();
            }
            LogUtil.logError("dadfaadfafa wai  " + currentTimeMillis + "   " + lastPptTime + "    " + (currentTimeMillis - lastPptTime));
            // Throttle for the slide-deck dialog, for types 8, 9 and 2 whose url AppPathUtils does
            // not contain. It runs before the switch, which still forwards these types. With the
            // fragment alive, more than 5000 ms since lastPptTime and the page not loaded, the
            // dialog event is posted and the time recorded. With lastPptTime 10000 and now 14000
            // (gap 4000) it only logs. With the fragment not alive, only the time is recorded.
            if ((type == 8 || type == 9 || type == 2) && !AppPathUtils.getInstance().contains(url)) {
                if (InClassPptFragment.fragmentAlive) {
                    if (currentTimeMillis - lastPptTime > 5000) {
                        if (!BaseWebViewFragment.pageLoaded) {
                            lastPptTime = currentTimeMillis;
                            LogUtil.logError("dadfaadfafa   " + currentTimeMillis + "   " + lastPptTime + "    " + (currentTimeMillis - lastPptTime));
                            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.OPEN_PPT_DIALOG, null, message));
                        }
                    } else {
                        LogUtil.logError("time is short");
                    }
                } else {
                    lastPptTime = currentTimeMillis;
                }
            }
            LogUtil.logError("pushCommandModel.type  " + type);
            switch (type) {
                case -100:
                    String msg = pushCommandModel.data.msg;
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.UPVIDEO_OSS, null, msg));
                    break;
                case 21:
                case 31:
                case 12:
                case 13:
                    // Shows a system notification, then tells open screens a new message arrived.
                    NotificationHelper.getInstance().showNotification(pushCommandModel, message, null);
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.NEW_MESSAGE, null, pushCommandModel));
                    break;
                case 24:
                    // Only stores the record-screen flag on the session user.
                    UserSession.getInstance().getUser().setIsRecordScreen(pushCommandModel.data.isRecordScreen);
                    break;
                case 23://班级成员变动
                    updateClassMembership(pushCommandModel);
                    break;
                // Throttled before the target check, so an untargeted 26/27 still takes the 2000
                // ms window. An already open WebRTC screen gets an event instead of a second
                // launch.
                case 26:
                case 27:
                    //判断是否是当前学生
                    if (allowAfterInterval(1000)) {
                        if (isTargeted(pushCommandModel)) {
                            if (WebrtcActivity.isOpen) {
                                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.WEBRTC_ISOPEN, null, message));
                            } else {
                                WebrtcActivity.launch(context, message);
                            }
                        }
                    }
                    break;
                // Same as 26/27 but without checking listObj.
                case 25:
                    if (allowAfterInterval(1000)) {
                        if (WebrtcActivity.isOpen) {
                            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.WEBRTC_ISOPEN, null, message));
                        } else {
                            WebrtcActivity.launch(context, message);
                        }
                    }
                    break;
                case 28:
                    // Posts an empty WEBRTC_ISOPEN event only to students listed in listObj.
                    if (isTargeted(pushCommandModel)) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.WEBRTC_ISOPEN, null, ""));
                    }
                    break;

                // Classroom types go to dispatchCommand, which parses the message again and
                // applies its own per-type checks.
                case 1:
                case 2:
                case 33:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case -1:
                case -2:
                case -3:
                case -4:
                case -5:
                case -6:
                case -10:
                case -11:
                case -12:
                case -13:
                case -14:
                case -15:
                case -16:
                case -17:
                case -18:
                    dispatchCommand(context, message);
                    break;
                case 30:
                    // Uses the trimmed url.
                    ZoomImageActivity.launch(context, url, false);
                    break;
                case 41:
                    // Opens InClassActivity with no payload.
                    InClassActivity.launch(context);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("showPushMessageException  " + e.getMessage());
        }
    }

    /**
     * Reads the class and extra class ids now, then after 1000 ms on the main thread sends them to
     * JPush as one tag set. Duplicate ids collapse in the HashSet.
     */
    public static void setClassTags() {
        final int classId = UserSession.getInstance().getUser().getClassId();
        final List<Integer> proClassIds = UserSession.getInstance().getUser().getProClassId();
        HandlerUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                Set<String> set = new HashSet<>();
                set.add("" + classId);
                if (proClassIds != null) {
                    for (int i = 0; i < proClassIds.size(); i++) {
                        set.add("" + proClassIds.get(i));
                    }
                }
                JPushInterface.setTags(AppContext.getContext(), tagSequence++, set);
            }
        }, 1000L);
    }

    public static void deleteTag(String id) {
        Set<String> set = new HashSet<>();
        set.add(id);
        JPushInterface.deleteTags(AppContext.getContext(), tagSequence++, set);
    }

    /**
     * Returns true only if more than 2000 ms passed since the last accepted call, and then records
     * the new time. A refused call leaves lastPushTime unchanged, so the window runs from the last
     * accepted push.
     */
    private static boolean allowAfterInterval(long i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastPushTime > 1000 * 2) {
            lastPushTime = currentTimeMillis;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by types 5 and 2, and by syncPages when its first argument changes, so the next sync
     * starts by posting the index again.
     */
    public static void resetPageCache() {
        sentPages.clear();
        currentType = -1;
    }

    private static void postPageSync(int type, int page, String trigger) {
        // The page is marked sent only after its event is posted.
        EventBusUtils.post(new PageSyncEvent("" + type, "" + page, trigger));
        sentPages.put(page, type);
    }

    private static void postPageIndex(int type) {
        // Marks the index as sent under key -1, which syncPages checks before posting pages.
        EventBusUtils.post(new IntEvent(type));
        sentPages.put(-1, type);
    }

    /**
     * Locking saves the lock time, starts LockActivity in a new task and pauses recording.
     * Unlocking posts ReviewEvent and resumes recording.
     */
    public static void setScreenLock(Context context, boolean lock) {
        if (lock) {
            SpUtils.put("key_screen_locked_time", new Date().getTime());
            LockActivity.launchNewTask(context);
            setRecording(true);
        } else {
            EventBusUtils.post(new ReviewEvent());
            setRecording(false);
        }
    }

    private static void setRecording(boolean recording) {
        // Acts only while recording is on: true pauses and false resumes; otherwise nothing
        // happens.
        if (ConfigUtil.getInstance().isRecording()) {
            if (recording) {
                ConfigUtil.getInstance().pauseRecording();
            } else {
                ConfigUtil.getInstance().resumeRecording();
            }
        }
    }

    /**
     * 班级成员变动
     */
    private static void updateClassMembership(PushCommandModel pushCommandModel) {
        // A user in addStudentList gets a JPush tag for proClassId and that id added to the extra
        // class list. A user in rmStudentList gets both removed. Both lists are checked, so a user
        // named in both ends with the id removed. Null or empty lists are skipped.
        PushCommandModel.Command data = pushCommandModel.data;
        List<Long> addStudentList = data.addStudentList;
        List<Long> rmStudentList = data.rmStudentList;
        if (addStudentList != null && addStudentList.size() > 0) {
            Long studentId = Long.valueOf(UserSession.getInstance().getUser().getId());
            boolean found = false;
            for (Long id : addStudentList) {
                if (id.equals(studentId)){
                    found = true;
                    break;
                }
            }
            if (found) {
                addTag("" + pushCommandModel.data.proClassId);
                modifyProClassIds(1, pushCommandModel.data.proClassId);
            }
        }
        if (rmStudentList != null && rmStudentList.size() > 0) {
            Long studentId = Long.valueOf(UserSession.getInstance().getUser().getId());
            boolean found = false;
            for (Long id : rmStudentList) {
                if (id.equals(studentId)){
                    found = true;
                    break;
                }
            }
            if (found) {
                deleteTag("" + pushCommandModel.data.proClassId);
                modifyProClassIds(2, pushCommandModel.data.proClassId);
            }
        }

    }

    /**
     * 班级成员变动
     *
     * @param type    1 添加，2，删除
     * @param classId 班级id
     */
    private static void modifyProClassIds(int type, Integer classId) {
        // A null list is replaced by an empty one, so removing from it changes nothing. Membership
        // is compared by int value, and a type other than 1 or 2 does nothing.
        List<Integer> proClassId = UserSession.getInstance().getUser().getProClassId();
        if (proClassId == null) {
            proClassId = new ArrayList<>();
        }
        boolean isExist = false;
        for (Integer id : proClassId) {
            if (id.intValue() == classId.intValue()) {
                isExist = true;
                break;
            }
        }
        switch (type) {
            case 1:

                if (!isExist) {
                    proClassId.add(classId);
                    UserSession.getInstance().getUser().setProClassId(proClassId);
                }
                break;
            case 2:

                if (isExist) {
                    // classId is an Integer, so this remove(Object) drops the matching value, not
                    // the element at that index.
                    proClassId.remove(classId);
                    UserSession.getInstance().getUser().setProClassId(proClassId);
                }
                break;
        }

    }

    /**
     * Adds one JPush tag; setClassTags is the call that sends all of the user's class ids
     * together.
     */
    public static void addTag(String id) {
        Set<String> set = new HashSet<>();
        set.add(id);
        JPushInterface.addTags(AppContext.getContext(), tagSequence++, set);
    }
}
