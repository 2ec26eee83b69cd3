/*
 * Password change screen. The phone number comes from saved preferences at start. The send button
 * asks the presenter for an SMS code, and the presenter sets the button's label and enabled state
 * through setSendButton. Submit checks the password locally and then sends the password, phone
 * number and code. On success the presenter calls onPasswordChanged, which closes the screen.
 */
package com.jalleza.shebaocr.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.profile.ChangePasswordContract;
import com.jalleza.shebaocr.presenter.profile.ChangePasswordPresenter;
import com.jalleza.shebaocr.util.PrefsUtil;
import com.jalleza.shebaocr.util.ValidateUtils;

/**
 * Changes the password of the saved phone number with an SMS code; closes once the server takes
 * the new password.
 */
public class EditPwdActivity extends BaseActivity<ChangePasswordPresenter>
        implements ChangePasswordContract.ChangePasswordView, View.OnClickListener {
    private TextView tvSend;
    private EditText etCode, etPwd;
    /**
     * Read once in initWidgets. It is an empty string when no phone number is saved, and both
     * requests still use it in that case.
     */
    private String tel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditPwdActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
        setTitle("修改密码");
        tel = PrefsUtil.getString("file_user_info", "user_info_phone_number", "");
        ((TextView) findViewById(R.id.tv_phone)).setText(tel);
        tvSend = findViewById(R.id.tv_send);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        tvSend.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // user/changePwd checks the code sent under the forgotten-password key.
                presenter.sendSms(tel, "FORGEET_LOGIN_PASSWD");
                break;
            case R.id.tv_submit:
                String pwd = etPwd.getText().toString();
                // A password that ValidateUtils rejects stops here without a request; the code
                // field is not checked locally.
                if (!ValidateUtils.checkPassword(pwd)) {
                    return;
                }
                presenter.changePassword(pwd, tel, etCode.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setSendButton(boolean enabled, String text) {
        // The presenter supplies any text here, so both the label and the enabled state are
        // decided there.
        tvSend.setEnabled(enabled);
        tvSend.setText(text);
    }

    @Override
    public void onPasswordChanged() {
        close();
    }
}
