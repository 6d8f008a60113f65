/*
 * Marker contract for the oral-simulation presenter; it adds nothing to BaseCallback.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import com.qualevia.future.base.BaseCallback;

public interface OralSimulationPresenter extends BaseCallback {


}
