/*
 * Named integer layout id of the classic refresh footer.
 */
package com.scwang.smart.refresh.footer.a;

/**
 * layout
 */
public final class b_2 {
    public static final int srl_classics_footer = 0x7f0c015a;
}
