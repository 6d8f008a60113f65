package com.qualevia.future.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Tips shown over a courseware page while it loads.
 */
public class PptLoader {
    private static final PptLoader instance = new PptLoader();

    public static PptLoader getInstance() {
        return instance;
    }

    /** A bar over the view with the text, shown for the given seconds once show() is called. */
    public Snackbar make(View view, String text, int seconds) {
        return Snackbar.make(view, text, seconds * 1000);
    }
}
