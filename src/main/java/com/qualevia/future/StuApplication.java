package com.qualevia.future;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;

import com.qualevia.future.biz.inclass.InClassActivity;
import com.qualevia.future.biz.live.contract.LiveSdkInitializer;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.webrtc.WebrtcActivity;
import com.qualevia.future.crash.CrashHandler;
import com.qualevia.future.rong.RongManager;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.GalleryImageLoader;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.NetworkUtil;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bokecc.sdk.mobile.util.DWSdkStorage;
import com.bokecc.sdk.mobile.util.DWStorageUtil;
import com.calnelin.keyboard.util.KeyboardUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

import java.util.LinkedList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Keeps a static list of live activities in the order added, so the last entry is treated as the
 * top.
 */
public class StuApplication extends MultiDexApplication {
    private static List<Activity> activities = new LinkedList();
    public static boolean NET_CONNECTED = false;
    private static StuApplication instance;
    private static Context appContext; // 获取application的上下文
    private int drmServerPort;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator
                (new DefaultRefreshHeaderCreator() {
                    @Override
                    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                        return new ClassicsHeader(context);
                    }
                });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                new ClassicsFooter(context);
                // The footer is built with the library's setter taking 20; the first construction
                // above is discarded.
                return new ClassicsFooter(context)
                        .a(20.0F);
            }
        });
    }


    /**
     * Runs from onCreate after instance is set; appContext must be assigned here before
     * getsAppContext or the live SDK initializer is used.
     */
    private void initServices() {
        LogUtil.enabled = false;
        appContext = getApplicationContext();
        AppContext.init(this);
        CrashHandler.getInstance().init(this);
        NET_CONNECTED = NetworkUtil.isNetworkConnected();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.a(false);
        // The DRM server port is stored so playback code can reach the local server through
        // getDrmServerPort.
        DRMServer server = new DRMServer();
        server.start();
        setDrmServerPort(server.getPort());
        initStorage();
        LogUtil.logError("cpu:" + android.os.Build.CPU_ABI + " android ver:" + Build.VERSION.SDK_INT);
    }

    /**
     * Before onCreate has run this builds a bare instance that was never attached by the
     * framework; after onCreate it returns the real application.
     */
    public static StuApplication getInstance() {
        if (instance == null) {
            synchronized (StuApplication.class) {
                if (instance == null) {
                    instance = new StuApplication();
                }
            }
        }
        return instance;
    }

    /**
     * Throws instead of returning null so a call made before initServices fails at once.
     */
    public static Context getsAppContext() {
        if (appContext == null)
            throw new NullPointerException("sAppContext is not init");
        return appContext;
    }

    public static void addActivity(Activity a) {
        activities.add(a);
    }

    public static void removeActivity(Activity a) {
        activities.remove(a);
    }

    /**
     * Only finishes activities; entries leave the list when they call removeActivity, not during
     * this loop.
     */
    public static void exitApplication() {
        for (Activity a : activities) {
            a.finish();
        }
    }

    /**
     * MainActivity, InClassActivity and WebrtcActivity are kept; every other tracked activity is
     * finished.
     */
    public static void exitSaveMain() {
        for (Activity a : activities) {
            if (!(a instanceof MainActivity) && !(a instanceof InClassActivity) && !(a instanceof WebrtcActivity))
                a.finish();
        }
    }

    /**
     * Stops after the first match, so at most one WebrtcActivity is finished.
     */
    public static void finishWebRtcActivity() {
        for (Activity a : activities) {
            if (a instanceof WebrtcActivity) {
                a.finish();
                break;
            }
        }
    }

    public static Activity getTopActivity() {
        if (activities.size() == 0)
            return null;
        else
            return activities.get(activities.size() - 1);
    }

    /**
     * With activities [A, B, C] this returns B; with fewer than two it returns null.
     */
    public static Activity getSecondActivity() {
        if (activities.size() < 2)
            return null;
        else
            return activities.get(activities.size() - 2);
    }

    public int getDrmServerPort() {
        return drmServerPort;
    }

    private void initStorage() {
        DWStorageUtil.setDWSdkStorage(new DWSdkStorage(){

            // SDK storage is kept in a private preferences file named "mystorage".
            private SharedPreferences prefs = getApplicationContext().getSharedPreferences("mystorage",
                    Context.MODE_PRIVATE);

            @Override
            public String get(String key) {
                // A missing key reads back as an empty string, never null.
                return prefs.getString(key,"");
            }

            @Override
            public void put(String key, String value) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key,value);
                // commit writes synchronously so a value is on disk before put returns.
                editor.commit();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logError("application oncreate");
        instance = this;
        initServices();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // From API 24 an empty VM policy is installed, replacing any earlier VM policy with one
        // that has no checks.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // 初始化直播sdk
        LiveSdkInitializer.initSdk(appContext);

        // The emoji keyboard setup runs only when the check reports false, so it happens once.
        if (!KeyboardUtils.isDbInitialized(this)) {
            KeyboardUtils.saveDbInitialized(this, true);
        }

        initPush();
        initIm();
        initGallery();

        // Database initialization runs last, after push, IM and gallery setup.
        LitePal.initialize(this);
    }

    public void setDrmServerPort(int drmServerPort) {
        this.drmServerPort = drmServerPort;
    }

    private void initGallery() {
        ThemeConfig theme = new ThemeConfig.Builder()
                .a();

        FunctionConfig.Builder b = new FunctionConfig.Builder();
        b.b(true);
        b.d(true);
        b.c(true);
        b.f(true);
        b.a(true);
        b.e(true);
        FunctionConfig functionConfig = b.a();

        GalleryImageLoader imageloader = new GalleryImageLoader();

        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .a(functionConfig)
                .a();

        GalleryFinal.init(coreConfig);
    }

    private void initPush() {
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush
    }

    private void initIm() {
        // The IM client must be initialized before RongManager sets up its own state.
        RongIMClient.init(this, "YOUR_RONG_APP_KEY");// 融云初始化
        RongManager.getInstance().init();
    }
}
