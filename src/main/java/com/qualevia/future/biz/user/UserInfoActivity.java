/*
 * Shows the session user's profile and lets the user edit nickname, phone, QQ, email, signature,
 * sex, birthday and head image. The profile comes from UserSession and is drawn by showUserInfo.
 * Each edit calls UserInfoPresenter.updateUser with the user id and one field argument filled, the
 * rest null. modifySucc closes the edit dialogs and asks refreshUser for a fresh copy, which
 * getUserInfoSucc then stores, redraws and posts as a MODIFY_USER event. Every handler reads the
 * shared field user for its id and current values, so user must be set before any click arrives.
 */
package com.qualevia.future.biz.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.dialog.DialogListener;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.event.ShareEvent;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.CircleImageView;
import com.qualevia.future.view.WaveView3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.TimePickerView;

/**
 * Serves as the UserInfoView for its presenter, which initViews creates with this activity passed
 * as both constructor arguments.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoView {


    /**
     * These package-visible fields are assigned by UserInfoActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate; the lay_* rows are click targets and the tv_* views show
     * values.
     */
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.wave_view)
    WaveView3 waveView;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_grade_class)
    TextView tvGradeClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.lay_nickName)
    LinearLayout layNickName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.lay_birthday)
    LinearLayout layBirthday;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.lay_sign)
    LinearLayout laySign;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lay_phone)
    LinearLayout layPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.lay_QQ)
    LinearLayout layQQ;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.lay_email)
    LinearLayout layEmail;
    @BindView(R.id.tv_sexs)
    TextView tvSex;
    @BindView(R.id.lay_sex)
    LinearLayout laySex;


    /**
     * Starts as the UserSession user in initViews and is replaced by each getUserInfoSucc; its id
     * keys every update call.
     */
    private UserModel user;
    private UserInfoPresenter presenter;
    /**
     * All four dialogs are created in initViews, so modifySucc can dismiss them even when some
     * were never shown; showEditDialog swaps in a new editDialog on each call.
     */
    private Dialog editDialog;
    private Dialog pwdDialog;
    private Dialog sexDialog;
    private Dialog signDialog;
    /**
     * Holds "1" or "0"; seeded from the current sex when the sex dialog opens, changed by the
     * radio group, and sent as the sex argument.
     */
    private String sexValue;
    /**
     * Stays null until getUserHeadSucc gets a non-empty list, and is handed as is to the head
     * image chooser.
     */
    private ArrayList<String> headImages;

    @Override
    public void getUserHeadSucc(ArrayList<String> headImages) {
        // A null or empty reply keeps the list already loaded instead of clearing it.
        if (headImages != null && headImages.size() > 0) {
            this.headImages = headImages;
        }
    }

    @Override
    public void getUserInfoSucc(UserModel user) {
        this.user = user;
        showUserInfo(user);
        // Posted after the redraw so listeners receive the same object that is now on screen.
        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MODIFY_USER, null, user));
    }

    public void modifyPwdSucc() {
        pwdDialog.dismiss();
    }

    @Override
    public void modifySucc() {
        // The callback does not say which field changed, so every edit dialog is closed.
        editDialog.dismiss();
        signDialog.dismiss();
        sexDialog.dismiss();
        // Refetches instead of patching user locally; the new copy comes back through
        // getUserInfoSucc, and an id of 42 is sent as "42".
        presenter.refreshUser(user.getId() + "");
    }

    @OnClick({R.id.iv_back, R.id.iv_pic, R.id.lay_QQ, R.id.lay_birthday, R.id.lay_email, R.id.lay_nickName, R.id.lay_phone, R.id.lay_sex, R.id.lay_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic:
                // The chooser receives headImages, which is still null if the head list has not
                // loaded.
                UserTouXiangChooseFragment.newInstance(new DialogListener() {
                    @Override
                    public void onConfirm(String path) {
                        // A null or empty path means nothing was picked, so neither the image nor
                        // the server is touched.
                        if (path != null && !path.equals("")) {
                            // The new image shows at once, before any update reply, with the same
                            // placeholder as showUserInfo.
                            ImageLoader.getInstance().displayTransformedImage(ivPic, path, R.drawable.jibenziliao_08);
                            // The path fills the ninth argument; the other field arguments stay
                            // null.
                            presenter.updateUser(user.getId(), null, null, null, null, null, null, null, path);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the chooser leads to showSelectDialog(true).
                        showSelectDialog(true);

                    }
                }, headImages)
                        .show(getSupportFragmentManager());
                break;
            // Type codes for showEditDialog are 1 nickname, 2 phone, 3 QQ and 4 email, matching
            // the getters in its switch.
            case R.id.lay_QQ:
                showEditDialog(3);
                break;
            case R.id.lay_birthday:
                showBirthdayPicker();
                break;
            case R.id.lay_email:
                showEditDialog(4);
                break;
            case R.id.lay_nickName:
                showEditDialog(1);
                break;
            case R.id.lay_phone:
                showEditDialog(2);
                break;
            case R.id.lay_sex:
                showSexDialog();
                break;
            case R.id.lay_sign:
                showSignDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are only usable once this has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses presenter, which initViews must already have created.
        presenter.detachView();
    }

    /**
     * Handles share events from the event bus. Only type "image" with a blank title and a
     * non-blank url counts as a new head image; any other share is ignored.
     */
    public void onEventMainThread(ShareEvent event) {
        if (event.type.equals("image") && StringUtils.isBlank(event.title) && !StringUtils.isBlank(event.url)) {
            ImageLoader.getInstance().displayTransformedImage(ivPic, event.url, R.drawable.jibenziliao_08);
            //个人资料
            presenter.updateUser(user.getId(), null, null, null, null, null, null, null, event.url);
        }
    }

    private void showEditDialog(final int type) {
        // A new dialog is built on every call, so modifySucc dismisses only the one shown last.
        editDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();
        editDialog.show();
        // AlertDialog sets these flags when its own content has no text field; clearing them lets
        // the EditText in the custom layout take focus and raise the keyboard.
        editDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden, and the window resizes when it appears.
        editDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editDialog.getWindow().setWindowAnimations(R.style.AlertDialogStyle);
        // The layout is set after show(), and the findViewById calls below depend on it.
        editDialog.getWindow().setContentView(R.layout.dialog_userinfo);
        final TextView titleView = (TextView) editDialog.findViewById(R.id.tv_title);
        TextView contentView = (TextView) editDialog.findViewById(R.id.tv_title_content);
        final EditText editText = (EditText) editDialog.findViewById(R.id.et_modify);
        // Sets the title, the current value and the hint; a type outside 1 to 4 leaves the layout
        // defaults.
        switch (type) {
            case 1:
                titleView.setText("昵称");
                contentView.setText(user.getNICKNAME());
                editText.setHint("请输入昵称");
                break;
            case 2:
                titleView.setText("手机号码");
                contentView.setText(user.getPHONE());
                editText.setHint("请输入手机号码");
                break;
            case 3:
                titleView.setText("QQ号码");
                contentView.setText(user.getQQ());
                editText.setHint("请输入QQ号码");
                break;
            case 4:
                titleView.setText("电子邮箱");
                contentView.setText(user.getEMAIL());
                editText.setHint("请输入电子邮箱");
                break;
        }

        editDialog.getWindow().findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input stays "" and leads to the toast below; other
                // input is trimmed, so " 12 " becomes "12".
                String content = "";
                if (!StringUtils.isBlank(editText.getText().toString())) {
                    content = editText.getText().toString().trim();
                }

                if (!StringUtils.isBlank(content)) {
                    // Nickname goes in the second argument, phone the fifth, QQ the sixth and
                    // email the seventh. A failed phone or email check only shows a toast, and the
                    // dialog stays open.
                    switch (type) {
                        case 1:
                            presenter.updateUser(user.getId(), content, null, null, null, null, null, null, null);
                            break;
                        case 2:
                            if (!StringUtils.isValidPhone(content)) {
                                ToastUtils.showToast("手机号码输入有误");
                            } else {
                                presenter.updateUser(user.getId(), null, null, null, content, null, null, null, null);
                            }
                            break;
                        case 3:
                            presenter.updateUser(user.getId(), null, null, null, null, content, null, null, null);
                            break;
                        case 4:
                            if (!StringUtils.isValidEmail(content)) {
                                ToastUtils.showToast("电子邮箱输入有误");
                            } else {
                                presenter.updateUser(user.getId(), null, null, null, null, null, content, null, null);
                            }
                            break;
                    }
                } else {
                    ToastUtils.showToast("未添加内容");
                }
            }
        });

        editDialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }


    private void initViews() {
        // Created first because showUserInfo, called below, ends with presenter.hideLoading.
        presenter = new UserInfoPresenter(this, this);
        // The head list arrives later through getUserHeadSucc.
        presenter.loadUserHead();
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        waveView.setOnWaveAnimationListener(new WaveView3.OnWaveAnimationListener() {
            @Override
            public void onWaveAnimation(float top) {
                params.setMargins(0, 0, 0, (int) top + 2);
            }

        });
        // The cached session profile is shown straight away; no refresh is requested here.
        user = UserSession.getInstance().getUser();
        showUserInfo(user);
        editDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();
        pwdDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();
        sexDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();
        signDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();

    }

    private void showSexDialog() {
        // The layout is set again on every opening, so the radio buttons and listeners below are
        // fresh each time.
        sexDialog.show();
        sexDialog.getWindow().setWindowAnimations(R.style.AlertDialogStyle);
        sexDialog.getWindow().setContentView(R.layout.dialog_sex);
        final RadioButton rbBoy = (RadioButton) sexDialog.findViewById(R.id.rb_boy);
        final RadioButton rbGirl = (RadioButton) sexDialog.findViewById(R.id.rb_girl);
        rbBoy.setButtonDrawable(R.drawable.bg_sex);
        rbGirl.setButtonDrawable(R.drawable.bg_sex);
        // Any sex other than 1 checks rb_girl, so 0 and 2 both give sexValue "0".
        if (user.getSEX() == 1) {
            rbBoy.setChecked(true);
            rbGirl.setChecked(false);
            sexValue = "1";
        } else {
            rbGirl.setChecked(true);
            rbBoy.setChecked(false);
            sexValue = "0";
        }

        // setChecked above runs before this listener is attached, so seeding does not trigger it;
        // later taps keep sexValue in step.
        RadioGroup sexGroup = (RadioGroup) sexDialog.findViewById(R.id.rg_group);
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_boy:
                        sexValue = "1";
                        break;
                    case R.id.rb_girl:
                        sexValue = "0";
                        break;
                }
            }
        });


        sexDialog.getWindow().findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends sexValue even if it is unchanged; the dialog stays open until modifySucc
                // dismisses it.
                presenter.updateUser(user.getId(), null, null, null, null, null, null, sexValue, null);
            }
        });

        sexDialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexDialog.dismiss();
            }
        });
    }

    private void showSignDialog() {
        // The current signature is not pre-filled here; focus and keyboard setup match
        // showEditDialog.
        signDialog.show();
        signDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        signDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        signDialog.getWindow().setWindowAnimations(R.style.AlertDialogStyle);
        signDialog.getWindow().setContentView(R.layout.dialog_sign);
        final EditText editText = (EditText) signDialog.findViewById(R.id.et_modify);
        signDialog.getWindow().findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "";
                if (!StringUtils.isBlank(editText.getText().toString())) {
                    content = editText.getText().toString().trim();
                }
                if (!StringUtils.isBlank(content)) {
                    // The signature fills the fourth argument.
                    presenter.updateUser(user.getId(), null, null, content, null, null, null, null, null);
                } else {
                    ToastUtils.showToast("请填写签名");
                }
            }
        });

        signDialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        });
    }

    private void showBirthdayPicker() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // DateUtils formats the date with a null pattern; the label changes before any
                // reply, and the same string fills the third argument.
                String birthday = DateUtils.formatDateMillis(date.getTime(), null);
                tvBirthday.setText(birthday);
                presenter.updateUser(user.getId(), null, birthday, null, null, null, null, null, null);
            }
        })
                .setContentSize(30)
                .setBgColor(R.color.bg_user)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setTitleSize(24).build();
        // The picker opens on today's date, not on the stored birthday.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run before any click handler, because the handlers use both presenter and
        // user.
        initViews();
    }


    /**
     * 显示用户信息
     */
    private void showUserInfo(final UserModel userInfo) {
        //头像
        ImageLoader.getInstance().displayTransformedImage(ivPic, userInfo.getHEAD_IMG(), R.drawable.jibenziliao_08);
        // The name fills both the title bar and the name row.
        tvTitleName.setText(userInfo.getName());
        //年级班级
        tvGradeClass.setText(userInfo.getGradeName() + userInfo.getClassName());
        //姓名
        tvName.setText(userInfo.getName());
        //学号
        tvId.setText(userInfo.getSTU_NUM());
        //学校
        if (!StringUtils.isBlank(userInfo.getSchoolName())) {
            // A blank school name leaves this view's earlier text in place instead of clearing it.
            tvSchool.setText(userInfo.getSchoolName().trim());
        }
        //班级
        tvClass.setText(userInfo.getClassName());
        //昵称
        tvNickName.setText(userInfo.getNICKNAME());
        //生日
        tvBirthday.setText(DateUtils.extractDatePart(userInfo.getBIRTHDAY()));
        // Unlike the birthday on the line above, the signature is shown exactly as stored.
        tvSign.setText(userInfo.getSIGNATURE());
        //手机
        tvPhone.setText(userInfo.getPHONE());
        //qq
        tvQq.setText(userInfo.getQQ());
        //邮箱
        tvEmail.setText(userInfo.getEMAIL());
        // A value of 1 shows one label and any other value shows the other, the same rule as the
        // sex dialog.
        if (userInfo.getSEX() == 1) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        // Ends the loading state after the first draw and after each refresh.
        presenter.hideLoading();
    }

}
