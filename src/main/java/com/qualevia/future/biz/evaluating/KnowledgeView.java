/*
 * Callbacks that KnowledgePresenterImpl uses to return results on the main thread. After a failed
 * request the list callbacks receive null or an empty list depending on the call,
 * newEvaluationSucc receives -1L and selectScoreByKnowledgeIdsSucc receives null.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.OralBasisModel;
import com.qualevia.future.model.OralExpandModel;
import com.qualevia.future.model.OralSimulationKnowledgeModel;

import java.util.ArrayList;

public interface KnowledgeView extends BaseListener {

    void selectByKnowledgeIdSucc(ArrayList<OralSimulationKnowledgeModel> data);

    void newEvaluationSucc(Long aLong, int evaluationType);

    void getLatelyEvaluationsByKnowledgeIdsSucc(ArrayList<OralBasisModel.LateyDataEntity> list);

    void selectChaptersByKnowledgeIdSucc(ArrayList<OralBasisModel> list);

    void selectScoreByKnowledgeIdsSucc(String amounts);

    void selectKnowledgesSucc(ArrayList<OralExpandModel> list);
}
