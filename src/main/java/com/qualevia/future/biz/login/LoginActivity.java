/*
 * Acts as the launch screen. It prepares a cache directory and asks for storage permissions, then
 * sends the user to the guide or to the interactive login, or logs in silently with saved
 * credentials. openNextScreen runs from initData when checkAndRequestPermissions returns true, and
 * otherwise from the callback for request code 7. Silent login answers through loginSuccess, which
 * opens MainActivity, or through loginError, which falls back to RealLoginActivity. The
 * "launchBundle" extra is passed on to whichever screen comes next.
 */
package com.qualevia.future.biz.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.guide.GuideActivity;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.AppUtils;
import com.qualevia.future.utils.DeviceInfo;
import com.qualevia.future.utils.FileUtils2;
import com.qualevia.future.utils.PermissionUtils;
import com.qualevia.future.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements LoginView{
    /**
     * Static flag read here and by LoginFragment; it starts false. When true, saved credentials
     * drive auto-login here and prefill the password field there.
     */
    public static boolean isSavePass = false;
    /**
     * Requested with code 7, which onRequestPermissionsResult matches.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    /**
     * Assigned in openNextScreen, so loginSuccess and loginError only forward it after that method
     * has run.
     */
    private String mLaunchBundle;
    private LoginPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }



    /**
     * Three outcomes: flag false goes to the guide or the login screen; flag true with a stored
     * username and password logs in silently; flag true with either value empty goes to the login
     * screen.
     */
    private void openNextScreen(){
        mLaunchBundle = getIntent().getStringExtra("launchBundle");
        if (!isSavePass){
            if (AppUtils.shouldShowGuide()){
                GuideActivity.launch(this,mLaunchBundle);
            }else{
                RealLoginActivity.launch(this,mLaunchBundle);
            }
            // Finishing keeps Back from returning to this splash screen.
            finish();
        }else {
            // Saved credentials: log in automatically
            String username = UserSession.getInstance().getPreference("username");
            String password = UserSession.getInstance().getSecureString("password");
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                String deviceInfo = "应用版本号:"+ AppUtils.getVersionName()+",系统版本号:"+DeviceInfo.getOsVersion()+",平板厂商:"+DeviceInfo.getBrand();
                // Asynchronous, so this activity stays open until the presenter calls loginSuccess
                // or loginError, and each of them finishes it.
                mPresenter.login(username,password,deviceInfo, AppUtils.getDeviceId(AppContext.getContext()));
            } else {
                RealLoginActivity.launch(this,mLaunchBundle);
                finish();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FileUtils2.getInstance().prepareCacheDir(this);
        // Must exist before openNextScreen, because the auto-login branch calls it.
        mPresenter = new LoginPresenterImpl(this);
        if (PermissionUtils.getInstance().checkAndRequestPermissions(this, permissions,7)){
            openNextScreen();
        }
    }

    @Override
    public void loginSuccess() {
        Intent main = new Intent(this, MainActivity.class);
        main.putExtra("launchBundle", mLaunchBundle);
        startActivity(main);
        finish();


    }

    @Override
    public void loginError(String msg) {
        ToastUtils.showToast(msg);
        RealLoginActivity.launch(this,mLaunchBundle);
        finish();

    }

    public void logoutSuccess() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whatever the grant results are.
        if (requestCode == 7){
            openNextScreen();
        }
    }
}
