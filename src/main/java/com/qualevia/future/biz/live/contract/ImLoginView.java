package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.UserModel;

/**
 * Steps of getting into a live room's group: the user with the IM sign (userSig), the IM sign-in,
 * and the join of the group.
 */
public interface ImLoginView extends BaseListener {
    void newLoginSucc(UserModel userModel);

    void newLoginFail(String errorMsg);

    void TlsLoginSucc();

    void TlsLoginFail();

    void addGroupSucc();
}
