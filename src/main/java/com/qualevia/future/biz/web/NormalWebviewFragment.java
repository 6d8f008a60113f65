/*
 * Loads the URL passed in the fragment arguments, preferring an unpacked offline copy of a
 * courseware page when one exists on disk. initView configures the WebView, reads the URL and
 * hands it to getHttpStatus, which picks the local or online page; the back button posts
 * DESTORY_PPT with the current URL.
 */
package com.qualevia.future.biz.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.base.BaseWebViewFragment;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.StringUtils;

public class NormalWebviewFragment extends BaseWebViewFragment {
  @BindView(R.id.webview)
  WebView mWebview;

  protected String currentUrl;


  @Override
  protected void initView(View view) {
    setupWebView(mWebview);
    currentUrl = getArguments().getString("web_extra_url");
    getHttpStatus(currentUrl);
  }

  public void getHttpStatus(final String currentUrl) {
    // Does nothing until binding has set mWebview.
    if (mWebview != null) {
      LogUtil.logError("webview fragment url:" + currentUrl);
      if (AppPathUtils.getInstance().exists(currentUrl)) {
        // a courseware kept offline: its page unpacked under .ppt/UUID; the online page stays the
        // fallback should the local one fail (BaseWebViewFragment.onReceivedError)
        String uuid = StringUtils.splitAt(currentUrl, "/", 4);
        String localUrl = "file://" + AppPathUtils.getInstance().getDirPath(".ppt") + "/" + AppPathUtils.getInstance().getFileName(uuid)
                + currentUrl.substring(currentUrl.indexOf("/" + uuid + "/"));
        SpUtils.putString(AppConfig.localPptPathKey, localUrl);
        SpUtils.putString(AppConfig.onlinePptPathKey, currentUrl);
        mWebview.loadUrl(localUrl);
        return;
      }
      mWebview.loadUrl(currentUrl);
    }
  }


  @OnClick({R.id.iv_back})
  public void onClick(View view) {
    if (view.getId() == R.id.iv_back) {
      EventBusUtils.post(new MessageEvent(MessageEvent.EventType.DESTORY_PPT, null, currentUrl));
    }
  }


  public static BaseFragment2 newInstance(String url) {
    NormalWebviewFragment fragment = new NormalWebviewFragment();
    Bundle bundle = new Bundle();
    bundle.putString("web_extra_url", url);
    fragment.setArguments(bundle);
    return fragment;
  }

}
