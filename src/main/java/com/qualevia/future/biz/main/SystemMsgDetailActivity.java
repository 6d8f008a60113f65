package com.qualevia.future.biz.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.CourseModel;
import com.qualevia.future.model.SystemMsgModel;
import com.qualevia.future.model.TokenModel;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One system message in full, loaded by its id.
 */
public class SystemMsgDetailActivity extends BaseActivity implements SystemMsgView {

    public static void launch(Context context, String msgId) {
        Intent intent = new Intent(context, SystemMsgDetailActivity.class);
        intent.putExtra("msgId", msgId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        new MainPresenterImpl(this).loadSystemMessageDetail(getIntent().getStringExtra("msgId"));
    }

    @Override
    public void getSystemMsgDetailsSucc(SystemMsgModel model) {
        if (model == null || model.getData() == null) return;
        ((TextView) findViewById(R.id.tv_title)).setText(model.getData().getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(model.getTime());
        RichText.fromHtml(model.getData().getMsg()).into((TextView) findViewById(R.id.tv_content));
    }

    @Override
    public void getClassScheduleSucc(HashMap<String, CourseModel> schedule) {
    }

    @Override
    public void getRongImTokenSucc(TokenModel token) {
    }

    @Override
    public void getSystemMsgSucc(ArrayList<SystemMsgModel> list) {
    }

    @Override
    public void showVersionInfo(String description, String url, boolean forced, boolean isForce) {
    }
}
