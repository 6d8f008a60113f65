package com.qualevia.future.model;

/**
 * The live room that was left, handed to LiveDetailActivity.quiteRoomComplete.
 */
public class LiveInfoJson {
}
