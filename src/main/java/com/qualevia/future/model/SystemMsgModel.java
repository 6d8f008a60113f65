package com.qualevia.future.model;

/**
 * A system message (message/api/autoPopMsg, message/api/sysMsgDetail): a MsgModel record.
 */
public class SystemMsgModel extends MsgModel {
}
