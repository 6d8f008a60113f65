/*
 * Abstract fragment that configures a WebView and connects the loaded page with native code in
 * both directions. Toward the page, the onEventMainThread handlers build "javascript:" URLs that
 * call page functions, and most of them act only in web mode and only while a WebView is set. From
 * the page, the inner JavaScriptInterface is registered as "app" and turns script calls into
 * posted events, dialogs and activity launches. Page loading shows a loading indicator, replaces
 * failed or 404 pages with bundled asset pages once per attachment, and keeps the static
 * pageLoaded flag. Subclasses must call setupWebView before the handlers can act, and they choose
 * behaviour by overriding isWebMode and isExerciseMode. onDetach destroys the view and resets this
 * state.
 */
package com.qualevia.future.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.qualevia.future.R;
import com.qualevia.future.event.ChatEvent;
import com.qualevia.future.event.CourseEvent;
import com.qualevia.future.event.IntEvent;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.event.MicEvent;
import com.qualevia.future.event.PageSyncEvent;
import com.qualevia.future.event.ShareEvent;
import com.qualevia.future.event.StringEvent;
import com.qualevia.future.event.TextEvent;
import com.qualevia.future.event.UrlEvent;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.setting.SelfExcerciseDialog;
import com.qualevia.future.biz.task.Mp3AudioDialog;
import com.qualevia.future.biz.web.drawboard.DrawBoardActivity;
import com.qualevia.future.biz.zoomImage.ZoomImageActivity;
import com.qualevia.future.helper.resource.ResourceOpener;
import com.qualevia.future.model.PptPreviewLoadModel;
import com.qualevia.future.model.SelfPracticeModel;
import com.qualevia.future.service.PushDispatcher;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.BitmapSaver;
import com.qualevia.future.utils.ConfigUtil;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.FileUtils2;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.KeyboardUtil;
import com.qualevia.future.utils.LogManager;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ThreadPools;
import com.qualevia.future.view.MyFloatActionButton;
import com.qualevia.future.view.ViewMarker;

import common.core.app.log.Logger;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.litepal.LitePal;

public abstract class BaseWebViewFragment extends BaseFragment2 {

    /**
     * Bound by BaseWebViewFragment_ViewBinding. setupWebView shows it only in web mode, and only
     * when ConfigUtil's showBackButton is set.
     */
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    /**
     * Made visible with its click listener cleared in web mode, and hidden (GONE) in every other
     * mode.
     */
    @BindView(R.id.v_mask)
    View mViewMask;

    @BindView(R.id.v_base_mask)
    View mVBaseMask;

    /**
     * Becomes visible once a web-mode page finishes loading, or when the page itself calls
     * pptLoadComplete.
     */
    @BindView(R.id.bt_refresh)
    public MyFloatActionButton tv_refresh;
    /**
     * The field is static, so one value is shared by every instance and the last writer wins. It
     * is set false when a web-mode page starts and true when it finishes or reports
     * pptLoadComplete.
     */
    public static boolean pageLoaded = false;
    /**
     * Latch that limits the error handlers to one fallback page per attachment. It is reset only
     * in onDetach, so any later failure is only logged or ignored.
     */
    private boolean hasLoadError = false;
    /**
     * Set by setupWebView and cleared in onDetach. Every event handler returns early while it is
     * null.
     */
    private WebView webView;

