/*
 * Wraps each subclass layout in a shared root with a loading overlay, and runs an image-answer
 * flow from picking to upload. A dialog or popup chooses camera, album or multi-select gallery;
 * results return through onActivityResult or the gallery callback, may pass through cropping or
 * doodling, and end in uploadImageToOss, which posts a ShareEvent with the uploaded URL. The
 * questionId, cameraImageUri and cropEnabled fields carry state from a request to its later
 * result, so they are set before the external screen opens. Video uploads chain a log upload after
 * success. Subclasses supply getLayoutId and initData, which onCreate calls once views are bound.
 */
package com.qualevia.future.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import analytics.session.tracker.PageTracker;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.web.drawboard.DrawBoardActivity;
import com.qualevia.future.event.BooleanEvent;
import com.qualevia.future.event.LiveEvent;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.event.ShareEvent;
import com.qualevia.future.service.oss.OssUploadCallback;
import com.qualevia.future.service.oss.OssUploadManager;
import com.qualevia.future.dialog.DialogListener;
import com.qualevia.future.dialog.NoticeDialog;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.BitmapSaver;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.EyeProtectManager;
import com.qualevia.future.utils.FileUtils2;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LoadingView;
import com.qualevia.future.utils.LogManager;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.PermissionUtils;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.utils.UriUtils;
import com.soundcloud.android.crop.Crop;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to pick the
     * follow-up step.
     */
    public static final int SELECT_CAPTURE_UPLOAD = 1;
    public static final int SELECT_IMAGE_UPLOAD = 2;
    public static final int REQ_CODE_DOODLE = 3;
    /**
     * Set by showSelectDialog; makes takePhoto use request code 1000 (crop next) and lets
     * pickImageFromAlbum open the Crop picker.
     */
    private boolean cropEnabled = false;
    private PopupWindow popupWindow;
    private LoadingView loadingOverlay;
    /**
     * Remembered by uploadQuestionImage so that result handlers, which run later and lack the
     * argument, can tag the upload with it.
     */
    private String questionId;
    /**
     * Output location handed to the camera; read back in onActivityResult and kept across
     * recreation by onSaveInstanceState and onCreate.
     */
    private Uri cameraImageUri;
    /**
     * Time of the last action accepted by isIntervalElapsed; starting at 0 means the first call
     * passes once action exceeds interval.
     */
    private long lastActionTime = 0;
    /**
     * Receives multi-select gallery results opened by openGalleryPicker, which bypass
     * onActivityResult.
     */
    private GalleryFinal.OnHanlderResultCallback galleryListener = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, boolean withDoodle) {
            if (resultList != null) {
                // With doodling, only the first picked photo is opened in the doodle screen; the
                // others are ignored.
                if (withDoodle) {
                    startDoodle(resultList.get(0).getPhotoPath());
                } else {
                    // Without doodling, every picked photo is uploaded on its own, each producing
                    // its own ShareEvent.
                    for (int i = 0; i < resultList.size(); i++) {
                        LogUtil.logError("pic " + i + ":" + resultList.get(i).getPhotoPath() + " mQuestionId: " + questionId);
                        uploadImageToOss(resultList.get(i).getPhotoPath(), questionId);
                    }
                }
            }
        }

        @Override
        public void onHanlderFailure(int reqeustCode, String errorMsg) {
            ToastUtils.showToast(errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so no dialog, upload or crop happens.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera writes to cameraImageUri set in takePhoto; the uri is kept in the
                // saved instance state so it survives recreation of this activity.
                case SELECT_CAPTURE_UPLOAD:
                    // An empty resolved path stops here, before the dialog is shown or the photo
                    // is added to the gallery.
                    final String path = UriUtils.getRealPathFromUri(this, cameraImageUri);
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    LogUtil.logError("upload path:" + path);
                    // Confirming opens the doodle screen, whose result returns through
                    // REQ_CODE_DOODLE; cancelling uploads the photo as taken.
                    NoticeDialog noticeDialog = NoticeDialog.newInstance(new DialogListener() {
                        @Override
                        public void onConfirm(String phone) {
                            startDoodle(path);
                        }

                        @Override
                        public void onCancel() {
                            uploadImageToOss(path, questionId);
                        }
                    }, "提示", "是否需要涂鸦功能？", false);
                    noticeDialog.show(getSupportFragmentManager());

                    // Runs regardless of the dialog choice, copying the photo into the system
                    // image store with the current time in its title.
                    try {
                        MediaStore.Images.Media.insertImage(this.getContentResolver(),
                                path, "future_pic" + Calendar.getInstance().getTime(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_IMAGE_UPLOAD:
                    //获取图片
                    Uri selectedImage = data.getData();
                    String imagePath = UriUtils.getRealPathFromUri(this, selectedImage);
                    LogUtil.logError("upload path:" + imagePath);
                    uploadImageToOss(imagePath, questionId);
                    break;
                case REQ_CODE_DOODLE:
                    //涂鸦回调
                    final String imgPath = data.getStringExtra("key_image_path");
                    final String imgPathOld = data.getStringExtra("key_image_old_path");
                    if (TextUtils.isEmpty(imgPath)) {
                        return;
                    }
                    // Passing the old path as a second vararg makes uploadImageToOss post an
                    // "image_change" event carrying that path instead of the question id.
                    if (imgPathOld != null && !imgPathOld.equals("")) {
                        uploadImageToOss(imgPath, questionId, imgPathOld);
                    } else {
                        uploadImageToOss(imgPath, questionId);
                    }
                    break;
                case 6709:
                    // crop finished
                    handleCropResult(resultCode, data);
                    break;
                case 1000:
                    // photo taken with cropping enabled
                    cropImage(cameraImageUri);
                    break;
                case 9162:
                    // image picked from the album, crop it next
                    cropImage(data.getData());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Posts to the main thread so upload callbacks on any thread can call it; before onCreate
     * creates the overlay it does nothing.
     */
    public void dismissProgressView() {
        if (loadingOverlay != null) {
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    loadingOverlay.hideLoading();
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so a camera result arriving after recreation still finds
        // its file.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("camera_image_uri");
        }

        StuApplication.addActivity(this);
        // The subclass layout is inflated into the shared root, so the overlay and subclass views
        // share one parent.
        ViewGroup parentLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_root, null);
        LayoutInflater.from(this).inflate(getLayoutId(), parentLayout);
        setContentView(parentLayout);
        // From API 21, content draws under a transparent status bar while keeping a stable layout.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        loadingOverlay = new LoadingView(parentLayout);

        // Binding happens after setContentView so views exist, and initData runs last so
        // subclasses see bound views and registered events.
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        initData(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate; the overlay hide is posted and may run after
        // destruction begins.
        StuApplication.removeActivity(this);
        EventBusUtils.unregister(this);
        dismissProgressView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_image_uri", cameraImageUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes eye protection only when it is already marked as protecting, enabled, and
        // MainActivity.isopen holds.
        if (EyeProtectManager.getInstance().isProtecting() && EyeProtectManager.getInstance().enabled && MainActivity.isopen) {
            EyeProtectManager.getInstance().resumeProtect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stopped activity starts eye protection unless it is already running.
        if (!EyeProtectManager.getInstance().isProtecting()) {
            EyeProtectManager.getInstance().startProtect();
        }
    }

    /**
     * Empty defaults that subclasses override to react to these events while registered.
     */
    public void onEventMainThread(LiveEvent event) {

    }

    public void onEventMainThread(BooleanEvent event) {

    }

    public void onEventMainThread(MessageEvent event) {

    }

    /**
     * Called at the end of onCreate with the same saved state, after binding and event
     * registration.
     */
    protected abstract void initData(Bundle savedInstance);

    protected abstract int getLayoutId();

    /**
     * Hook run after each successful image upload, after the ShareEvent has been posted.
     */
    protected void onImageUploaded() {

    }

    /**
     * The positive choice opens the drawing board for the question with path; the negative one
     * reuses uploadQuestionImage with isFromGallery false, so its album option opens the
     * multi-select gallery limited to requestCode images.
     */
    public void selectAnswerSort(final String path, final String questionId, final int requestCode) {
        new MaterialDialog.Builder(this)
                .title("选择上传答案类型")
                .titleColor(ResourceUtils.getColor(R.color.grey_600))
                .positiveText("手写答题")
                .positiveColor(ResourceUtils.getColor(R.color.grey_600))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        DrawBoardActivity.launch(BaseActivity.this, questionId, path);
                    }
                })
                .negativeText("拍照上传")
                .negativeColor(ResourceUtils.getColor(R.color.grey_600))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        uploadQuestionImage(false, questionId, requestCode);
                    }
                }).show();
    }

    /**
     * Posts to the main thread like dismissProgressView and does nothing before onCreate.
     */
    public void showLoadingView(final String text) {
        if (loadingOverlay != null) {
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    loadingOverlay.showLoading(text);
                }
            });
        }
    }

    /**
     * The popup is anchored at the bottom of the view with id layout_user, so the current layout
     * must contain it.
     */
    public void showSelectDialog(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        View view = getLayoutInflater().inflate(R.layout.layout_pic_select, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation((View) findViewById(R.id.layout_user), Gravity.BOTTOM, 0, 0);
        view.findViewById(R.id.item_abulm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens and the popup closes only when requestPermission returns true;
                // otherwise the popup stays and the user taps again after granting, since
                // onRequestPermissionsResult adds no handling.
                if (PermissionUtils.getInstance().requestPermission(BaseActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 7)) {
                    Crop.pickImage(BaseActivity.this);
                    popupWindow.dismiss();
                }
            }
        });
        view.findViewById(R.id.item_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.getInstance().requestPermission(BaseActivity.this, Manifest.permission.CAMERA, 1)) {
                    takePhoto();
                    popupWindow.dismiss();
                }
            }
        });
        view.findViewById(R.id.item_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The first vararg is the question id and an optional second is a replaced image path; callers
     * pass at least one because onSuccess reads index 0 or 1.
     */
    public void uploadImageToOss(String filePath, final String... questionId) {
        showLoadingView("正在上传");
        // The file is decoded through BitmapSaver and re-saved, and the re-saved file is what gets
        // uploaded; a failed decode hides the loading view and uploads nothing.
        Bitmap source = BitmapSaver.loadScaledBitmap(filePath, 1920L);
        if (source == null) {
            dismissProgressView();
            return;
        }
        String docImageUrl = BitmapSaver.saveBitmap(source);

        OssUploadManager.getInstance().upload(OssUploadManager.getImageDir(), docImageUrl, new OssUploadCallback() {
            @Override
            public void onSuccess(String cdnUrl) {
                LogUtil.logError("upload file complete:" + cdnUrl);
                dismissProgressView();
                // With two varargs, e.g. (id, "/a/old.png"), the event is "image_change" carrying
                // "/a/old.png"; with one, it is "image" carrying the id. A null or empty value is
                // sent as "".
                if (questionId.length > 1) {
                    final String foundId = questionId[1];
                    if (!TextUtils.isEmpty(foundId)) {
                        EventBusUtils.post(new ShareEvent("", cdnUrl, "image_change", foundId));
                    } else {
                        EventBusUtils.post(new ShareEvent("", cdnUrl, "image_change", ""));
                    }
                } else {
                    final String foundId = questionId[0];
                    if (!TextUtils.isEmpty(foundId)) {
                        EventBusUtils.post(new ShareEvent(foundId, cdnUrl, "image"));
                    } else {
                        EventBusUtils.post(new ShareEvent("", cdnUrl, "image"));
                    }
                }

                onImageUploaded();

            }

            @Override
            public void onFailure(String errorStr) {
                // Failure only logs, toasts and hides the loading view; the hook and event are
                // skipped.
                LogUtil.logError("upload file err:" + errorStr);
                ToastUtils.showToast("上传失败");
                dismissProgressView();
            }

            @Override
            public void onProgress(int progress) {
            }
        });

    }

    /**
     * The album option uses the Crop picker when isFromGallery is true, otherwise the multi-select
     * gallery where requestCode is the maximum number of images.
     */
    public void uploadQuestionImage(boolean isFromGallery, final String questionId, final int requestCode) {
        this.questionId = questionId;
        new MaterialDialog.Builder(this)
                .title("发送答案")
                .titleColor(ResourceUtils.getColor(R.color.grey_600))
                .positiveText("拍照发送")
                .positiveColor(ResourceUtils.getColor(R.color.grey_600))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (PermissionUtils.getInstance().requestPermission(BaseActivity.this, Manifest.permission.CAMERA, 1)) {
                            takePhoto();
                        }
                    }
                })
                .negativeText("从相册发送")
                .negativeColor(ResourceUtils.getColor(R.color.grey_600))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (isFromGallery) {
                            pickImageFromAlbum();
                        } else {
                            openGalleryPicker(requestCode);
                        }
                    }
                }).show();
    }

    /**
     * Reports the outcome to ApiClient.submitAndLog either way, with the uploaded log URL on
     * success or the error text on failure, which is also written to the local video log.
     */
    public void uploadVideoLogToOss(String filePath, final String courseId, final String type, final String mp4Url) {

        OssUploadManager.getInstance().upload(OssUploadManager.getLogDir(), filePath, new OssUploadCallback() {
            @Override
            public void onSuccess(String cdnUrl) {
                LogUtil.logError("upload file complete:" + cdnUrl);
                ApiClient.submitAndLog(mp4Url, courseId, type, "成功:" + cdnUrl);
            }

            @Override
            public void onFailure(String errorStr) {
                LogUtil.logError("upload file err:" + errorStr);
                ToastUtils.showToast("上传失败");
                LogManager.getInstance().writeLogFile("log upload file err:" + errorStr, SpUtils.getString(AppConfig.videoLogPathKey, ""));
                ApiClient.submitAndLog(mp4Url, courseId, type, "失败：" + errorStr);

            }

            @Override
            public void onProgress(int progress) {
            }
        });

    }

    public void uploadVideoToOss(final String filePath, final String courseId, final String type) {

        OssUploadManager.getInstance().upload(OssUploadManager.getVideoDir(), filePath, new OssUploadCallback() {
            @Override
            public void onSuccess(String cdnUrl) {
                LogUtil.logError("upload file complete:" + cdnUrl);

                // Every "mp4" in the path is replaced, e.g. "/x/mp4/a.mp4" becomes "/x/log/a.log",
                // and the log is uploaded only if that file is found.
                String logPath = filePath.replace("mp4", "log");
                LogUtil.logError("log path " + logPath);
                File logFile = new File(logPath);
                if (FileUtils2.containsFile(logFile, "", true)) {
                    // The video's uploaded URL is passed on so the log report can reference it.
                    uploadVideoLogToOss(logPath, courseId, type, cdnUrl);
                }
            }

            @Override
            public void onFailure(String errorStr) {
                LogUtil.logError("upload file err:" + errorStr);
                ToastUtils.showToast("上传失败");
                LogManager.getInstance().writeLogFile("mp4 upload file err:" + errorStr, SpUtils.getString(AppConfig.videoLogPathKey, ""));
            }

            @Override
            public void onProgress(int progress) {

            }
        });

    }

    private void cropImage(Uri source) {
        // Crops to a square into a newly created image file.
        Crop crop = Crop.of(source, Uri.fromFile(FileUtils2.createImageFile()));
        crop.asSquare();
        crop.start(this);
    }

    private void pickImageFromAlbum() {
        // When cropping is off this does nothing, so no picker opens.
        if (cropEnabled) {
            Crop.pickImage(this);
        }
    }

    private void takePhoto() {
        File imageFile = FileUtils2.createImageFile();
        // A file that cannot be created stops the capture with a toast, leaving cameraImageUri at
        // its previous value.
        if (imageFile == null) {
            Toast.makeText(this, "创建文件失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before launching so onActivityResult and onSaveInstanceState can use it while the
        // camera runs.
        cameraImageUri = Uri.fromFile(imageFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // If no app can handle the capture intent, nothing is launched and no result arrives.
        if (intent.resolveActivity(getPackageManager()) != null) {
            if (cropEnabled) {
                startActivityForResult(intent, 1000);
            } else {
                startActivityForResult(intent, SELECT_CAPTURE_UPLOAD);
            }

        }
    }

    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            final Uri resultUri = Crop.getOutput(result);
            String path = UriUtils.getRealPathFromUri(this, resultUri);
            // Cropped images are uploaded with an empty question id, so the event carries "".
            uploadImageToOss(path, "");
        }
    }

    /**
     * Opens a full-screen doodle editor with red paint of unit size 6 and scalable items; its
     * result returns as REQ_CODE_DOODLE.
     */
    protected void startDoodle(String path) {
        DoodleParams params = new DoodleParams();
        params.mIsFullScreen = true;
        params.mImagePath = path;
        params.mPaintUnitSize = 6.0f;
        params.mPaintColor = Color.RED;
        params.mSupportScaleItem = true;
        DoodleActivity.startActivityForResult(this, params, REQ_CODE_DOODLE);
    }

    /**
     * count caps how many images can be selected; results reach galleryListener, not
     * onActivityResult.
     */
    protected void openGalleryPicker(int count) {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        builder.setMutiSelectMaxSize(count);
        GalleryFinal.openGalleryMuti(1001, builder.build(), galleryListener);
    }

    /**
     * Same as the three-argument overload except that the dialog title is supplied by the caller.
     */
    public void uploadQuestionImage(boolean isFromGallery, final String questionId, final int requestCode, String dialogTitle) {
        this.questionId = questionId;
        new MaterialDialog.Builder(this)
                .title(dialogTitle)
                .titleColor(ResourceUtils.getColor(R.color.grey_600))
                .positiveText("拍照发送")
                .positiveColor(ResourceUtils.getColor(R.color.grey_600))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (PermissionUtils.getInstance().requestPermission(BaseActivity.this, Manifest.permission.CAMERA, 1)) {
                            takePhoto();
                        }
                    }
                })
                .negativeText("从相册发送")
                .negativeColor(ResourceUtils.getColor(R.color.grey_600))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (isFromGallery) {
                            pickImageFromAlbum();
                        } else {
                            openGalleryPicker(requestCode);
                        }
                    }
                }).show();
    }

    // True and remembers the time when more than the interval has passed since the last accepted action.
    protected boolean isIntervalElapsed(long action, long interval) {
        // With lastActionTime 1000 and interval 500, action 1400 gives 400 and is rejected without
        // updating, while 1501 passes and becomes the new baseline.
        if (action - lastActionTime > interval) {
            lastActionTime = action;
            return true;
        }
        return false;
    }
}
