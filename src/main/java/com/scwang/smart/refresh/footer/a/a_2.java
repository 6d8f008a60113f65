/*
 * Named integer view ids for the classic refresh footer's arrow, progress and title views.
 */
package com.scwang.smart.refresh.footer.a;

/**
 * ids
 */
public final class a_2 {
    public static final int srl_classics_arrow = 0x7f090356;
    public static final int srl_classics_progress = 0x7f090358;
    public static final int srl_classics_title = 0x7f090359;
}
