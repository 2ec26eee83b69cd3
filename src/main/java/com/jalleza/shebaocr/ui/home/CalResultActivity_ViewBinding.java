/*
 * Binds CalResultActivity's nine display views to its fields and routes clicks on the re-calculate
 * view to onClick. That view has no field in the activity and is held only in tvReCalView. unbind
 * clears the fields, removes the listener and throws on a second call.
 */
package com.jalleza.shebaocr.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;

public class CalResultActivity_ViewBinding implements Unbinder {
  private CalResultActivity target;

  private View tvReCalView;

  @UiThread
  public CalResultActivity_ViewBinding(CalResultActivity target) {
    // Searches the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalResultActivity_ViewBinding(final CalResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has a different type.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvSbTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_sb_total_money, "field 'tvSbTotalMoney'", TextView.class);
    target.tvGjjTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_gjj_total_money, "field 'tvGjjTotalMoney'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCitySubName = Utils.findRequiredViewAsType(source, R.id.tv_city_sub_name, "field 'tvCitySubName'", TextView.class);
    target.tvSbBase = Utils.findRequiredViewAsType(source, R.id.tv_sb_base, "field 'tvSbBase'", TextView.class);
    target.tvFundBase = Utils.findRequiredViewAsType(source, R.id.tv_fund_base, "field 'tvFundBase'", TextView.class);
    target.rcvInsurance = Utils.findRequiredViewAsType(source, R.id.rcv_insurance, "field 'rcvInsurance'", RecyclerView.class);
    target.rcvFund = Utils.findRequiredViewAsType(source, R.id.rcv_housing_fund, "field 'rcvFund'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reCal, "method 'onClick'");
    tvReCalView = view;
    // Repeated clicks before the main thread resets the debouncer are dropped, so close() runs
    // once for a double tap.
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
    CalResultActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvSbTotalMoney = null;
    target.tvGjjTotalMoney = null;
    target.tvCity = null;
    target.tvCitySubName = null;
    target.tvSbBase = null;
    target.tvFundBase = null;
    target.rcvInsurance = null;
    target.rcvFund = null;

    // Removing the listener drops its reference to the activity.
    tvReCalView.setOnClickListener(null);
    tvReCalView = null;
  }
}
