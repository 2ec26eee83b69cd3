/*
 * Connects CalLoanActivity's views by id. The constructor looks up each required view under the
 * given root (the window's decor view by default) and stores it in the activity's fields. It gives
 * the term, rate and calculate views click listeners that forward to onClick. Those three views
 * are also kept here so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.jalleza.shebaocr.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;

public class CalLoanActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a second unbind finds it null and throws.
   */
  private CalLoanActivity target;

  private View tvLimitView;

  private View tvRatioTitleView;

  private View tvCalView;

  @UiThread
  public CalLoanActivity_ViewBinding(CalLoanActivity target) {
    // Searches the whole window, so the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalLoanActivity_ViewBinding(final CalLoanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_limit, "field 'tvLimit' and method 'onClick'");
    target.tvLimit = Utils.castView(view, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    tvLimitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread resets it
    // after the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ratio_title, "field 'tvRatioTitle' and method 'onClick'");
    target.tvRatioTitle = Utils.castView(view, R.id.tv_ratio_title, "field 'tvRatioTitle'", TextView.class);
    tvRatioTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etBusRatio = Utils.findRequiredViewAsType(source, R.id.et_bus_ratio, "field 'etBusRatio'", EditText.class);
    target.etGjjRatio = Utils.findRequiredViewAsType(source, R.id.et_gjj_ratio, "field 'etGjjRatio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cal, "field 'tvCal' and method 'onClick'");
    target.tvCal = Utils.castView(view, R.id.tv_cal, "field 'tvCal'", TextView.class);
    tvCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rGroupType = Utils.findRequiredViewAsType(source, R.id.r_group_type, "field 'rGroupType'", RadioGroup.class);
    target.etBusMoney = Utils.findRequiredViewAsType(source, R.id.et_bus_money, "field 'etBusMoney'", EditText.class);
    target.etFundMoney = Utils.findRequiredViewAsType(source, R.id.et_fund_money, "field 'etFundMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalLoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimit = null;
    target.tvRatioTitle = null;
    target.etBusRatio = null;
    target.etGjjRatio = null;
    target.tvCal = null;
    target.rGroupType = null;
    target.etBusMoney = null;
    target.etFundMoney = null;

    // Detaching each listener removes its reference to the activity.
    tvLimitView.setOnClickListener(null);
    tvLimitView = null;
    tvRatioTitleView.setOnClickListener(null);
    tvRatioTitleView = null;
    tvCalView.setOnClickListener(null);
    tvCalView = null;
  }
}
