/*
 * Named integer string resource ids for the footer's text in each state: failed, finished,
 * loading, nothing more, pulling, refreshing and release.
 */
package com.scwang.smart.refresh.footer.a;

/**
 * Footer 字符串资源
 */
public final class c_2 {

    public static final int srl_footer_failed = 0x7f1100de;
    public static final int srl_footer_finish = 0x7f1100df;
    public static final int srl_footer_loading = 0x7f1100e0;
    public static final int srl_footer_nothing = 0x7f1100e1;
    public static final int srl_footer_pulling = 0x7f1100e2;
    public static final int srl_footer_refreshing = 0x7f1100e3;
    public static final int srl_footer_release = 0x7f1100e4;
}
