/*
 * Phone-number entry screen that begins registration. The SMS button is enabled once at least 11
 * characters are typed. Tapping it validates the number and asks the presenter to check it, and
 * the presenter calls onPhoneChecked to open RegSmsActivity with the number. The agreement link is
 * fetched through the presenter and opened in WebViewActivity. The screen closes itself when RxBus
 * event 25 arrives.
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
import com.jalleza.shebaocr.contract.user.RegisterContract;
import com.jalleza.shebaocr.presenter.user.ForgetPasswordPresenter;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.ui.WebViewActivity;
import com.jalleza.shebaocr.util.ValidateUtils;
import com.jalleza.shebaocr.util.DensityUtil;
import com.jalleza.shebaocr.util.SimpleTextWatcher;
import com.jalleza.shebaocr.util.status.StatusBarUtils;

public class RegisterActivity extends BaseActivity<ForgetPasswordPresenter> implements RegisterContract.View {

    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.v_fill)
    View vFill;
    /** The number last sent for checking, which onPhoneChecked passes on. */
    private String checkedTel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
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
        // vFill is visible only when SDK_INT is above 21 and takes the status bar's height.
        vFill.setVisibility(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? View.VISIBLE : View.GONE);
        vFill.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);

        // Re-evaluates the SMS button after every edit of the phone field.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSmsButton();
            }
        };
        etTel.addTextChangedListener(textWatcher);
        // The keyboard request is posted with a 200 ms delay instead of being made during setup.
        etTel.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                manager.showSoftInput(etTel, 0);
            }
        }, 200);
    }

    private void updateSmsButton() {
        // For example, seven characters ("1380013") disables the button and eleven enable it; the
        // early returns skip setEnabled when the state already matches.
        if (TextUtils.isEmpty(etTel.getText())
                || etTel.length() < 11) {
            if (!tvSms.isEnabled())
                return;
            tvSms.setEnabled(false);
        } else {
            if (tvSms.isEnabled())
                return;
            tvSms.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_sms, R.id.iv_back, R.id.tv_agreement})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_sms:
                String num = etTel.getText().toString();
                // The length check only gates the button; checkPhone still decides whether
                // anything is sent.
                if (!ValidateUtils.checkPhone(num)) {
                    return;
                }
                // The next screen is not opened here; it waits for the presenter to call
                // onPhoneChecked.
                checkedTel = num;
                presenter.checkPhoneRegistered(num);
                break;
            case R.id.tv_agreement:
                presenter.loadRegLink();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPhoneChecked() {
        // The checked number goes on, not the field's text, which may have been edited since.
        RegSmsActivity.start(this, checkedTel);
    }

    @Override
    public void openWebPage(String url) {
        WebViewActivity.start(this, url);
    }

    @Override
    public void onRxEvent(int action, Object data) {
        // The base class handles the event first; this screen only adds closing itself on event
        // 25.
        super.onRxEvent(action, data);
        switch (action) {
            case 25:
                close();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
