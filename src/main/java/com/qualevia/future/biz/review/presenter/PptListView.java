package com.qualevia.future.biz.review.presenter;

import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;

import java.util.ArrayList;

/**
 * What ReviewPresenter2 loads for a knowledge point: its resources of one category, its class
 * playbacks, and its review navigation (the categories it has).
 */
public interface PptListView {

    void showPptList(ArrayList<NewPptModel> pptModels);

    void showPlaybackList(ArrayList<PptPlaybackModel> playbackModels);

    void showCompleteList(ArrayList<CompleteModel> completeModels);

    void showError(String message);
}
