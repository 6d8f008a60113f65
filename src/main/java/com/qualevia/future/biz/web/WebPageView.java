/*
 * Marker interface adding nothing to BaseCallback; PptUrlPresenter implements it.
 */
package com.qualevia.future.biz.web;

import com.qualevia.future.base.BaseCallback;

public interface WebPageView extends BaseCallback{
}
