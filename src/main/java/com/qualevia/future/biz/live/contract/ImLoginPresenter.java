package com.qualevia.future.biz.live.contract;

import android.content.Context;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

/**
 * Signs the student in to the live service's IM; created once at start so the sign-in helpers are
 * ready before a live room is entered, and by a live screen to sign in with the user's userSig.
 */
public class ImLoginPresenter {
    private final Context context;
    private ImLoginView view;

    public ImLoginPresenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public ImLoginPresenter(Context context, ImLoginView view) {
        this(context);
        this.view = view;
    }

    /** Signs identifier in with its userSig; the view hears whether it worked. */
    public void login2(String identifier, String userSig) {
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (view != null) view.TlsLoginFail();
            }

            @Override
            public void onSuccess() {
                if (view != null) view.TlsLoginSucc();
            }
        });
    }
}
