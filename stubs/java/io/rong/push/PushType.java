package io.rong.push;

/**
 * Stands in for RongCloud's push channel type (not served): the channel a notification came by.
 */
public enum PushType {
    RONG
}
