/*
 * TaskPresenterImpl passes each fetched class subject list to the screen here, on the main thread.
 */
package com.qualevia.future.biz.task.presenter;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.PatchSubjectModel;

import java.util.ArrayList;

public interface TaskView extends BaseListener {

    void getUndoneNum(ArrayList<PatchSubjectModel> patchSubjectModels);
}
