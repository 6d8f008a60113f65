package com.qualevia.future.model;

/**
 * How many are in a live room.
 */
public class OnlineCountModel {
    private int onlineCount;

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }
}
