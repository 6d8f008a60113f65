/*
 * Shows one remote image full screen, with rotate, download and optional doodle-edit buttons.
 * launch and startActivityForResult put the "url" and "isDoodle" extras. initData and onNewIntent
 * pass the intent to loadIntent, which shows or hides the edit button and displays the image, and
 * then call saveImage. saveImage fetches the bitmap off the main thread, writes it to a local file
 * and stores the path in savedImagePath. The edit button needs that path before it opens
 * DoodleActivity, and a successful doodle result is passed back to this screen's caller.
 */
package com.qualevia.future.biz.zoomImage;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;

import com.qualevia.future.R;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.utils.BitmapSaver;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;
import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ExecutionException;

public class ZoomImageActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_rotate)
    LinearLayout ivRotate;
    @BindView(R.id.iv_download)
    LinearLayout ivDownload;
    @BindView(R.id.iv_edit)
    LinearLayout iv_edit;
    @BindView(R.id.iv_pic)
    PhotoView mIvPic;

    /**
     * Taken from the "url" extra and used three ways: it is displayed, it is downloaded by
     * saveImage, and it is passed to the doodle editor as mOldImagePath.
     */
    private String imageUrl;

    /**
     * Read from "isDoodle"; its only effect is whether the edit button is visible.
     */
    private boolean doodleEnabled;

    /**
     * Local path of the saved copy, set by saveImage. An empty string means no copy exists yet,
     * and the edit button refuses to open while it is empty.
     */
    private String savedImagePath="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zoom_image;
    }



    /**
     * The emitter sends exactly one value: a path, or "" when the URL is empty or the Glide load
     * fails. It never calls onComplete. Work runs on the io scheduler and onNext is delivered on
     * the main thread. Each call (on start, on a new intent, on a download tap) overwrites
     * savedImagePath, and errors reaching handleError are ignored.
     */
    private void saveImage() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(imageUrl)) {
                    try {
                        // Passing Integer.MIN_VALUE for both sizes is Glide's original-size
                        // request, so the full bitmap is fetched. get() blocks until it arrives,
                        // which is why this must stay on a background scheduler.
                        bitmap = (Bitmap) Glide.with(ZoomImageActivity.this)
                                .load(imageUrl)
                                .asBitmap()
                                .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .get();
                    } catch (ExecutionException e) {
                        // A failed load leaves bitmap null, so "" is emitted below and editing
                        // stays blocked.
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (bitmap != null) {
                    String path = BitmapSaver.saveBitmap(ZoomImageActivity.this, bitmap, false);
                    emitter.onNext(path);
                } else {
                    emitter.onNext("");
                }
            }
        }).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String path) {
                savedImagePath = path;
            }

            @Override
            protected void handleError(ApiException errorException) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If loadIntent finishes the activity because the URL is empty, saveImage still runs and
        // just emits "".
        loadIntent(getIntent());
        LogUtil.logError("fdaa init ");
        saveImage();
    }

    /**
     * 跳转到全屏图片查看
     *
     * @param context
     * @param url
     */
    public static void launch(Context context, String url, boolean showDoodle) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, ZoomImageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isDoodle", showDoodle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The caller receives request code 3 in its onActivityResult, carrying the doodle editor's
     * data when an edit is confirmed.
     */
    public static void startActivityForResult(Activity context, String url, boolean showDoodle) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, ZoomImageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isDoodle", showDoodle);
        context.startActivityForResult(intent, 3);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a doodle result with RESULT_OK is forwarded; a cancelled edit keeps this screen
        // open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_DOODLE) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_rotate, R.id.iv_download, R.id.iv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_download:
                saveImage();
                break;
            case R.id.iv_edit:
                // The path is still empty if saveImage has not delivered yet or the load failed,
                // so an early tap only shows a toast.
                if ("".equals(savedImagePath)) {
                    ToastUtils.showToast("暂无获取图片地址");
                    return;
                }
                // The editor gets the local copy as mImagePath and the remote URL as
                // mOldImagePath.
                DoodleParams params = new DoodleParams();
                params.mIsFullScreen = true;
                params.mImagePath = savedImagePath;
                params.mPaintUnitSize = 6;
                params.mPaintColor = Color.RED;
                params.mSupportScaleItem = true;
                params.mOldImagePath = imageUrl;

                DoodleActivity.startActivityForResult(ZoomImageActivity.this, params, REQ_CODE_DOODLE);
                break;
            case R.id.iv_rotate:
                // Rotation accumulates: each tap adds 90 degrees, so four taps return the image to
                // upright.
                mIvPic.setRotationBy(90f);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.logError("fdaa onNewIntent ");

        // Cleared first so the edit button cannot open the previous image's file while the new one
        // is still downloading.
        savedImagePath = "";
        loadIntent(intent);
        saveImage();
    }

    private void loadIntent(Intent intent) {
        // getExtras() is dereferenced directly, so the intent must carry extras. Both launch
        // helpers always add "url" and "isDoodle".
        imageUrl = intent.getExtras().getString("url");
        doodleEnabled = intent.getExtras().getBoolean("isDoodle");
        // With no URL the screen closes without touching the views.
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
            return;
        }
        iv_edit.setVisibility(doodleEnabled ? View.VISIBLE : View.GONE);

        ImageLoader.getInstance().displayImageWithOptions(mIvPic
                , imageUrl,null);
    }
}
