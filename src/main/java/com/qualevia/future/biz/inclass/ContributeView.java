/*
 * Callbacks ContributePresenterImpl uses to report a submit result, the message from a failed
 * submit, or the loaded list of contributions.
 */
package com.qualevia.future.biz.inclass;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.ContributeModel;
import com.qualevia.future.model.ContributeSubmitModel;

import java.util.ArrayList;

/**
 * 投稿View
 *
 */
public interface ContributeView extends BaseListener {

    void submitContributeSucc(ContributeSubmitModel contributeVoteModel);

    void submitContributeFail(String msg);

    void getCustomVoteResultSucc(ArrayList<ContributeModel> contributeVoteModel);
}
