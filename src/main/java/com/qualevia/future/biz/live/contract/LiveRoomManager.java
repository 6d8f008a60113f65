/*
 * Drives entering and leaving a live room, which pairs an IM chat group with an AV room. enterRoom
 * branches on the user's id_status. A value of 1 creates the group and then enters the AV room as
 * host with auto-create; any other value applies to join the existing group and then enters as a
 * normal member. AV events return through roomListener, which updates the static inRoom flag,
 * starts or stops the audio service, notifies the LiveRoomView and rebroadcasts endpoint changes
 * as Intents. exitRoom either asks the AV context to leave, letting onExitRoomComplete clean up,
 * or cleans up at once when not in the room.
 */
package com.qualevia.future.biz.live.contract;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.qualevia.future.av.TencentLiveManager;
import com.qualevia.future.biz.live.presenter.room.LiveRoomView;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.CurLiveInfo;
import com.qualevia.future.utils.ToastUtils;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMValueCallBack;
import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;

import java.util.ArrayList;

public class LiveRoomManager extends LivePresenterBase {

    private static final String LOG_TAG = "d";
    private Context context;
    private LiveRoomView view;
    /**
     * Static, so every instance shares it. It turns true only after a successful AV entry and
     * false on exit or disconnect, and exitRoom branches on it.
     */
    private static boolean inRoom;
    /**
     * Static. It is set once the IM group is created or joined, including on the tolerated error
     * codes. It is cleared only in the success callbacks of delete or quit, so a failed dismissal
     * leaves it true.
     */
    private static boolean groupCreated;
    /**
     * Reused by endpoint events 3 and 7: each time it is cleared, refilled with the updated ids
     * and then put into the broadcast Intent.
     */
    private ArrayList<String> cameraIds = new ArrayList<>();

    public LiveRoomManager(Context context, LiveRoomView view) {
        this.context = context;
        this.view = view;
    }


