package com.tencent;

/**
 * Stands in for Tencent IM's conversation kinds (not served).
 */
public enum TIMConversationType {
    C2C, Group
}
