/*
 * Connects MainActivity's four bottom tab buttons to its onCLick and removes that connection on
 * unbind. Each button gets a debouncing listener that passes the clicked view, so onCLick tells
 * the tabs apart by the view's id. The button views are kept in fields so unbind can remove their
 * listeners. Bindings can be cleared only once, and a second unbind throws.
 */
package com.jalleza.shebaocr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewMine;

  private View viewHome;

  private View viewInfo;

  private View viewService;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up the buttons in the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the button, and the description passed in
    // names the handler in the error.
    view = Utils.findRequiredView(source, R.id.r_btn_home, "method 'onCLick'");
    viewHome = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_btn_service, "method 'onCLick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_btn_info, "method 'onCLick'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_btn_mine, "method 'onCLick'");
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a later unbind throw.
    target = null;

    viewHome.setOnClickListener(null);
    viewHome = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
  }
}
