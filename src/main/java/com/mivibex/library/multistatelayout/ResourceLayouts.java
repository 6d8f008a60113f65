/*
 * Named integer layout ids for the multi-state main, empty, error and progress layouts, which must
 * match the app's compiled layout ids.
 */
package com.mivibex.library.multistatelayout;

/**
 * 资源布局ID同一管理类
 */
public final class ResourceLayouts {

    public static final int widget_multi_state_main_layout = 0x7f0c0183,
            widget_multi_state_empty_layout = 0x7f0c0181,
            widget_multi_state_error_layout = 0x7f0c0182,
            widget_multi_state_progress_layout = 0x7f0c0184;
}
