/*
 * Binds RegPwdActivity's title, next button, password field and eye icon, and sends clicks on next
 * and the eye icon to the activity's onClick. nextView and seeView are kept so that unbind can
 * remove their listeners. unbind nulls the activity's four fields and throws IllegalStateException
 * on a repeat call.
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

public class RegPwdActivity_ViewBinding implements Unbinder {
  private RegPwdActivity target;

  private View nextView;

  private View seeView;

  @UiThread
  public RegPwdActivity_ViewBinding(RegPwdActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegPwdActivity_ViewBinding(final RegPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if tv_next is absent; the description names the field and method
    // that needed it, for that error message.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etPwd is bound as a field only; its text watcher is added by the activity itself.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_see, "field 'imgSee' and method 'onClick'");
    target.imgSee = Utils.castView(view, R.id.img_see, "field 'imgSee'", ImageView.class);
    seeView = view;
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
    RegPwdActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind fails loudly
    // instead of acting on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNext = null;
    target.etPwd = null;
    target.imgSee = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the activity through them.
    nextView.setOnClickListener(null);
    nextView = null;
    seeView.setOnClickListener(null);
    seeView = null;
  }
}
