/*
 * Binds RegSmsActivity's next button, resend text, code view and status-bar filler. Clicks on
 * next, resend, back and the no-SMS text all go to the activity's onClick. The four clickable
 * views are kept here so that unbind can detach their listeners. unbind clears the activity's four
 * fields once and throws on a second call.
 */
package com.jalleza.shebaocr.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.ui.view.VerificationCodeView;

public class RegSmsActivity_ViewBinding implements Unbinder {
  private RegSmsActivity target;

  private View nextView;

  private View sendView;

  private View backView;

  private View noSmsView;

  @UiThread
  public RegSmsActivity_ViewBinding(RegSmsActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegSmsActivity_ViewBinding(final RegSmsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_next is missing; the description names both the field and the onClick method
    // that rely on it.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    // Every listener forwards to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_send_view, "field 'smsSendView' and method 'onClick'");
    target.smsSendView = Utils.castView(view, R.id.sms_send_view, "field 'smsSendView'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // verCodeView and vFill are fields only; the code view's listener is attached by the activity
    // in initStatusBar.
    target.verCodeView = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'verCodeView'", VerificationCodeView.class);
    // vFill is bound as a plain View, so no cast is needed.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    // iv_back and tv_no_sms have no fields on the activity; backView and noSmsView are the only
    // references kept to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_sms, "method 'onClick'");
    noSmsView = view;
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
    RegSmsActivity target = this.target;
    // A null target means unbind already ran, so the call fails instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.smsSendView = null;
    target.verCodeView = null;
    target.vFill = null;

    // Detaching each listener before dropping the view reference stops the views holding the
    // listeners that capture the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    noSmsView.setOnClickListener(null);
    noSmsView = null;
  }
}
