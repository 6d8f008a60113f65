package com.qualevia.future.biz.live.contract;

import android.content.Context;

/**
 * Signs the student in to the live service's IM; created once at start so the sign-in helpers are
 * ready before a live room is entered.
 */
public class ImLoginPresenter {
    private final Context context;

    public ImLoginPresenter(Context context) {
        this.context = context.getApplicationContext();
    }
}
