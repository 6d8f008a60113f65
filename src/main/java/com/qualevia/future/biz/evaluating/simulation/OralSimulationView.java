/*
 * Results the presenter hands back to the oral simulation screen, one callback per request. Each
 * callback receives the loaded model or uploaded URL on success and null when the request fails.
 */
package com.qualevia.future.biz.evaluating.simulation;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.OralSimulationAllResultModel;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationSortModel;

public interface OralSimulationView extends BaseListener {

    void getUserVoiceListenEvaluationByKnowledgeIdSucc(OralSimulationSortModel model);

    void getQuestionsByKnowledgeIdSucc(OralSimulationDetailsModel model);

    void simpleUploadSucc(String url);

    void selectEvaluationInfoByIdSucc(OralSimulationAllResultModel model);
}