    /**
     * Sends a blocking HEAD request with a new DefaultHttpClient and returns the status code. It
     * returns -1 on any exception, such as a malformed URL or an unreachable host.
     */
    private int getHttpStatus(String url) {
        try {
            HttpHead request = new HttpHead(url);
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(request);
            return response.getStatusLine().getStatusCode();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns false here, which keeps the JS-driving handlers, pageLoaded updates, the refresh
     * button and the back button off until a subclass returns true. It logs the string "daada" on
     * every call.
     */
    protected boolean isWebMode() {
        LogUtil.logDebug("daada");
        return false;
    }

    /**
     * When true, onDetach may upload the log buffer, and the page's close() posts a ChatEvent
     * instead of finishing the activity.
     */
    protected boolean isExerciseMode() {
        return false;
    }

    @Override
    public void onDetach() {
        // Cleared so that the next attachment can show a fallback page again on its first error.
        hasLoadError = false;
        PushDispatcher.resetPageCache();
        if (webView != null) {
            // The WebView is taken out of its parent before destroy(), so no view hierarchy keeps
            // a reference to the destroyed view.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            // Setting the field to null makes every later event handler return early.
            webView = null;
        }
        // The log buffer is uploaded only when analytics are enabled, a user is logged in, and the
        // subclass is in web or exercise mode.
        if (AppConfig.enableAnalytics && MainActivity.isLogin) {
            if (isWebMode() || isExerciseMode()) {//尝试上传log
                LogManager.getInstance().uploadBuffer();
            }
        }
        super.onDetach();
    }

    /**
     * Drives the page animation. For example, pageIndex 3, stepIndex 1 and totalSteps 5 load
     * javascript:ExecAnim(3, 1, 5).
     */
    public void onEventMainThread(PageSyncEvent event) {
        if (webView == null) {
            return;
        }
        if (!isWebMode()) {
            return;
        }
        String jsFuncCall = "javascript:ExecAnim(" + event.pageIndex + ", " + event.stepIndex + ", " + event.totalSteps + ")";
        LogUtil.logDebug("func:" + jsFuncCall);
        webView.loadUrl(jsFuncCall);
    }

    /**
     * WebView 各种初始化
     */
    @SuppressLint("JavascriptInterface")
    protected void setupWebView(WebView web) {
        // The view is stored first so that the event handlers and JavaScriptInterface can reach
        // it.
        webView = web;
        // 设置自动播放声音
        web.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // 支持js
        web.getSettings().setJavaScriptEnabled(true);
        // TEXT_AUTOSIZING is available only from KitKat, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // 默认文本编码
        web.getSettings().setDefaultTextEncodingName("utf-8");

        // Exposes the inner JavaScriptInterface to page script as window.app, so a page calls
        // app.close() and similar. On API 17 and above, only methods annotated
        // @JavascriptInterface can be called from script.
        web.addJavascriptInterface(new JavaScriptInterface(), "app");

        //支持缩放
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        web.getSettings().setDisplayZoomControls(false);

        //开启DOM storage
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web.getSettings().setDomStorageEnabled(true);
        //支持数据库
        web.getSettings().setDatabaseEnabled(true);
        // One cache directory is used for both the database path and the app cache path.
        String cacheDirPath = FileUtils2.getInstance().getCacheDirPath(getActivity());
        LogUtil.logDebug("cache path:" + cacheDirPath);
        web.getSettings().setDatabasePath(cacheDirPath);

        web.getSettings().setAppCachePath(cacheDirPath);
        //缓存
        web.getSettings().setAppCacheEnabled(true);

        // 防跨站脚本攻击
        web.getSettings().setSavePassword(false);
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        web.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // 防跨站脚本攻击
        web.removeJavascriptInterface("searchBoxJavaBridge");
        web.removeJavascriptInterface("accessibility");
        web.removeJavascriptInterface("accessibilityTraversal");

        // 添加监听，禁用长按
        web.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no text selection or context menu
                // appears.
                return true;
            }
        });


