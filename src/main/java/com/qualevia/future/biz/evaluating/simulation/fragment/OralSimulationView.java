/*
 * Callbacks from OralSimulationPresenterImpl; each one receives the parsed model, or null when the
 * request failed.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.OralSimulationResultModel;

public interface OralSimulationView extends BaseListener {
    void onSubmitResult(OralSimulationResultModel model);

    void onScoreResult(OralSimulationResultModel model);

    void onDetailResult(OralSimulationResultModel model);

    void onRecordResult(OralSimulationResultModel model);


}
