/*
 * Password entry step shared by new-account registration and password reset. The plain start opens
 * it for registration; the four-argument start adds is_forget with the phone number and SMS code.
 * initStatusBar reads those extras, so isForget, tel and smsCode are set only after it runs. Next
 * validates the password and asks the presenter either to set it or to change it using tel and
 * smsCode. The presenter replies through onNextSuccess, which moves on to nickname setup or posts
 * RxBus event 26, and then closes this screen.
 */
package com.jalleza.shebaocr.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.contract.user.PasswordContract;
import com.jalleza.shebaocr.presenter.user.PasswordPresenter;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.component.RxBus;
import com.jalleza.shebaocr.util.ValidateUtils;
import com.jalleza.shebaocr.util.SimpleTextWatcher;
import com.jalleza.shebaocr.util.status.StatusBarUtils;

public class RegPwdActivity extends BaseActivity<PasswordPresenter> implements PasswordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.img_see)
    ImageView imgSee;
    /**
     * Starts false, so the field is masked and shows the closed-eye icon until the first tap on
     * img_see.
     */
    private boolean passwordVisible;
    private String tel, smsCode;
    private boolean isForget;

    /**
     * No extras are sent, so getBooleanExtra falls back to false and this launch takes the
     * registration path.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RegPwdActivity.class));
    }

    public static void start(Context context, boolean isForget, String tel, String smsCode) {
        Intent intent = new Intent(context, RegPwdActivity.class);
        intent.putExtra("is_forget", isForget);
        intent.putExtra("tel", tel);
        intent.putExtra("sms_code", smsCode);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarDarkMode(this, true);
        // Runs after every edit so tvNext is enabled exactly while the field holds at least one
        // character.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        };
        etPwd.addTextChangedListener(textWatcher);
        // The soft keyboard is requested 200 ms later from a posted runnable rather than directly
        // during setup.
        etPwd.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                manager.showSoftInput(etPwd, 0);
            }
        }, 200);

        // Applies the initial masked state and icon before any tap.
        setPasswordVisible(passwordVisible);

        Intent intent = getIntent();
        isForget = intent.getBooleanExtra("is_forget", false);
        if (isForget) {
            tel = intent.getStringExtra("tel");
            smsCode = intent.getStringExtra("sms_code");
            // In reset mode only the title and button text change; the layout and validation stay
            // the same.
            tvTitle.setText("重置密码");
            tvNext.setText("完成");
        }
    }

    @OnClick({R.id.img_see, R.id.tv_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_see:
                passwordVisible = !passwordVisible;
                setPasswordVisible(passwordVisible);
                break;
            case R.id.tv_next:
                String pwd = etPwd.getText().toString();
                // If checkPassword rejects the text, nothing reaches the presenter and the screen
                // stays as it is.
                if (!ValidateUtils.checkPassword(pwd)) {
                    return;
                }
                if (isForget) {
                    // tel and smsCode are the values RegSmsActivity passed in after its code
                    // check, so the reset request carries the verified code.
                    presenter.changePassword(pwd, tel, smsCode);
                } else {
                    presenter.setPassword(pwd);
                }
                break;
            default:
                break;
        }
    }

    private void updateNextButton() {
        if (TextUtils.isEmpty(etPwd.getText())) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);
        }
    }

    private void setPasswordVisible(boolean isShow) {
        // The caret position is saved before the transformation method is swapped and restored
        // afterwards, so toggling visibility does not move the cursor.
        int index = etPwd.getSelectionEnd();
        if (isShow) {
            imgSee.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_open));
            // HideReturnsTransformationMethod shows the text as typed;
            // PasswordTransformationMethod masks each character.
            etPwd.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
        } else {
            imgSee.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_close));
            etPwd.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        }
        etPwd.setSelection(index);
    }

    @Override
    public void onNextSuccess() {
        // New accounts go on to nickname setup; a reset has no further step and only broadcasts
        // event 26 to other subscribers.
        if (!isForget) {
            RegNickNameActivity.start(this);
        } else {
            RxBus.getDefault().post(26);
        }
        // Closes in both branches so Back does not return to the password step.
        close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_pwd;
    }
}