    /**
     * Receives AV callbacks for the room entered in enterAvRoom. It reads view and context at call
     * time, so after release it skips view calls and broadcasts.
     */
    private AVRoomMulti.EventListener roomListener = new AVRoomMulti.EventListener() {

        @Override
        public void onEndpointsUpdateInfo(int eventid, String[] updateList) {
            Log.d(LOG_TAG, "onEndpointsUpdateInfo. eventid = " + eventid);

            String ids = "";
            // Events 1 and 2 forward the id array to the view. Events 3 and 7 refill cameraIds and
            // broadcast the camera-open or screen-share action. Events 4 and 8 broadcast the
            // camera-close action with a fresh id list. Any other id is ignored.
            switch (eventid) {
                case 1:
                    Log.i(LOG_TAG, "stepin id  " + updateList.length);
                    if (view != null) {
                        view.memberJoinLive(updateList);
                    }
                    break;
                case 2:
                    if (view != null) {
                        view.memberQuiteLive(updateList);
                    }
                    break;

                //摄像头采集电视视频事件通知
                case 3:
                    cameraIds.clear();
                    for (String strId : updateList) {
                        cameraIds.add(strId);
                        Log.i(LOG_TAG, "camera id " + strId);
                    }
                    Intent intentOpen = new Intent("com.tencent.qcloud.suixinbo.ACTION_CAMERA_OPEN_IN_LIVE");
                    intentOpen.putStringArrayListExtra("ids", cameraIds);
                    if (context != null) {
                        context.sendBroadcast(intentOpen);
                    }

                    break;
                case 4:
                    // A new list for each event, so this Intent does not share cameraIds.
                    ArrayList<String> closeScreen = new ArrayList<String>();
                    for (String strId : updateList) {
                        closeScreen.add(strId);
                        ids = ids + " " + strId;
                    }
                    Intent intentCloseScreen = new Intent("com.tencent.qcloud.suixinbo.ACTION_CAMERA_CLOSE_IN_LIVE");
                    intentCloseScreen.putStringArrayListExtra("ids", closeScreen);
                    if (context != null) {
                        context.sendBroadcast(intentCloseScreen);
                    }

                    break;
                case 7:

                    cameraIds.clear();
                    for (String strId : updateList) {
                        cameraIds.add(strId);
                        Log.i(LOG_TAG, "camera id " + strId);
                    }
                    Intent intent = new Intent("com.tencent.qcloud.suixinbo.ACTION_SCREEN_SHARE_IN_LIVE");
                    intent.putStringArrayListExtra("ids", cameraIds);
                    if (context != null) {
                        context.sendBroadcast(intent);
                    }

                    break;
                case 8:
                    ArrayList<String> close = new ArrayList<String>();
                    for (String strId : updateList) {
                        close.add(strId);
                        ids = ids + " " + strId;
                    }
                    // Uses the same close action as event 4.
                    Intent intentClose = new Intent("com.tencent.qcloud.suixinbo.ACTION_CAMERA_CLOSE_IN_LIVE");
                    intentClose.putStringArrayListExtra("ids", close);
                    if (context != null) {
                        context.sendBroadcast(intentClose);
                    }

                    break;

                default:
                    break;
            }
        }

        @Override
        public void onEnterRoomComplete(int result, String errMsg) {
            Log.i(LOG_TAG, "enterAVRoom onEnterRoomComplete: " + result + " info " + errMsg);
            // On success, the entered room is stored in the live manager, inRoom is set, audio
            // starts, and the view is told the entry succeeded along with the user's id_status.
            if (result == 0) {

                TencentLiveManager.getInstance().setRoom(TencentLiveManager.getInstance().getAvContext().getRoom());
                inRoom = true;
                startAudioService();
                if (view != null) {
                    view.enterRoomComplete(UserSession.getInstance().getUser().getId_status(), true);
                }

            } else if (result == 1101) {
                // Each result of 1101 triggers another entry attempt, using CurLiveInfo's room
                // number rather than the id first passed in.
                enterAvRoom(CurLiveInfo.getRoomNum());
            } else {
                ToastUtils.showToast("进入房间失败");
                // On any other failure the IM group is torn down through exitRoom; inRoom is
                // still false here.
                exitRoom();
            }
        }

        @Override
        public void onExitRoomComplete() {

            // Clears room state in the same order that exitRoom uses when not in the room: group,
            // request count, audio, then the view with true and a null third argument.
            inRoom = false;
            dismissImGroup();
            CurLiveInfo.setCurrentRequestCount(0);
            stopAudioService();
            if (view != null) {
                view.quiteRoomComplete(UserSession.getInstance().getUser().getId_status(), true, null);
            }

        }

        @Override
        public void onRoomDisconnect(int errCode, String errMsg) {
            // Same teardown as onExitRoomComplete, except that the view only gets a toast and no
            // quiteRoomComplete call.
            inRoom = false;
            dismissImGroup();
            CurLiveInfo.setCurrentRequestCount(0);
            stopAudioService();
            if (view != null) {
                ToastUtils.showToast("网络信号较差");
            }
        }

        @Override
        public void onPrivilegeDiffNotify(int identity) {

        }

        @Override
        public void onSemiAutoRecvCameraVideo(String[] ids) {
            // Camera and screen ids from these notifications go to the view unchanged, and only
            // while it is set.
            if (view != null) {
                view.alreadyInLive(ids);
            }
        }

        @Override
        public void onSemiAutoRecvScreenVideo(String[] ids) {
            if (view != null) {
                view.alreadyShareScreen(ids);
            }
        }


        @Override
        public void onSemiAutoRecvMediaFileVideo(String[] ids) {

        }

        @Override
        public void onCameraSettingNotify(int width, int height, int fps) {

        }

        @Override
        public void onHwStateChangeNotify(boolean enableHwEnc, boolean enableHwDec, boolean isHwencFrequentlyUsed, String extraMsg) {

        }

        @Override
        public void onDisableAudioIssue() {

        }

        @Override
        public void onSwitchRoomComplete(int result, String errMsg) {

        }

        @Override
        public void onRoomEvent(int eventId, int errCode, Object param) {

        }
    };

