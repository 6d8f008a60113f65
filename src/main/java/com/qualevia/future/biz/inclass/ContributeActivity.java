/*
 * Shows a grid of contributed photos for one in-class task and lets the student submit another.
 * Launch extras carry a JSON push command and, optionally, a task id and an end flag. handleIntent
 * parses them on creation and on each new intent, which sets the task id, the submit button's
 * state and possibly a first photo. A ShareEvent of type "image" sends that image through the
 * presenter; its success or failure callback then adds a tile or shows a message. When the task
 * has ended, the presenter also fills the grid with stored results, and course or homework events
 * close the screen.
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
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.biz.zoomImage.ZoomImageActivity;
import com.qualevia.future.event.CourseEvent;
import com.qualevia.future.event.HomeworkEvent;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.event.ShareEvent;
import com.qualevia.future.model.ContributeModel;
import com.qualevia.future.model.ContributeSubmitModel;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public class ContributeActivity extends BaseActivity implements ContributeView {

  @BindView(R.id.tv_contribute_submit)
  TextView tv_contribute_submit;

  @BindView(R.id.rv_photo_list)
  RecyclerView rv_photo_list;

  @BindView(R.id.iv_no_message)
  ImageView iv_no_message;

  @BindView(R.id.tv_title)
  TextView tv_title;

  /**
   * Created in initData; requestCustomVote skips the call while it is still null.
   */
  private ContributePresenterImpl presenter;
  private ContributeAdapter photoAdapter;
  /**
   * Starts empty, so the adapter begins with no items while initData shows the placeholder image
   * instead of the grid.
   */
  private ArrayList<ContributeModel> contributeList = new ArrayList<>();
  /**
   * customTaskSendId comes from the extras or the push JSON and is sent with each submission;
   * imagePath keeps the last shared image so the success callback can show it as a tile.
   */
  private String customTaskSendId, imagePath = "";
  private   boolean isEnd ;
  private ScheduledExecutorService scheduler;

  /**
   * Opens the screen with only the push JSON; FLAG_ACTIVITY_NEW_TASK lets a context that is not an
   * Activity start it.
   */
  public static void launch(Context context, String message) {
    Intent intent = new Intent(context, ContributeActivity.class);
    intent.putExtra("message", message);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Also passes the task id and whether the task has ended, which handleIntent uses to load stored
   * results and lock the button.
   */
  public static void launch(Context context, String message, String customTaskSendId, boolean isEnd) {
    Intent intent = new Intent(context, ContributeActivity.class);
    intent.putExtra("message", message);
    intent.putExtra("customTaskSendId", customTaskSendId);
    intent.putExtra("isEnd", isEnd);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_contribute;
  }


  /**
   * The submit view calls uploadQuestionImage with the contribution label, and the back view only
   * closes the screen.
   */
  @OnClick({R.id.iv_back, R.id.tv_contribute_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_contribute_submit:
        uploadQuestionImage(false, "", 1, "投稿");
        break;
    }
  }

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    // setIntent must come first, because handleIntent reads the task id and end flag through
    // getIntent, which then returns this new intent.
    setIntent(intent);
    handleIntent(intent);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    tv_title.setText("投稿");
    tv_contribute_submit.setVisibility(View.VISIBLE);
    photoAdapter = new ContributeAdapter();
    iv_no_message.setVisibility(View.VISIBLE);
    rv_photo_list.setVisibility(View.GONE);
    rv_photo_list.setLayoutManager(new GridLayoutManager(this, 3));
    rv_photo_list.addItemDecoration(new com.mivibex.extendedrecyclerview.decoration.GridSpacingItemDecoration(3, ViewUtils.dp2px(this, 13.0F), false));
    rv_photo_list.setAdapter(photoAdapter);
    photoAdapter.addItems(contributeList);
    presenter = new ContributePresenterImpl(this);
    photoAdapter.setItemClickListener(new com.qualevia.future.view.RecyclerView.ItemClickListener() {

      @Override
      public void onRetry() {

      }

      @Override
      public void onItemClick(Context context, Object item) {
        ContributeModel data = (ContributeModel) item;
        ZoomImageActivity.launch(ContributeActivity.this, data.getImgAnswer(), false);
      }
    });
    // Posts a REFRESH_INCLASS event before the launch intent is handled.
    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.REFRESH_INCLASS, null, null));
    handleIntent(getIntent());
  }

  /**
   * 判断派发的指令
   *
   * @param intent
   */
  private void handleIntent(Intent intent) {
    // message comes from the given intent, while the task id and end flag come from getIntent;
    // these match once onNewIntent has called setIntent.
    final String message = intent.getStringExtra("message");
    customTaskSendId = getIntent().getStringExtra("customTaskSendId");
    isEnd = getIntent().getBooleanExtra("isEnd",false);
    // For an ended task, the stored submissions are requested and the button is locked before any
    // push JSON is read.
    if(isEnd){
      requestCustomVote(customTaskSendId);
      updateSubmitButton("1");
    }

    // Without a push JSON nothing more happens, so the task id from the extras stays in place.
    if (TextUtils.isEmpty(message)) return;
    try {
      PushCommandModel pushCommandModel = new Gson().fromJson(message,
              new TypeToken<PushCommandModel>() {
              }.getType());
      // The task id in the JSON replaces the one taken from the extras.
      customTaskSendId = pushCommandModel.data.customTaskSendId;
      String url = pushCommandModel.data.url;
      String title = pushCommandModel.data.title;

      updateSubmitButton(pushCommandModel.data.anim);
      LogUtil.logError("fdsfafa customTaskSendId = " + customTaskSendId + "  " + url + "   " + title);
      // Only a non-empty url adds a tile, with the JSON title shown as the name and the page value
      // shown as the time text.
      if (url != null && !url.equals("")) {
        addSubmission(url, title, pushCommandModel.data.page);
      }

    } catch (Exception e) {
      // A parse or data failure is only logged, and steps already applied before it, such as the
      // button state, stay in effect.
      LogUtil.logError("Exception " + e);
    }

  }


  private void requestCustomVote(String customTaskSendId) {
    if (presenter != null) {
      presenter.loadCustomVoteResult(customTaskSendId);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    LogUtil.logError("fdasfafa onDestroy");
    // The scheduler is shut down only when one exists.
    if (scheduler != null) {
      scheduler.shutdown();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    LogUtil.logError("fdasfafa onStop");
  }


  @Override
  public void submitContributeFail(String msg) {
    dismissProgressView();
    ToastUtils.showToast(msg);
  }

  @Override
  public void submitContributeSucc(ContributeSubmitModel data) {
    dismissProgressView();
    // Code "1" means accepted, so the shared image is added locally with the student name from the
    // reply and the current time formatted as yyyy-MM-dd HH:mm:ss. Any other code is treated as
    // the task having ended and locks the button.
    if (data.getCode().equals("1")) {
      ToastUtils.showToast("投稿成功");
      addSubmission(imagePath, data.getStudentName(), DateUtils.formatDateTimeMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    } else {
      ToastUtils.showToast("投稿已结束");
      updateSubmitButton("1");
    }
  }

  @Override
  public void getCustomVoteResultSucc(ArrayList<ContributeModel> list) {
    // A null or empty list keeps the placeholder and leaves the grid untouched; otherwise the list
    // replaces the grid's contents.
    if (list != null && list.size() > 0) {
      iv_no_message.setVisibility(View.GONE);
      rv_photo_list.setVisibility(View.VISIBLE);
      photoAdapter.clearItems();
      photoAdapter.addItems(list);
    }
  }

  public void onEventMainThread(ShareEvent event) {

    // Only image shares are handled: the path is stored for the success callback, a loading view
    // is shown, and the presenter submits it with type "2".
    switch (event.type) {
      case "image":
        imagePath = event.url;
        showLoadingView("");
        presenter.submitContribute(imagePath, customTaskSendId, "2");
        break;
    }
  }

  public void onEventMainThread(HomeworkEvent event) {
    finish();
  }

  /**
   * The end of the course locks the button, shows a notice and closes the screen.
   */
  public void onEventMainThread(final CourseEvent event) {
    updateSubmitButton("1");
    ToastUtils.showToast("投稿活动已结束");
    finish();
  }

  private void updateSubmitButton(String anim) {
    // "1" makes the button gray and unclickable, "0" makes it blue and clickable, and any other
    // value leaves it unchanged.
    if (anim.equals("1")) {
      tv_contribute_submit.setClickable(false);
      tv_contribute_submit.setBackground(getResources().getDrawable(R.drawable.all_round_gray_7));
      tv_contribute_submit.setText("投稿结束");
    } else if (anim.equals("0")) {
      tv_contribute_submit.setClickable(true);
      tv_contribute_submit.setBackground(getResources().getDrawable(R.drawable.all_round_blue_7));
      tv_contribute_submit.setText("参与投稿");
    }
  }

  /**
   * @param imagePath   图片路径
   * @param studentName 信息
   */
  private void addSubmission(String imagePath, String studentName, String submitTime) {
    // Shows the grid in place of the placeholder and appends one tile built from the given values,
    // without reloading the list.
    iv_no_message.setVisibility(View.GONE);
    rv_photo_list.setVisibility(View.VISIBLE);
    ContributeModel model = new ContributeModel();
    model.setSubmitTime(submitTime);
    model.setStudentName(studentName);
    model.setImgAnswer(imagePath);
    photoAdapter.addItem(model);
  }
}
