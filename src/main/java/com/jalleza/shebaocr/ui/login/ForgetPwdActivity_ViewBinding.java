/*
 * Connects ForgetPwdActivity's fields to the views in its layout and routes clicks on tv_sms and
 * iv_back to its onClick. The constructor looks up each id under the given root and throws if a
 * required view is missing or of the wrong type. It keeps the clickable views so that unbind can
 * detach their listeners and null the activity's fields. unbind may run only once.
 */
package com.jalleza.shebaocr.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    private View viewSms;
    private View viewBack;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // With no root given, the activity window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onClick'");
        target.tvSms = Utils.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
        viewSms = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a double
        // tap does not start two checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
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
        ForgetPwdActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTel = null;
        target.tvSms = null;
        target.vFill = null;

        viewSms.setOnClickListener(null);
        viewSms = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
