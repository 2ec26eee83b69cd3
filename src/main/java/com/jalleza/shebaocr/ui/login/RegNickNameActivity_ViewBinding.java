/*
 * Binds RegNickNameActivity's views by id and sends clicks on the camera icon, the done text and
 * the jump text to the activity's single onClick handler. The constructor fills the activity's
 * fields and keeps its own references to the three clickable views so that unbind can detach their
 * listeners later. unbind clears everything once: it nulls target first, so a second call throws
 * instead of touching views that are already gone.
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

public class RegNickNameActivity_ViewBinding implements Unbinder {
  private RegNickNameActivity target;

  private View cameraView;

  private View doneView;

  private View jumpView;

  @UiThread
  public RegNickNameActivity_ViewBinding(RegNickNameActivity target) {
    // The one-argument form uses the window's decor view as the root, so every id is looked up
    // across the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegNickNameActivity_ViewBinding(final RegNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'imgHeader'", ImageView.class);
    // One lookup serves both the ivCamera field and the click source; the description string only
    // appears in the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    cameraView = view;
    // All three listeners call the same onClick, which has to tell the views apart by id; doClick
    // is the hook through which the debouncing listener forwards an accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_jump gets a listener but no field on the activity, so jumpView is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onClick'");
    jumpView = view;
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
    RegNickNameActivity target = this.target;
    // A null target means unbind already ran; the fields and stored views were cleared then, so
    // continuing would dereference null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.imgHeader = null;
    target.ivCamera = null;
    target.tvDone = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that capture the activity.
    cameraView.setOnClickListener(null);
    cameraView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
