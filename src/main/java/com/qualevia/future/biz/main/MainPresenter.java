package com.qualevia.future.biz.main;

/**
 * The main screen's presenter: subjects, system messages, update check, timetable and IM token.
 */
public interface MainPresenter {
}