        // The software layer draws this WebView on the CPU instead of with hardware acceleration.
        web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtil.logDebug("receivewebview  onJsAlert:" + message);
                // Confirming at once closes the alert without showing any dialog, so the message
                // only reaches the log.
                result.confirm();
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Grants every resource the page requests, such as camera or microphone,
                    // without prompting the user. The result of getOrigin() is discarded.
                    request.grant(request.getResources());
                    request.getOrigin();
                }
            }
        });

        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // In web mode, a finished page sets pageLoaded and shows the refresh button. The
                // loading indicator is hidden in every mode.
                if (isWebMode()) {
                    //加载完成
                    pageLoaded = true;
                    tv_refresh.setVisibility(View.VISIBLE);
                }
                hideLoading2();
                super.onPageFinished(view, url);
                LogUtil.logDebug("receivewebview   onPageFinished：" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Building this log text calls getHttpStatus inline, which performs a full HEAD
                // request before the callback continues.
                LogUtil.logDebug("receivewebview  onPageStarted  load start web ... url:" + url + "   getRespStatus(url) " + getHttpStatus(url));
                if (isWebMode()) {
                    //开始加载
                    pageLoaded = false;
                }
                try {
                    final WebView w = view;
                    final String u = url;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            LogUtil.logDebug("Fdafaa " + getHttpStatus(u));
                            if (u.startsWith("http://")) {
                                if (getHttpStatus(u) == 404) {
                                    HandlerUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            w.stopLoading();
                                            w.loadUrl("file:///android_asset/404/404.html");
                                        }
                                    });

                                }
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    LogUtil.logDebug("receivewebview " + e.getMessage());
                }
                // The indicator shown here is hidden by onPageFinished or by the page's
                // pptLoadComplete call.
                showLoading(" ");
                //开始加载
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Runs only for the first error since attach. If the failing URL is the stored
                // local PPT path, a placeholder page loads and the cached copy is discarded. After
                // 2 s, the stored online URL is loaded instead. Any other failure shows the 404
                // page.
                if (!hasLoadError) {
                    Log.e("receivewebview", "onReceivedError  " + description + "  " + errorCode + "  " + failingUrl);
                    view.stopLoading();
                    if (failingUrl != null && failingUrl.equals(SpUtils.getString(AppConfig.localPptPathKey, ""))) {
                        view.loadUrl("file:///android_asset/404/local_ppt.html");
                        String uuid = StringUtils.getSegment(SpUtils.getString(AppConfig.onlinePptPathKey, ""), "?", 0);
                        if (AppPathUtils.getInstance().hasFile(uuid)) {
                            // The file name used for the directory entry and for the
                            // PptPreviewLoadModel row comes from the same uuid, so the file and
                            // the row are removed together.
                            String fileName = AppPathUtils.getInstance().getFileName(StringUtils.getSegment(uuid, "/", 4));
                            File pptPath = new File(AppPathUtils.getInstance().getDirPath(".ppt") + "/" + fileName);
                            // The deletion runs on ThreadPools' primary pool, while the local path
                            // key is cleared at once on this thread, so the key can be empty
                            // before the file is gone.
                            ThreadPools.getPrimaryPool().execute(() -> {
                                FileUtils2.deleteRecursively(pptPath);
                                LitePal.deleteAll(PptPreviewLoadModel.class, "uuid=?", fileName);
                            });
                            SpUtils.putString(AppConfig.localPptPathKey, "");
                        }
                        // Waits 2000 ms so the placeholder page is shown first. The online key is
                        // read when the runnable runs, not when it is posted.
                        HandlerUtil.postMainDelayed(() -> {
                            view.loadUrl(SpUtils.getString(AppConfig.onlinePptPathKey, ""));
                        }, 2000);
                    } else {
                        view.loadUrl("file:///android_asset/404/404.html");
                    }
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // The latch is set after the fallback load starts, so errors raised while
                    // loading the fallback page do not re-enter this branch.
                    hasLoadError = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On Lollipop and above, mixed content is allowed for later loads and this request
                // is cancelled. Below Lollipop, the handler is not called and the error is only
                // logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    // 证书错误时不继续加载
                    handler.cancel();
                }
                LogUtil.logDebug(" receivewebview  onReceivedSslError  :" + error.getUrl());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logDebug(" receivewebview  shouldOverrideUrlLoading  load url:" + url);
                // The URL is loaded into this same WebView, so navigation never leaves it for
                // another app.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            // API 23+ overload. Only main-frame failures count, so a broken image or script inside
            // a page does not replace the page with the 404 page. It shares the hasLoadError latch
            // with the older overload.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e("receivewebview 6.0", "onReceivedError  " + error.getDescription() + "    " + error.getErrorCode());
                //只执行一次
                if (request.isForMainFrame() && !hasLoadError) {
                    view.stopLoading();
                    view.loadUrl("file:///android_asset/404/404.html");
                    super.onReceivedError(view, request, error);
                    hasLoadError = true;
                }
            }
        });

        // Outside web mode, both the mask and the back button are hidden whatever the config says.
        if (isWebMode()) {
            mViewMask.setVisibility(View.VISIBLE);
            mViewMask.setOnClickListener(null);
            if (ConfigUtil.getInstance().showBackButton) {
                iv_back.setVisibility(View.VISIBLE);
            }
        } else {
            mViewMask.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
        }
    }


    /**
     * Calls the page's ExecGoBack() when a MicEvent arrives, only in web mode and only while a
     * WebView is set.
     */
    public void onEventMainThread(MicEvent event) {
        if (webView == null) {
            return;
        }
        if (!isWebMode()) {
            return;
        }
        String jsFuncCall = "javascript:ExecGoBack()";
        LogUtil.logDebug("func:" + jsFuncCall);
        webView.loadUrl(jsFuncCall);
    }

    /**
     * Passes event.count to the page function bE. For example, a count of 2 loads
     * javascript:bE(2).
     */
    public void onEventMainThread(IntEvent event) {
        if (webView == null) {
            return;
        }
        if (!isWebMode()) {
            return;
        }
        String jsFuncCall = "javascript:bE("+event.count+")";
        LogUtil.logDebug("func:" + jsFuncCall);
        webView.loadUrl(jsFuncCall);
    }


    /**
     * Unlike the other handlers, this one runs in every mode. It calls the page's forcedCommit(),
     * then closes ResourceOpener 2000 ms later, so the commit starts before the resource is
     * closed.
     */
    public void onEventMainThread(CourseEvent event) {
        if (webView == null) {
            return;
        }
        String jsFuncCall = "javascript:forcedCommit()";
        LogUtil.logDebug("func:" + jsFuncCall);
        webView.loadUrl(jsFuncCall);
        try {
            HandlerUtil.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    ResourceOpener.getInstance().close();
                }
            }, 2000);
        } catch (Exception e) {
            LogUtil.logDebug("homeWorkCommit  " + e.getMessage());
        }
    }

    /**
     * Maps the share type to a page callback that takes title and url as quoted string arguments.
     * For example, type "image" with title a and url u loads
     * javascript:uploadPicCompleteCallBack('a','u'). For "image_change", extra is the old image
     * and url is the new one. An unknown type leaves the call string empty, and that empty string
     * is still passed to loadUrl.
     */
    @Override
    public void onEventMainThread(ShareEvent event) {
        if (webView == null) {
            return;
        }
        String jsFuncCall = "";
        switch (event.type) {
            case "image":
                jsFuncCall = "javascript:uploadPicCompleteCallBack('" + event.title + "','" + event.url + "')";
                break;
            case "audio":
                jsFuncCall = "javascript:uploadAudioCompleteCallBack('" + event.title + "','" + event.url + "')";
                break;
            case "image_change":
                LogUtil.logDebug("dfasfas  oldurl=" + event.extra + "   newurl=" + event.url);
                jsFuncCall = "javascript:updateImg('" + event.extra + "','" + event.url + "')";
                break;
        }
        LogUtil.logDebug("func:" + jsFuncCall + " type " + event.type);
        webView.loadUrl(jsFuncCall);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        if (webView == null) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_webview;
    }

    /**
     * Object exposed to page script as "app". WebView calls its methods on a background thread,
     * which is why the methods that touch UI or fragments switch to the main thread through
     * HandlerUtil.postMain.
     */
    public class JavaScriptInterface implements ViewMarker {

        @JavascriptInterface
        public void homeWorkCommit(String data) {

            // Posts the page's submission data as a HOMEWORK_COMMIT MessageEvent, then closes
            // ResourceOpener after 2000 ms, the same delay the CourseEvent handler uses.
            LogUtil.logDebug("homeWorkCommit data " + data);
            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.HOMEWORK_COMMIT, null, data));
            try {
                HandlerUtil.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ResourceOpener.getInstance().close();
                    }
                }, 2000);
            } catch (Exception e) {
                LogUtil.logDebug("homeWorkCommit  " + e.getMessage());
            }
        }

        @JavascriptInterface
        public void hideKeyBoard() {
            // Lets the page close the soft keyboard for the current WebView.
            KeyboardUtil.hideKeyboard(webView, AppContext.getContext());
        }

        /**
         * The three exercise callbacks post different event classes: StringEvent for a removed
         * good exercise, TextEvent for a conquered wrong one, and UrlEvent for a removed wrong
         * one. Receivers can tell them apart only by class.
         */
        @JavascriptInterface
        public void onGoodExerciseRemoved(String url) {
            LogUtil.logDebug("JavascriptInterface onGoodExerciseRemoved url:" + url);
            EventBusUtils.post(new StringEvent(url));
        }

        @JavascriptInterface
        public void onWrongExerciseConquered(String id) {
            LogUtil.logDebug("JavascriptInterface onWrongExerciseConquered id:" + id);
            EventBusUtils.post(new TextEvent(id));
        }

        @JavascriptInterface
        public void onWrongExerciseRemoved(String id) {
            LogUtil.logDebug("JavascriptInterface onWrongExerciseRemoved id:" + id);
            EventBusUtils.post(new UrlEvent(id));
        }

        @JavascriptInterface
        public String onHomeworkSubmitRegid() {
            String registrationID = JPushInterface.getRegistrationID(AppContext.getContext());
            if (registrationID == null || registrationID.equals("")) {
                return "";
            }
            return JPushInterface.getRegistrationID(AppContext.getContext());
        }

        @JavascriptInterface
        public void onHomeworkSubmit(String url) {
            LogUtil.logDebug("JavascriptInterface onHomeworkSubmit url:" + url);
        }

        @JavascriptInterface
        public void isNetworkConnection(long question_id) {
            // Posts the question id as the payload of an ISNETWORK_CONNECTION MessageEvent.
            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.ISNETWORK_CONNECTION, null, question_id));
        }

        @JavascriptInterface
        public void imgDownLoad(String url) {
            // Runs directly on the bridge thread, passing the hosting activity.
            BitmapSaver.downloadImage(url, getActivity());
            Logger.log("imgDownLoad = " + url);
        }

        @JavascriptInterface
        public void ifShowSubmitBtn(final int keyValue) {
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logDebug("ifShowSubmitBtn ---->" + keyValue);
                    if (keyValue == 1) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.SHOW, null, null));
                    } else if (keyValue == 0) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.DINISS, null, null));
                    }
                }
            });
        }

        @JavascriptInterface
        public void selectAnswerSort(String type, String question_id, int question_no) {

        }

        @JavascriptInterface
        public void playAnswerAudio(String url) {
            LogUtil.logDebug("playAnswerAudio  url  " + url);
            // Opens Mp3AudioDialog in "play" mode with the URL and no question id.
            Mp3AudioDialog.newInstance("play", "", url)
                    .show(getChildFragmentManager());
        }

        @JavascriptInterface
        public void uploadAnswerAudio(final String quesId) {
            LogUtil.logDebug("uploadAnswerAudio  quedtiongid  " + quesId);
            // Opens the same dialog in "record" mode, keyed by question id, with no URL.
            Mp3AudioDialog.newInstance("record", quesId, "")
                    .show(getChildFragmentManager());
        }


        @JavascriptInterface
        public void showPic(String url) {
            LogUtil.logDebug("showPic url:" + url);
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    ZoomImageActivity.startActivityForResult(getActivity(), url, true);
                }
            });
        }


        @JavascriptInterface
        public void onSelfPracticeData(String subject_name, String knowledge_id, String knowledge_simple_name, String question_count, String limit_time) {
            LogUtil.logDebug("JavascriptInterface onSelfPracticeData subjectName:" + subject_name + " knowledgeId:" + knowledge_id + " knowledgeName:" + knowledge_simple_name + " practiceCount:" + question_count + " limitTime:" + limit_time);
            // Copies the five page strings unchanged into a SelfPracticeModel and shows
            // SelfExcerciseDialog on the activity's fragment manager, directly from the bridge
            // thread.
            SelfPracticeModel model = new SelfPracticeModel();
            model.subject_name = subject_name;
            model.knowledge_id = knowledge_id;
            model.knowledge_simple_name = knowledge_simple_name;
            model.question_count = question_count;
            model.limit_time = limit_time;

            SelfExcerciseDialog.newInstance(model).show(getActivity().getSupportFragmentManager());
        }

        /**
         * 上传图片文件(单张Url)
         */
        @JavascriptInterface
        public void uploadAnswerImage(String questionId) {
            LogUtil.logDebug("uploadAnswerImage questionId:" + questionId);
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    // Only a BaseActivity can run the picker, so the request is dropped under any
                    // other host. This one-argument form always asks for exactly 1 image.
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).uploadQuestionImage(false, questionId, 1);
                    }
                }
            });
        }

        /**
         * 上传图片文件(单张Url) 直接画图板画图
         */
        @JavascriptInterface
        public void uploadAnswerImageWrite(String questionId, String imgUrl) {
            LogUtil.logDebug("uploadAnswerImage questionId:" + questionId + " url:" + imgUrl);
            // The question id is stored under "upQuestionId" before the draw board opens. The
            // image path is appended to AppConfig.apiBaseUrl, so a relative "/a.png" becomes
            // apiBaseUrl + "/a.png".
            SpUtils.putString("upQuestionId", questionId);
            if (getActivity() instanceof BaseActivity) {
                DrawBoardActivity.launch(getActivity(), questionId, AppConfig.apiBaseUrl + imgUrl);
            }
        }

        /**
         * 上传图片文件 根据传来的张数上传
         */
        @JavascriptInterface
        public void uploadAnswerImage(final String quesId, final int remainPicCount) {
            // Same as the one-argument version, except that it passes the page's remainPicCount
            // instead of 1.
            LogUtil.logDebug("uploadAnswerImage questionId:" + quesId + " remainPicCount:" + remainPicCount);
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).uploadQuestionImage(false, quesId, remainPicCount);
                    }
                }
            });
        }


        @JavascriptInterface
        public void pptLoadComplete() {
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    hideLoading2();
                    if (isWebMode()) {
                        //加载完成
                        pageLoaded = true;
                        tv_refresh.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void close() {
            LogUtil.logDebug("close");
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    if (isExerciseMode()) {
                        EventBusUtils.post(new ChatEvent());
                    } else {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            });
        }

        public void onJsFunctionCalled(String functionName) {

        }
    }

}
