/*
 * Sets up the live, IM and login SDKs and installs a handler for forced logout. initSdk creates an
 * ImLoginPresenter without keeping it, initializes the live manager and the IM manager, and
 * registers the user status listener. It then calls initLoginHelpers, which stores two login
 * helpers in static fields shared across the process.
 */
package com.qualevia.future.biz.live.contract;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.av.TencentLiveManager;
import com.qualevia.future.biz.login.RealLoginActivity;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ResourceUtils;
import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;

import tencent.tls.platform.TLSAccountHelper;
import tencent.tls.platform.TLSLoginHelper;

public class LiveSdkInitializer {
    private static TLSLoginHelper loginHelper;
    private static TLSAccountHelper accountHelper;
    /**
     * Version string passed to both login helpers.
     */
    private static String appVersion = "1.0";

    public static void initSdk(final Context context) {
        new ImLoginPresenter(context);
        /**
         * 初始化腾讯云的直播相关
         */
        TencentLiveManager.init(context);
        /**
         * 初始化登录相关
         */
        TIMManager.getInstance().disableBeaconReport();
        TIMManager.getInstance().init(context);
        // A forced offline does nothing unless a session is logged in. With a top activity, a
        // dialog that touches outside cannot dismiss offers a relogin button. The button calls
        // exitApplication, launches the login screen in a new task and logs the event. With no top
        // activity, only a toast appears. An expired user signature is ignored.
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                if (!UserSession.isLoggedIn()) {
                    return;
                }
                Activity topActivity = StuApplication.getTopActivity();

                if (topActivity != null) {
                    new MaterialDialog.Builder(topActivity)
                            .title("下线通知")
                            .canceledOnTouchOutside(false)
                            .titleColor(ResourceUtils.getColor(R.color.grey_600))
                            .content("您的帐号已在其它地方登陆,请重新登录")
                            .positiveText("重新登录")
                            .positiveColor(ResourceUtils.getColor(R.color.grey_600))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    StuApplication.exitApplication();
                                    // Uses the context passed to initSdk, not the dialog's
                                    // activity, to launch the login screen.
                                    RealLoginActivity.launchNewTask(context);
                                    LogUtil.logError("下线通知，退出登录");
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(context, context.getString(R.string.tip_force_offline), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onUserSigExpired() {

            }
        });
        initLoginHelpers(context);
    }


    /**
     * Both helpers get the same numeric arguments, the same version and a timeout of 5000. Calling
     * this again replaces the stored helpers.
     */
    public static void initLoginHelpers(Context context) {
        loginHelper = TLSLoginHelper.getInstance().init(context,
                1400001225L,
                815,
                appVersion);
        loginHelper.setTimeOut(5000);
        accountHelper = TLSAccountHelper.getInstance().init(context,
                1400001225L,
                815,
                appVersion);
        accountHelper.setTimeOut(5000);
    }
}
