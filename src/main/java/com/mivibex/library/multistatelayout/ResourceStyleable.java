/*
 * Attribute ids and their indexes for reading MultiStateLayout custom attributes from a styled
 * attribute array.
 */
package com.mivibex.library.multistatelayout;

/**
 * 统一管理MultiStateLayout的自定义属性
 */

public final class ResourceStyleable {

    public static final int[] MultiStateLayout = {
            0x7f040205, 0x7f04026c, 0x7f04026d,
            0x7f04026e, 0x7f04026f, 0x7f040270
    };

    /**
     * Each index points into the MultiStateLayout array, so 0 is its first entry; reordering the
     * array without updating these reads the wrong attributes.
     */
    public static final int MultiStateLayout_mainLayoutId = 0;
    public static final int MultiStateLayout_multi_state_content = 1;
    public static final int MultiStateLayout_multi_state_default = 2;
    public static final int MultiStateLayout_multi_state_empty = 3;
    public static final int MultiStateLayout_multi_state_error = 4;
    public static final int MultiStateLayout_multi_state_progress = 5;
}
