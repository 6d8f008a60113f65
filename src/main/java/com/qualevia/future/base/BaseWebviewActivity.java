/*
 * Activity base for hosting a web page. initData applies KeyboardWorkaround to the activity, and
 * initWebviewFragment creates a NormalWebviewFragment for a URL and adds it to the contentFrame
 * container under the given scope.
 */
package com.qualevia.future.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualevia.future.R;
import com.qualevia.future.biz.web.KeyboardWorkaround;
import com.qualevia.future.biz.web.NormalWebviewFragment;
import com.qualevia.future.utils.FragmentUtils;
import com.qualevia.future.utils.LogUtil;

public class BaseWebviewActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        KeyboardWorkaround.assistActivity(this);
    }

    protected void initWebviewFragment(String fragmentScope, String url){
        // A null or empty URL adds no fragment, so the container stays empty.
        if(TextUtils.isEmpty(url)){
            return ;
        }
        NormalWebviewFragment fragment = (NormalWebviewFragment) NormalWebviewFragment.newInstance(url);
        LogUtil.logDebug("receivewebview  initWebviewFragment   " + fragment.hashCode());
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame, fragmentScope);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

}