    /**
     * Does nothing unless groupCreated is set. A user with id_status 1 deletes the group and its
     * local conversation; anyone else quits the group.
     */
    private void dismissImGroup() {
        // 销毁房间
        if (groupCreated) {
            if (UserSession.getInstance().getUser().getId_status() == 1) {
                TIMGroupManager.getInstance().deleteGroup(CurLiveInfo.getGroupId() + "", new TIMCallBack() {
                    @Override
                    public void onError(int errid, String errmsg) {
                        Log.e(LOG_TAG, "delete im room code:" + errid + " msg:" + errmsg);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e(LOG_TAG, "delete im room room id " + CurLiveInfo.getGroupId());
                        groupCreated = false;

                    }
                });
                // Issued right after deleteGroup rather than in its callback, so it runs whether
                // or not the deletion succeeds.
                TIMManager.getInstance().deleteConversation(TIMConversationType.Group, CurLiveInfo.getGroupId() + "");
            } else {
                //学员退群
                TIMGroupManager.getInstance().quitGroup(CurLiveInfo.getGroupId() + "", new TIMCallBack() {
                    @Override
                    public void onError(int errid, String errmsg) {
                        Log.e(LOG_TAG, "quite im room code:" + errid + " msg:" + errmsg);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e(LOG_TAG, "quite im room room id " + CurLiveInfo.getGroupId());
                        groupCreated = false;
                    }
                });

            }
        }
    }

    /**
     * The guards check the instance, the AV context and the audio control, so the call does
     * nothing before these exist.
     */
    private void stopAudioService() {
        if (TencentLiveManager.getInstance() == null) return;
        if (TencentLiveManager.getInstance().getAvContext() != null
                && TencentLiveManager.getInstance().getAvContext().getAudioCtrl() != null) {
            AVAudioCtrl audioCtrl = TencentLiveManager.getInstance().getAvContext().getAudioCtrl();
            audioCtrl.stopTRAEService();
        }
    }

    /**
     * Called only after a successful AV entry. The matching stop runs on each exit, disconnect and
     * not-in-room teardown.
     */
    private void startAudioService() {
        if (TencentLiveManager.getInstance() == null) return;
        if (TencentLiveManager.getInstance().getAvContext() != null
                && TencentLiveManager.getInstance().getAvContext().getAudioCtrl() != null) {
            AVAudioCtrl audioCtrl = TencentLiveManager.getInstance().getAvContext().getAudioCtrl();
            audioCtrl.startTRAEService();
        }
    }

    /**
     * When in the room, only the AV exit is requested and teardown waits for onExitRoomComplete;
     * with a null AV context nothing happens. Otherwise teardown runs at once, which also covers
     * failed entries and join errors.
     */
    public void exitRoom() {
        Log.d(LOG_TAG, "quiteAVRoom ");
        if (inRoom) {
            AVContext avC = TencentLiveManager.getInstance().getAvContext();
            if (null != avC) {
                avC.exitRoom();
            }

        } else {
            dismissImGroup();
            CurLiveInfo.setCurrentRequestCount(0);
            stopAudioService();
            if (view != null) {
                view.quiteRoomComplete(UserSession.getInstance().getUser().getId_status(), true, null);
            }
        }
    }

