/*
 * Fills ServiceFragment's list, empty-view and refresh-layout fields from its layout and sends
 * taps on the hotline and feedback texts to its onClick. Those two views are kept here only so
 * unbind can remove their listeners. unbind also nulls the fragment's three fields and throws if
 * run a second time.
 */
package com.jalleza.shebaocr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View viewHotline;

  private View viewFeedback;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // The list and the refresh layout are looked up with a type check, while the empty view is
    // kept as a plain View.
    target.rcvQuestion = Utils.findRequiredViewAsType(source, R.id.rcv_question, "field 'rcvQuestion'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hotline, "method 'onClick'");
    viewHotline = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap sends one config request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    viewFeedback = view;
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
    // A local copy lets the fields be cleared after this.target is set to null, which marks the
    // bindings as cleared.
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvQuestion = null;
    target.layoutNoData = null;
    target.mSmartRefreshLayout = null;

    viewHotline.setOnClickListener(null);
    viewHotline = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
