/*
 * Callbacks through which LiveDetailPresenter delivers the room's online count and a looked-up
 * user's info.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.OnlineCountModel;
import com.qualevia.future.model.UserModel;

public interface LiveDetailView extends BaseListener {
    void getGroupNumSucc(OnlineCountModel response);

    void getUserInfoSucc(UserModel response);
}
