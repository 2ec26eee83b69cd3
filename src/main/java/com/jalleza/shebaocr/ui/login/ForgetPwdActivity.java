/*
 * First step of password recovery. The user types a phone number, and the send-code button turns
 * on once the field holds at least 11 characters. A click checks the number's format locally
 * before RegisterCheckPresenter looks it up. When the presenter calls navigateToRegSms, the number
 * moves on to RegSmsActivity with the flag true. An onRxEvent call with type 26 closes this
 * screen.
 */
package com.jalleza.shebaocr.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.user.RegisterCheckContract;
import com.jalleza.shebaocr.presenter.user.RegisterCheckPresenter;
import com.jalleza.shebaocr.util.DensityUtil;
import com.jalleza.shebaocr.util.SimpleTextWatcher;
import com.jalleza.shebaocr.util.ValidateUtils;
import com.jalleza.shebaocr.util.status.StatusBarUtils;

/**
 * 找回密码1：验证手机号
 */
public class ForgetPwdActivity extends BaseActivity<RegisterCheckPresenter> implements RegisterCheckContract.RegisterCheckView {
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.v_fill)
    View vFill;
    /** The number last sent for checking, which navigateToRegSms passes on. */
    private String checkedTel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initWidgets() {
        // Injection fills presenter, which onClick relies on, so it must run before any click can
        // arrive.
        createActivityComponent().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarDarkMode(this, true);
        // vFill is sized to the status bar height and is visible only above API 21; on 21 and
        // below it is GONE.
        vFill.setVisibility(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP ? View.GONE : View.VISIBLE);
        vFill.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);

        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        };
        etTel.addTextChangedListener(textWatcher);

        // The keyboard request is delayed by 200 ms instead of made at once, giving the window
        // time to attach before showSoftInput is called on the field.
        etTel.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etTel, 0);
            }
        }, 200);
    }

    /**
     * 更新发送验证码按钮状态
     */
    private void updateSubmitState() {
        // Example: 10 characters keep the button off and 11 turn it on. Only length is counted
        // here; the number's format is checked by ValidateUtils at click time. The isEnabled
        // checks avoid setting the same state twice.
        if (!TextUtils.isEmpty(etTel.getText()) && etTel.length() >= 11) {
            if (!tvSms.isEnabled()) {
                tvSms.setEnabled(true);
            }

        } else {
            if (tvSms.isEnabled()) {
                tvSms.setEnabled(false);
            }
        }
    }


    @OnClick({R.id.tv_sms, R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sms:
                String tel = etTel.getText().toString();
                // When checkPhone fails the click simply returns, and no request is sent.
                if (!ValidateUtils.checkPhone(tel)) {
                    return;
                }
                checkedTel = tel;
                presenter.checkPhoneRegistered(tel);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void navigateToRegSms() {
        // The checked number goes on, not the field's text, which may have been edited since.
        RegSmsActivity.start(ForgetPwdActivity.this, checkedTel, true);
    }

    @Override
    public void onRxEvent(int type, Object event) {
        super.onRxEvent(type, event);
        if (type == 26) {
            close();
        }
    }
}
