package com.qualevia.future.biz.inclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.event.ClassEvent;

/**
 * The history of the student's classes, opened from the classroom's 上课列表: one
 * ClassListFragment; the list header's back button (a ClassEvent) closes it.
 */
public class ClassListActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ClassListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_list;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, ClassListFragment.newInstance()).commit();
    }

    public void onEventMainThread(ClassEvent event) {
        finish();
    }
}
