/*
 * Marker interface for the grade presenter, adding nothing to BaseCallback.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.base.BaseCallback;

public interface GradePresenter extends BaseCallback {


}
