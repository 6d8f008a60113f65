package com.qualevia.future.biz.live.presenter.room;

import com.qualevia.future.model.LiveInfoJson;

/**
 * What the live room (LiveRoomManager) tells its screen: entering and leaving, members joining
 * and leaving, and whose camera or shared screen is already on.
 */
public interface LiveRoomView {
    void enterRoomComplete(int idStatus, boolean isSuccess);

    void quiteRoomComplete(int idStatus, boolean isSuccess, LiveInfoJson liveInfoJson);

    void memberJoinLive(String[] identifiers);

    void memberQuiteLive(String[] identifiers);

    void alreadyInLive(String[] identifiers);

    void alreadyShareScreen(String[] identifiers);
}
