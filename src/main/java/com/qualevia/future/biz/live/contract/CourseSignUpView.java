/*
 * Callbacks for the course detail screen: the flattened detail list, which may be null, and the
 * outcome of a sign-up order.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.OrderModel;

import java.util.ArrayList;

public interface CourseSignUpView extends BaseListener {
    void getCourseByIdSucc(ArrayList<ItemModel> itemList);

    void signUpSucc(OrderModel data);

    void signUpFail();
}
