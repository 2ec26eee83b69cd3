/*
 * Fills MineFragment's seven view fields from its layout and sends clicks on seven views to its
 * onClick through debouncing listeners. The header image and the login and logout texts are both
 * fields and click targets, so one lookup serves both roles. The other fields are for display
 * only, and the message, safety, about and update views are click targets only. The clickable
 * views are kept here so unbind can remove their listeners after the fragment's fields are nulled.
 */
package com.jalleza.shebaocr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewLogout;

  private View viewLogin;

  private View viewUpdate;

  private View viewHeader;

  private View viewMessage;

  private View viewAboutUs;

  private View viewSafety;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a view missing from the layout fails the binding in this
    // constructor instead of leaving a null field.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    // castView fails if the found view is not a TextView, and its error names the field.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutUser = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser'");
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for fields that take
    // no clicks.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safety, "method 'onClick'");
    viewSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable after this.target is set to null. That lets its
    // fields still be cleared, while the null makes a second unbind throw.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFill = null;
    target.tvLogin = null;
    target.tvLogout = null;
    target.layoutUser = null;
    target.ivHeader = null;
    target.tvNickname = null;
    target.tvRed = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // the anonymous listener classes.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewSafety.setOnClickListener(null);
    viewSafety = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
