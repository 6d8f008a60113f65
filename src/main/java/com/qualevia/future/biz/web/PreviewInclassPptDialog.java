/*
 * Preloads an in-class PPT page in a hidden WebView while showing load progress, then tells the
 * rest of the app the preload succeeded. newInstance stores a PreviewClassPptModel in the
 * arguments; onCreateView configures the dialog window, binds the views, reads the model, sets up
 * the WebView through initWebView and loads the model's URL. The chrome client drives the progress
 * bar and dismisses the dialog at 100 percent; the page client tracks errors in loadFailed so
 * onPageFinished only posts STORAGE_PPT_FLAG for a load with no error since it started.
 */
package com.qualevia.future.biz.web;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.PreviewClassPptModel;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.FileUtils2;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;

public class PreviewInclassPptDialog extends BaseFragment {

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.wv_load_ppt)
    WebView webView;

    private PreviewClassPptModel pptModel;
    /**
     * Reset in onPageStarted and set by onReceivedError, so it reflects only the current page
     * load.
     */
    private boolean loadFailed;


    protected void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // TEXT_AUTOSIZING exists from API 19; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        String cachePath = FileUtils2.getInstance().getCacheDirPath(getActivity());
        LogUtil.logError("cache path:" + cachePath);
        webView.getSettings().setDatabasePath(cachePath);
        webView.getSettings().setAppCachePath(cachePath);
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Removes the JavaScript interfaces that some older platform versions add to WebViews on
        // their own.
        webView.removeJavascriptInterface("searchBoxJavaBridge");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press keeps text selection and the context menu from
                // appearing.
                return true;
            }
        });
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_loading.setProgress(newProgress);
                // Reads back the bar's own value, which ProgressBar keeps within 0 to 100; for
                // newProgress 45 the label shows 45%.
                tv_progress.setText(pb_loading.getProgress() + "%");
                if (pb_loading.getProgress() == 100) {
                    dismiss();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!loadFailed) {
                    ToastUtils.showToast("ppt预加载完成");
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.STORAGE_PPT_FLAG, null, pptModel));
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each followed link in this same WebView instead of handing it to another
                // app.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public static PreviewInclassPptDialog newInstance(PreviewClassPptModel model) {
        PreviewInclassPptDialog dialog = new PreviewInclassPptDialog();
        Bundle args = new Bundle();
        args.putParcelable("PreviewClassPptModel", model);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window settings are applied before the content is inflated: no title, a transparent
        // background, and touches outside do not cancel.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requireDialog().setCanceledOnTouchOutside(false);


        View view = inflater.inflate(R.layout.fragment_load_ppt, container);
        ButterKnife.bind(this, view);
        // The page loads out of sight; only the progress bar and its label are visible.
        webView.setVisibility(View.GONE);
        pb_loading.setMax(100);
        pptModel = getArguments().getParcelable("PreviewClassPptModel");

        // Settings and clients must be in place before loadUrl, or the first page's progress and
        // errors would be missed.
        initWebView();
        webView.loadUrl(pptModel.getUrl());


        return view;
    }

}
