package com.qualevia.future.biz.web.drawboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;

/**
 * The handwriting board for a question's answer, over the given background image.
 */
public class DrawBoardActivity extends BaseActivity {

    public static void launch(Context context, String questionId, String imgUrl) {
        Intent intent = new Intent(context, DrawBoardActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_board;
    }

    @Override
    protected void initData(Bundle savedInstance) {
    }
}
