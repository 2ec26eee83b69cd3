/*
 * Binds UserCaseActivity's list and no-data view; there are no click bindings, and unbind clears
 * both fields and throws if called twice.
 */
package com.jalleza.shebaocr.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;

public class UserCaseActivity_ViewBinding implements Unbinder {
  private UserCaseActivity target;

  @UiThread
  public UserCaseActivity_ViewBinding(UserCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCaseActivity_ViewBinding(UserCaseActivity target, View source) {
    this.target = target;

    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    // Plain findRequiredView, with no type check, since the field is a plain View.
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCaseActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
  }
}
