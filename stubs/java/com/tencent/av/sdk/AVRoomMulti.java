package com.tencent.av.sdk;

/**
 * Stands in for Tencent's AV multi-party room (not served): its id and the role it was entered
 * with; leaving goes through the context.
 */
public class AVRoomMulti {
    private final AVContext context;
    private final int roomId;
    private String role;

    AVRoomMulti(AVContext context, int roomId, String role) {
        this.context = context;
        this.roomId = roomId;
        this.role = role;
    }

    public int getRoomId() {
        return roomId;
    }

    public AVAudioCtrl getAudioCtrl() {
        return context.getAudioCtrl();
    }

    public AVVideoCtrl getVideoCtrl() {
        return context.getVideoCtrl();
    }

    public void changeAVControlRole(String role) {
        this.role = role;
    }

    public int exitRoom() {
        return context.exitRoom();
    }

    public interface EventListener {
        void onEnterRoomComplete(int result, String errMsg);

        void onExitRoomComplete();

        void onRoomDisconnect(int errCode, String errMsg);

        void onEndpointsUpdateInfo(int eventid, String[] updateList);

        void onPrivilegeDiffNotify(int identity);

        void onSemiAutoRecvCameraVideo(String[] ids);

        void onSemiAutoRecvScreenVideo(String[] ids);

        void onSemiAutoRecvMediaFileVideo(String[] ids);

        void onCameraSettingNotify(int width, int height, int fps);

        void onHwStateChangeNotify(boolean enableHwEnc, boolean enableHwDec, boolean isHwencFrequentlyUsed, String extraMsg);

        void onDisableAudioIssue();

        void onSwitchRoomComplete(int result, String errMsg);

        void onRoomEvent(int eventId, int errCode, Object param);
    }

    public static class EnterParam {
        final int roomId;
        final String role;

        EnterParam(int roomId, String role) {
            this.roomId = roomId;
            this.role = role;
        }

        public static class Builder {
            private final int roomId;
            private String role = "";

            public Builder(int roomId) {
                this.roomId = roomId;
            }

            public Builder auth(long authBits, byte[] authBuffer) {
                return this;
            }

            public Builder avControlRole(String role) {
                this.role = role;
                return this;
            }

            public Builder autoCreateRoom(boolean autoCreate) {
                return this;
            }

            public Builder isEnableMic(boolean enable) {
                return this;
            }

            public Builder isEnableSpeaker(boolean enable) {
                return this;
            }

            public Builder audioCategory(int category) {
                return this;
            }

            public Builder videoRecvMode(int mode) {
                return this;
            }

            public EnterParam build() {
                return new EnterParam(roomId, role);
            }
        }
    }
}
