/*
 * Presenter contract for the oral simulation screen; it adds no methods to BaseCallback.
 */
package com.qualevia.future.biz.evaluating.simulation;

import com.qualevia.future.base.BaseCallback;

public interface OralSimulationPresenter extends BaseCallback{
}
