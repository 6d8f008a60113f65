package com.qualevia.future.biz.live.contract;

/**
 * What a live screen asks of the room it shows: entering and leaving it.
 */
public abstract class LivePresenterBase {

    public abstract void enterRoom();

    public abstract void exitRoom();
}
