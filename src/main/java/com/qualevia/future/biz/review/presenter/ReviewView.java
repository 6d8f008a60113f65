package com.qualevia.future.biz.review.presenter;

import com.qualevia.future.model.ReviewModel;

import java.util.ArrayList;

/**
 * The latest reviews of the student's class.
 */
public interface ReviewView {

    void getReviewSucc(ArrayList<ReviewModel> models);

    void showError(String message);
}
