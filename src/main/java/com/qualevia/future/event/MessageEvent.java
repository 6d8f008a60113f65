/*
 * General event-bus message made of a type tag from the nested enum and an untyped payload.
 * Receivers switch on the tag and cast the payload to the type that tag implies. PptListFragment,
 * for example, reads STORAGE_PPT_FLAG and PPT_LOAD_SLOW data as a String and DELETE_CACHT_PPT data
 * as a NewPptModel.
 */
package com.qualevia.future.event;

import android.view.View;

public class MessageEvent {
    /**
     * Tag that receivers switch on to decide how to read data.
     */
    public EventType type;
    /**
     * Payload whose runtime type depends on the tag; a cast to any other type throws
     * ClassCastException.
     */
    public Object data;

    public MessageEvent(EventType type, View view, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * All message kinds sent through this class, used as they are spelled here.
     */
    public enum EventType {
        KEY_LIVE_DETAIL, JOIN_LIVE_ROOM, JOIN_LIVE_ROOM_TWO,
        GET_MIC_MESSAGE, CLOSE_MIC, SEND_MESSAGE, SEND_MSG, MEMBER_COUNT, GROUP_MEMBER,
        START_VOICE_ANIM, IS_ALLOW_TEXT, PREVIEW, REVIEW, HOMEWORK, AUDIO_END,
        PAPER_DETAIL, HOME_WORK_DETAIL, HOME_WORK_EXIT, HOME_WORK_EXIT_CURRENT,
        HOMEWORK_EXIT, DINISS, SHOW, SHOW_KNOWLEDGE, ONLINE_COUNT, RECEIVE_HOMEWORK,
        MARK_READ_MSG, DELETE_MSG, GOTO_HOMEWORK, RECEIVE_LIVE_SIGNUP,
        LIVE_PREPARE, NEW_MESSAGE, SEND_SUBJECTID, SEND_PIC, MOVE_USER,
        MOVE_LIVE, MOVE_WEB, MOVE_WEB_CONTENT, MOVE_REVIEW_SUBJECT, MOVE_LIVE_CALENDAR,
        MOVE_MY_LIVE, MOVE_REVIEW_DETAIL, MODIFY_USER, MOVE_LIVE_COURSE, MOVE_LIVE_TO_COURSE,
        PLAY_BACK_KEY_MY, TASK_UPDATE, MOVE_LIVECOURSE, RELOGIN, MOVE_ZOOM_IMAGE,
        PREVIEW_TASK, PREVIRE_VIDEO_KL, REFRESH_LIVE_COURSE, REFRESH_ENDLIVE,
        CONNECTION_JPUSH, ISNETWORK_CONNECTION, UPRECORD_LOG, UP_LOG_LOADING,
        HOMEWORK_COMMIT, MODIFY_USERTOUXIANG, REFRESH_PPT, OPEN_PPT_DIALOG,
        SHOWPUSH_MESSAGE, REGET_RONGTOKEN, STORAGE_PPT_FLAG, DELETE_CACHT_PPT, PPT_LOAD_SLOW,
        LOAD_FILE_UNPACK_COMPLETE, AUDIO_LISTENER, DESTORY_PPT, START_SHOT, UPVIDEO_OSS,
        CAHNGE_CAMERA, WEBRTC_ISOPEN, INIT_WEBSOCKET, TO_MAIN,
        REFRESH_INCLASS, ORAL_EXERCISE_END, ORAL_BIND_SERVICE
    }
}
