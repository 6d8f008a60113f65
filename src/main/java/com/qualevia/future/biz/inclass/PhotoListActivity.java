/*
 * Shows images delivered in a pushed JSON message as a three-column grid. launch() passes the raw
 * message as an intent extra. initData sets up an empty grid with the placeholder image visible,
 * then parses the launching intent, and onNewIntent parses any later intent the same way. A parsed
 * message replaces the grid's items, and tapping a cell opens that image in ZoomImageActivity. A
 * CourseEvent finishes the screen.
 */
package com.qualevia.future.biz.inclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.event.CourseEvent;
import com.qualevia.future.event.ShareEvent;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.zoomImage.ZoomImageActivity;
import com.qualevia.future.model.ContributeModel;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.RecyclerView.ItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 问题投稿
 */
public class PhotoListActivity extends BaseActivity {
    @BindView(R.id.tv_contribute_submit)
    TextView tv_contribute_submit;
    @BindView(R.id.rv_photo_list)
    RecyclerView rv_photo_list;
    @BindView(R.id.iv_no_message)
    ImageView iv_no_message;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Added to the adapter in initData while still empty, so the grid starts blank.
     */
    private ArrayList<ContributeModel> imageList = new ArrayList<>();
    private ContributeAdapter contributeAdapter;

    private void loadMessage(Intent intent) {
        String message = intent.getStringExtra("message");
        // A missing or empty extra leaves the current grid and placeholder untouched.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            // Gson builds the model from the extra; malformed JSON throws and is logged by the
            // catch below.
            PushCommandModel pushCommandModel = new Gson().fromJson(message, new TypeToken<PushCommandModel>() {
            }.getType());
            // Unboxing mediaType makes a message without data or a media type throw here, before
            // any image is shown.
            pushCommandModel.data.mediaType.intValue();
            showImages(pushCommandModel.data.listImg);
        } catch (Exception e) {
            LogUtil.logError("Exception " + e);
        }
    }

    public static void launch(Context context, String message) {
        Intent intent = new Intent(context, PhotoListActivity.class);
        intent.putExtra("message", message);
        // NEW_TASK lets callers start this from a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @OnClick({R.id.iv_back, R.id.tv_contribute_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contribute_submit:
                // Submit calls uploadQuestionImage with fixed arguments; none of them depend on
                // the displayed images.
                uploadQuestionImage(false, "", 1, "投稿");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.logError("fdasfafa onDestroy");
    }

    /**
     * Any CourseEvent closes this screen, whatever it carries.
     */
    public void onEventMainThread(CourseEvent state) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent goes through the same parsing, so its images replace those shown.
        loadMessage(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.logError("fdasfafa onStop");

    }

    public void onEventMainThread(ShareEvent event) {

        switch (event.type) {
            case "audio":
                break;
            case "image":
                String url = event.url;
                showLoadingView("");
                break;
            case "image_change":
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribute;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        tv_title.setText("拍照");
        contributeAdapter = new ContributeAdapter();
        iv_no_message.setVisibility(View.VISIBLE);
        rv_photo_list.setVisibility(View.GONE);
        rv_photo_list.setLayoutManager(new GridLayoutManager(this, 3));
        // Grid spacing is given as 13dp, converted to pixels for this screen's density.
        rv_photo_list.addItemDecoration(new com.mivibex.extendedrecyclerview.decoration.GridSpacingItemDecoration(3, ViewUtils.dpToPx(this, 13.0F), false));
        rv_photo_list.setAdapter(contributeAdapter);
        contributeAdapter.addItems(imageList);
        contributeAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onItemClick(Context context, Object item) {
                ContributeModel contributeModel = (ContributeModel) item;
                ZoomImageActivity.launch(PhotoListActivity.this, contributeModel.getImgAnswer(), false);

            }

        });

        // Runs last so the adapter and views exist before showImages touches them.
        loadMessage(getIntent());
    }

    private void showImages(ArrayList<String> list) {
        // The placeholder is swapped for the grid even when the list is empty.
        iv_no_message.setVisibility(View.GONE);
        rv_photo_list.setVisibility(View.VISIBLE);
        ArrayList<ContributeModel> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ContributeModel model = new ContributeModel();
            model.setImgAnswer(list.get(i));
            // Every image from a message is marked as a camera image.
            model.setCamera(true);
            images.add(model);

        }
        // Clearing before adding makes each message replace the items, not append to them. Three
        // URLs give one full row of the three-column grid.
        contributeAdapter.clearItems();
        contributeAdapter.addItems(images);
    }

}
