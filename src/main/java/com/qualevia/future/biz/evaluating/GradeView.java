/*
 * Callbacks through which GradePresenterImpl delivers the material, version and grade lists on the
 * main thread; each one receives null when its request failed.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.OralGradeModel;
import com.qualevia.future.model.OralMaterialModel;
import com.qualevia.future.model.OralVersionModel;

import java.util.ArrayList;

public interface GradeView extends BaseListener {

    void selectLiveTeachingsSucc(ArrayList<OralMaterialModel> list);

    void selectLiveVersionsSucc(ArrayList<OralVersionModel> o);

    void selectLiveGradesSucc(ArrayList<OralGradeModel> list);

}
