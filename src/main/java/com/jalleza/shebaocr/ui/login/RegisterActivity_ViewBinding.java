/*
 * Binds RegisterActivity's phone field, SMS button and status-bar filler. Clicks on the SMS
 * button, back icon and agreement text are routed to the activity's onClick. smsView, backView and
 * agreementView are kept so that unbind can remove their listeners. unbind clears the activity's
 * three fields once and throws on any later call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View smsView;

  private View backView;

  private View agreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the lookup root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // Throws if tv_sms is missing; the description names the field and the method that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onClick'");
    target.tvSms = Utils.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    smsView = view;
    // All three listeners forward to the one onClick, which branches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vFill is a plain View field with no listener.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    // iv_back and tv_agreement are click sources only, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated unbind finds target null and throws rather than acting on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.tvSms = null;
    target.vFill = null;

    // Each listener is removed before the view reference is dropped, so the views stop referencing
    // the activity through it.
    smsView.setOnClickListener(null);
    smsView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
