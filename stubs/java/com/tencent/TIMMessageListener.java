package com.tencent;

import java.util.List;

/**
 * Stands in for Tencent IM's listener of arriving messages (not served).
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
