/*
 * Connects InfoNewFragment's list, empty view and refresh layout fields to views in its layout,
 * and later clears them. Each id is looked up as a required view, and the RecyclerView and
 * SmartRefreshLayout are cast to their classes. unbind() nulls the target reference first and then
 * the fragment's three fields, and it may be called only once.
 */
package com.jalleza.shebaocr.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoNewFragment_ViewBinding implements Unbinder {
  private InfoNewFragment target;

  @UiThread
  public InfoNewFragment_ViewBinding(InfoNewFragment target, View source) {
    this.target = target;

    // The quoted field name labels the error if rcv_content is missing from the layout.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNewFragment target = this.target;
    // If the bindings were already cleared, the second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its views without holding on to them.
    target.rcvContent = null;
    target.layoutNoData = null;
    target.mSmartRefreshLayout = null;
  }
}
