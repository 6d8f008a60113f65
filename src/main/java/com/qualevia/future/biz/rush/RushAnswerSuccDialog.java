/*
 * Fragment whose only member is a click handler for the view with id iv_rush_succ.
 */
package com.qualevia.future.biz.rush;

import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;

public class RushAnswerSuccDialog extends BaseFragment {

    @OnClick(R.id.iv_rush_succ)
    void clickRushSucc() {
        throw null;
    }
}
