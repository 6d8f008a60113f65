/*
 * Result callback for a URL request: one method for success, one for failure.
 */
package com.qualevia.future.biz.web;

import com.qualevia.future.base.BaseListener;

public interface UrlLoadCallback extends BaseListener{
    void onUrlLoaded(String url);
    void onUrlLoadFailed(String message);
}
