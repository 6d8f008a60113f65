/*
 * Named integer view ids for the multi-state layout; each value must equal the app's compiled
 * resource id, or views looked up with it are not found.
 */
package com.mivibex.library.multistatelayout;

/**
 * 资源ID管理类
 */
public final class ResourceIds {

    public static final int empty = 0x7f09010b, error = 0x7f090111, progress = 0x7f0902ae;
    public static final int content = 0x7f0900bb;
    public static final int multi_state_progress = 0x7f090272,
            multi_state_empty = 0x7f090270,
            multi_state_error = 0x7f090271,
            multi_state_content = 0x7f09026f;
}
