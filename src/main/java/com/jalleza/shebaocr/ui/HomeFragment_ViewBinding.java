/*
 * Butter Knife binding for HomeFragment. The constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's fields. It also wires the city label and the
 * user-case switcher to the fragment's onClick. unbind clears those fields and listeners and may
 * run only once.
 */
package com.jalleza.shebaocr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.ui.view.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View cityView;

  private View switcherView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView checks the type. The view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    // The debouncing listener drops clicks that follow another too closely, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rcvInsurance = Utils.findRequiredViewAsType(source, R.id.rcv_insurance, "field 'rcvInsurance'", RecyclerView.class);
    target.rcvService = Utils.findRequiredViewAsType(source, R.id.rcv_self_service, "field 'rcvService'", RecyclerView.class);
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    view = Utils.findRequiredView(source, R.id.view_switcher, "field 'viewSwitcher' and method 'onClick'");
    target.viewSwitcher = Utils.castView(view, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    switcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, since the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.banner = null;
    target.rcvInsurance = null;
    target.rcvService = null;
    target.vFill = null;
    target.viewSwitcher = null;
    target.tvTel = null;
    target.tvTime = null;

    // Listeners are removed before the held views are dropped, so the detached views no longer
    // call into the fragment.
    cityView.setOnClickListener(null);
    cityView = null;
    switcherView.setOnClickListener(null);
    switcherView = null;
  }
}
