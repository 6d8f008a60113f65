/*
 * Declares no members of its own and only extends BaseListener.
 */
package com.qualevia.future.biz.setting;

import com.qualevia.future.base.BaseListener;

public interface SettingDialogApi extends BaseListener{
}
