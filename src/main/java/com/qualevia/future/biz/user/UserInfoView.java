/*
 * Success callbacks that UserInfoPresenter calls on the main thread for updates, head lists and
 * user fetches.
 */
package com.qualevia.future.biz.user;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.UserModel;

import java.util.ArrayList;

public interface UserInfoView extends BaseListener {
     void modifySucc();
     void getUserHeadSucc(ArrayList<String> list);
     void getUserInfoSucc(UserModel userModel);

}
