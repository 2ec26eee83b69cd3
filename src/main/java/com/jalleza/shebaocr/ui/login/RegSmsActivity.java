/*
 * SMS code step for registration and forgotten-password reset. It is started with a phone number
 * and an optional is_forget flag. initData reads both and requests an SMS straight away, with a
 * business type chosen by the flag. The code view enables next only when four characters are
 * present and stores them in code. Next either checks the code (reset) or registers (new account).
 * The presenter answers through onCodeVerified, which opens RegPwdActivity and closes this screen,
 * and it drives the resend button through updateSendView.
 */
package com.jalleza.shebaocr.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.contract.user.SmsContract;
import com.jalleza.shebaocr.presenter.user.SmsPresenter;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.ui.WebViewActivity;
import com.jalleza.shebaocr.ui.view.VerificationCodeView;
import com.jalleza.shebaocr.util.LogUtil;
import com.jalleza.shebaocr.util.DensityUtil;
import com.jalleza.shebaocr.util.status.StatusBarUtils;

public class RegSmsActivity extends BaseActivity<SmsPresenter> implements SmsContract.View {

    @BindView(R.id.edit_code)
    VerificationCodeView verCodeView;
    @BindView(R.id.sms_send_view)
    TextView smsSendView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.v_fill)
    View vFill;
    /**
     * code is written only by the completion listener, so it stays null until four characters have
     * been entered.
     */
    private String tel, code;
    private boolean isForget;

    /**
     * Without is_forget the flag reads false, so this launch means registration.
     */
    public static void start(Context context, String tel) {
        Intent intent = new Intent(context, RegSmsActivity.class);
        intent.putExtra("tel", tel);
        context.startActivity(intent);
    }

    public static void start(Context context, String tel, boolean isForget) {
        Intent intent = new Intent(context, RegSmsActivity.class);
        intent.putExtra("tel", tel);
        intent.putExtra("is_forget", isForget);
        context.startActivity(intent);
    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        tel = getIntent().getStringExtra("tel");
        isForget = getIntent().getBooleanExtra("is_forget", false);
        if (!isForget) {
            tvNext.setText("下一步");
        } else {
            tvNext.setText("下一步");
        }

        // The first SMS goes out as soon as the screen opens; the resend button reuses the same
        // tel and business type.
        presenter.sendSms(tel, getBizType());
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarDarkMode(this, true);
        // vFill is shown only when SDK_INT is above 21, that is from API 22 on, and it is sized to
        // the status bar height.
        vFill.setVisibility(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? View.VISIBLE : View.GONE);
        vFill.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);

        verCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                LogUtil.log("in_http content:" + content);
                // For example "12" disables next, while "1234" enables it and saves the code; any
                // length other than four keeps next disabled.
                if (!TextUtils.isEmpty(content) &&
                        content.length() == 4) {
                    tvNext.setEnabled(true);
                    code = content;
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });
        // The keyboard is requested for the code view's first child, cast to EditText, 200 ms
        // after setup.
        final EditText codeInput = (EditText) verCodeView.getChildAt(0);
        codeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                manager.showSoftInput(codeInput, 0);
            }
        }, 200);
    }

    @OnClick({R.id.sms_send_view, R.id.tv_next, R.id.iv_back, R.id.tv_no_sms})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.sms_send_view:
                // The resend tap repeats the same request as initData; updateSendView is the
                // presenter's route for changing this button's text and enabled state.
                presenter.sendSms(tel, getBizType());
                break;
            case R.id.tv_next:
                // Reset only verifies the code here; registration sends tel and code to register
                // in one call.
                if (isForget) {
                    presenter.checkSmsCode(tel, code);
                } else {
                    presenter.register(tel, code);
                }
                break;
            case R.id.tv_no_sms:
                presenter.loadNoSmsLink();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSendView(boolean enable, String text) {
        smsSendView.setEnabled(enable);
        smsSendView.setText(text);
    }

    // Business type sent along with the SMS request
    private String getBizType() {
        // Called by both initData and the resend click, so every request from this screen carries
        // the same type.
        return isForget ? "FORGEET_LOGIN_PASSWD" : "USER_REGISTER_CODE";
    }

    @Override
    public void onCodeVerified() {
        if (isForget) {
            // tel and code are forwarded so the password step can call changePassword with the
            // code that was just checked.
            RegPwdActivity.start(this, true, tel, code);
        } else {
            RegPwdActivity.start(this);
        }
        // Closed in both branches, so Back from the password step skips the code screen.
        close();
    }

    @Override
    public void openWebPage(String url) {
        WebViewActivity.start(this, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_sms;
    }
}
