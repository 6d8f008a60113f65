package com.qualevia.future.biz.live.presenter.room;

import com.qualevia.future.biz.live.LiveDetailActivity;
import com.qualevia.future.model.ChatModel;
import com.tencent.TIMConversation;

/**
 * What the room's chat (LiveRoomController) tells its screen: messages, the teacher's commands,
 * members coming and going, videos to show, and that the room may be left.
 */
public interface ChatRoomView {
    void refreshText(ChatModel model);

    void refreshUI(String chatRoomId, LiveDetailActivity.LiveStatus status);

    void sendHeart(TIMConversation group);

    void memberJoin(String userId, String userName);

    void memberQuit(String userId, String userName);

    void showVideoView(boolean isLocal, String identifier);

    void readyToQuit();
}
