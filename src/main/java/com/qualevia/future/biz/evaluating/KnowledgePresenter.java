/*
 * Marker interface for the knowledge presenter, adding nothing beyond BaseCallback.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.base.BaseCallback;

public interface KnowledgePresenter extends BaseCallback {


}
