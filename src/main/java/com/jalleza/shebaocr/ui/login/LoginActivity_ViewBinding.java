/*
 * Connects LoginActivity's phone, password, login and eye-icon fields to their views. Clicks on
 * login, eye, forget and register all go to one onClick, which switches on the view id. Views are
 * found under the given root, and a missing id or wrong type throws during construction. The four
 * clickable views are kept so unbind can remove their listeners. unbind also nulls the activity's
 * view fields and can run only once.
 */
package com.jalleza.shebaocr.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewLogin;
    private View viewSee;
    private View viewForget;
    private View viewReg;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without a root, the lookup uses the activity window's decor view, so the content view
        // must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewLogin = view;
        // The debouncing listener drops a click that follows another too closely, which keeps a
        // double tap from sending login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_see, "field 'imgSee' and method 'onClick'");
        target.imgSee = Utils.castView(view, R.id.img_see, "field 'imgSee'", ImageView.class);
        viewSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // forget and register are click targets only, so they get no field on the activity and are
        // held here just to detach their listeners later.
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
        viewForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg, "method 'onClick'");
        viewReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above and
        // throws.
        this.target = null;

        target.etTel = null;
        target.etPwd = null;
        target.tvLogin = null;
        target.imgSee = null;

        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewSee.setOnClickListener(null);
        viewSee = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
        viewReg.setOnClickListener(null);
        viewReg = null;
    }
}
