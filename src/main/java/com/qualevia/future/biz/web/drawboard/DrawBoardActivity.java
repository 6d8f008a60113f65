package com.qualevia.future.biz.web.drawboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.renrador.views.widget.PenTrajectoryView;
import cn.renrador.views.widget.WhiteBoardView;

import com.bumptech.glide.Glide;
import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.utils.BitmapSaver;
import com.qualevia.future.utils.HandlerUtil;

/**
 * The handwriting board for a question's answer, over the given background image: the student
 * writes with a finger, rubs out or clears, and submits. The picture (image and writing) is
 * uploaded like a photo answer, which hands it back to the page, and the board closes.
 */
public class DrawBoardActivity extends BaseActivity implements View.OnClickListener, WhiteBoardView.WhiteBoardInterface {

    private static final float PEN_WEIGHT = 8;
    private static final float RUBBER_WEIGHT = 40;

    private FrameLayout boardFrame;
    private WhiteBoardView whiteBoardView;
    private View penButton;
    private View rubberButton;
    private String questionId;
    private float rubberWeight = 0;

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
        questionId = getIntent().getStringExtra("questionId");
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into((ImageView) findViewById(R.id.iv_question));
        boardFrame = (FrameLayout) findViewById(R.id.fl_board);
        whiteBoardView = new WhiteBoardView(this, this);
        boardFrame.addView(whiteBoardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        penButton = findViewById(R.id.tv_pen);
        rubberButton = findViewById(R.id.tv_rubber);
        penButton.setSelected(true);
        penButton.setOnClickListener(this);
        rubberButton.setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pen:
            case R.id.tv_rubber:
                rubberWeight = view.getId() == R.id.tv_rubber ? RUBBER_WEIGHT : 0;
                penButton.setSelected(rubberWeight == 0);
                rubberButton.setSelected(rubberWeight > 0);
                break;
            case R.id.tv_clear:
                whiteBoardView.command(0x0D);
                break;
            case R.id.tv_submit:
                Bitmap picture = Bitmap.createBitmap(boardFrame.getWidth(), boardFrame.getHeight(), Bitmap.Config.ARGB_8888);
                boardFrame.draw(new Canvas(picture));
                uploadImageToOss(BitmapSaver.saveBitmap(picture), questionId);
                break;
            default:
                break;
        }
    }

    /**
     * The answer reached the page: the board closes.
     */
    @Override
    protected void onImageUploaded() {
        HandlerUtil.postMain(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public float getPenWeight() {
        return PEN_WEIGHT;
    }

    @Override
    public int getPenColor() {
        return Color.RED;
    }

    @Override
    public float getIsRubber() {
        return rubberWeight;
    }

    @Override
    public float getIsPenRubber() {
        return 0;
    }

    @Override
    public boolean getIsHorizontal() {
        return false;
    }

    @Override
    public boolean getIsPressure() {
        return false;
    }

    @Override
    public void onEvent(PenTrajectoryView.BoardEvent event, Object data) {
    }

    @Override
    public void onTouchOutPoint(float x, float y, int pressure, byte state, int type) {
    }

    @Override
    public int onPlaySpeed() {
        return 0;
    }
}
