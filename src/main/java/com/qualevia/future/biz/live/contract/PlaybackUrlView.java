package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseListener;

/**
 * Hands a live lecture's replay address to the screen; empty or null when it has none.
 */
public interface PlaybackUrlView extends BaseListener {
    void getPlayBackUrlSucc(String url);
}
