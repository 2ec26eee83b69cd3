/*
 * Login screen. The login button is on only while both the phone and password fields hold text,
 * and the eye icon flips the password between masked and plain. A click on login checks phone and
 * password locally before LoginPresenter.login is called. Other clicks open RegisterActivity or
 * ForgetPwdActivity. An onRxEvent call with type 25 closes the screen.
 */
package com.jalleza.shebaocr.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.user.LoginContract;
import com.jalleza.shebaocr.presenter.user.LoginPresenter;
import com.jalleza.shebaocr.util.SimpleTextWatcher;
import com.jalleza.shebaocr.util.ValidateUtils;
import com.jalleza.shebaocr.util.status.StatusBarUtils;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.img_see)
    ImageView imgSee;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_tel)
    EditText etTel;

    /**
     * Starts false, so initStatusBar first shows the password masked, with the closed-eye icon.
     */
    private boolean passwordVisible = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void initStatusBar(){
        StatusBarUtils.setStatusBarDarkMode(this, true);
        // One watcher serves both fields because the button state depends on both of them.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        };
        etTel.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
        // Applying the initial state here makes the icon and the masking agree before the first
        // tap.
        togglePasswordVisibility(passwordVisible);
    }

    private void updateLoginButton() {
        if (!TextUtils.isEmpty(etTel.getText()) && !TextUtils.isEmpty(etPwd.getText())) {
            if (!tvLogin.isEnabled()) {
                tvLogin.setEnabled(true);
            }
        } else {
            if (tvLogin.isEnabled()) {
                tvLogin.setEnabled(false);
            }
        }
    }

    /**
     * The selection end is read before the transformation changes and set back afterwards, so
     * toggling keeps the cursor where it was, e.g. after the 6th character.
     */
    private void togglePasswordVisibility(boolean isVisible) {
        int offset = etPwd.getSelectionEnd();
        if (isVisible) {
            imgSee.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_open));
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            imgSee.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eye_close));
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        etPwd.setSelection(offset);
    }

    @OnClick({R.id.tv_reg,R.id.tv_forget,R.id.img_see,R.id.tv_login})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reg:
                RegisterActivity.start(LoginActivity.this);
                break;
            case R.id.tv_forget:
                ForgetPwdActivity.start(LoginActivity.this);
                break;
            case R.id.img_see:
                // The flag flips before togglePasswordVisibility is called, so the icon and
                // masking follow the new value.
                passwordVisible = !passwordVisible;
                togglePasswordVisibility(passwordVisible);
                break;
            case R.id.tv_login:
                // Phone is checked first, then password; each failure returns early, so login is
                // called only when both pass.
                String tel = etTel.getText().toString();
                if (!ValidateUtils.checkPhone(tel)) {
                    return;
                }
                String pass = etPwd.getText().toString();
                if (!ValidateUtils.checkPassword(pass)) {
                    return;
                }
                presenter.login(tel, pass);
                break;
        }
    }

    @Override
    public void onRxEvent(int type, Object event) {
        super.onRxEvent(type, event);
        if (type == 25) {
            close();
        }
    }
}
