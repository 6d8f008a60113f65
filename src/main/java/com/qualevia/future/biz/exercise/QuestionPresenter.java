/*
 * Loads one page of wrong or good questions for a subject. All filter values and the page number
 * travel as strings, and wrong questions also take a conquer filter.
 */
package com.qualevia.future.biz.exercise;

import com.qualevia.future.base.BaseCallback;

public interface QuestionPresenter extends BaseCallback {

    void loadWrongQuestions(String subjectId, String conquerId,
                            String timeId, String pageIndex);

    void loadGoodQuestions(String subjectId, String timeId, String pageIndex);
}
