/*
 * Web-view fragment in exercise mode whose integer flag from the arguments changes its behaviour:
 * with controlBackButton on, flag 10 shows the back button and any other flag hides it, and flag
 * 33 closes the opened resource 500 ms after destruction and turns the login check off.
 */
package com.qualevia.future.biz.web;

import android.os.Bundle;
import android.view.View;

import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.helper.resource.ResourceOpener;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.ConfigUtil;
import com.qualevia.future.utils.HandlerUtil;

public class WebFlagFragment extends NormalWebviewFragment {
  private int flag;

  public static BaseFragment2 newInstanceWithFlag(String url, int flag) {
    WebFlagFragment fragment = new WebFlagFragment();
    Bundle bundle = new Bundle();
    bundle.putString("web_extra_url", url);
    bundle.putInt("flag", flag);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Without a flag argument getInt returns 0, which matches neither 10 nor 33.
   */
  public static BaseFragment2 newInstance(String url) {
    WebFlagFragment fragment = new WebFlagFragment();
    Bundle bundle = new Bundle();
    bundle.putString("web_extra_url", url);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    flag = getArguments().getInt("flag");
    // When controlBackButton is off, the back button keeps the visibility set by the layout or
    // base class.
    if (ConfigUtil.getInstance().controlBackButton) {
      if (flag == 10) {
        iv_back.setVisibility(View.VISIBLE);
      } else iv_back.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (flag == 33) {
      HandlerUtil.postMainDelayed(new Runnable() {
        @Override
        public void run() {
          ResourceOpener.getInstance().close();
        }
      }, 500);
      AppConfig.enableLoginCheck = false;
    }
  }

  @Override
  protected boolean isExerciseMode() {
    return true;
  }

}
