package com.qualevia.future.biz.review.presenter;

import com.qualevia.future.model.TextBookModel;

import java.util.ArrayList;

/**
 * The textbooks of one subject that the class reviews.
 */
public interface ReviewSubjectView2 {

    void showSubjects(ArrayList<TextBookModel> list);
}