    /**
     * Creates the group with an empty member list and passes the room number as a string. Error
     * code 10025 is handled like success and proceeds into the AV room; any other error goes to
     * handleJoinError.
     */
    private void createImGroup() {
        ArrayList<String> list = new ArrayList<>();
        Log.i(LOG_TAG, "createlive createIMChatRoom " + CurLiveInfo.getRoomNum());
        TIMGroupManager.getInstance().createGroup("AVChatRoom", list, "this is a  test", CurLiveInfo.getRoomNum() + "", new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                Log.i(LOG_TAG, "onError " + code + "   " + msg);
                if (code == 10025) {
                    groupCreated = true;
                    enterRoomAfterCreate(CurLiveInfo.getRoomNum());
                } else {
                    handleJoinError();
                }
            }

            @Override
            public void onSuccess(String groupId) {
                groupCreated = true;
                enterRoomAfterCreate(CurLiveInfo.getRoomNum());
            }
        });
    }

    private void createLiveRoom() {
        createImGroup();
    }

    /**
     * Users with id_status 1 create the group; everyone else joins the group named by
     * CurLiveInfo.getGroupId().
     */
    public void enterRoom() {
        if (UserSession.getInstance().getUser().getId_status() == 1) {
            createLiveRoom();
        } else {
            Log.i(LOG_TAG, "joinLiveRoom startEnterRoom ");
            joinLiveGroup();
        }
    }

    /**
     * 接着进入avroom
     */
    private void enterRoomAfterCreate(int roomId) {
        enterAvRoom(roomId);
    }

    /**
     * Runs only when an AV context exists, and passes the application context rather than the
     * context held here.
     */
    public void startPreview(View view) {
        if (null != TencentLiveManager.getInstance().getAvContext()) {
            TencentLiveManager.getInstance().initVideoView(context.getApplicationContext(), view);
        }
    }

    /**
     * If inRoom is false, as it is before an AV entry succeeds, exitRoom tears down immediately.
     */
    public void handleJoinError() {
        exitRoom();
    }

    /**
     * Error 10013 is accepted like success and continues into the AV room. Both paths set
     * groupCreated, though the error path does so after starting AV entry. Other errors go to
     * handleJoinError.
     */
    private void applyJoinImGroup(String groupId) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId + "", "申请加入" + groupId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.i(LOG_TAG, "joinLiveRoom joinIMChatRoom---i--->" + i + "---s--->" + s);
                if (i == 10013) {
                    Log.i(LOG_TAG, "joinLiveRoom joinIMChatRoom callback succ ");
                    enterAvRoomAfterJoin(CurLiveInfo.getRoomNum());
                    groupCreated = true;
                } else {
                    handleJoinError();
                }
            }

            @Override
            public void onSuccess() {
                groupCreated = true;
                enterAvRoomAfterJoin(CurLiveInfo.getRoomNum());
            }
        });
    }

    private void joinLiveGroup() {
        applyJoinImGroup(CurLiveInfo.getGroupId());
    }


    /**
     * The local variable named context is the AV context and shadows the Android context field.
     * Hosts enter with auth -1, role Host and auto-create; others enter with auth 170, role
     * NormalMember and no auto-create. With no AV context, no entry is attempted and no callback
     * arrives.
     */
    private void enterAvRoom(int roomId) {
        Log.i(LOG_TAG, "createlive joinLiveRoom enterAVRoom " + roomId);
        AVContext context = TencentLiveManager.getInstance().getAvContext();
        AVRoomMulti.EnterParam.Builder builer = new AVRoomMulti.EnterParam.Builder(roomId);
        if (UserSession.getInstance().getUser().getId_status() == 1) {
            builer.auth(-1L, null)
                    .avControlRole("Host")
                    .autoCreateRoom(true)
                    .isEnableMic(true)
                    .isEnableSpeaker(true);
        } else {
            builer.auth(170L, null)
                    .avControlRole("NormalMember")
                    .autoCreateRoom(false)
                    .isEnableMic(true)
                    .isEnableSpeaker(true);
        }

        // Both roles share these audio category and video receive settings.
        builer.audioCategory(0);
        builer.videoRecvMode(1);

        if (context != null) {
            context.enterRoom(roomListener, builer.build());
        }
    }

    private void enterAvRoomAfterJoin(int roomId) {
        Log.e(LOG_TAG, "join av room--->AV room id " + roomId);
        enterAvRoom(roomId);
    }

    /**
     * The view and context are cleared last, so exitRoom can still notify the view. Later
     * callbacks find the view and context null, so they neither notify nor broadcast.
     */
    public void release() {
        // Exit is requested only while in the room. Otherwise the IM group is left as it is, and
        // only the references are dropped.
        if (inRoom) {
            exitRoom();
        }
        view = null;
        context = null;
    }
}
