/*
 * Sends clicks on CalLenderActivity's recalc view to its onClick through a debouncing listener,
 * and detaches that listener again in unbind.
 */
package com.jalleza.shebaocr.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;

public class CalLenderActivity_ViewBinding implements Unbinder {
    private CalLenderActivity target;

    private View viewTvReCal;

    @UiThread
    public CalLenderActivity_ViewBinding(CalLenderActivity target) {
        // Searches for the recalc view under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalLenderActivity_ViewBinding(final CalLenderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_reCal, "method 'onClick'");
        viewTvReCal = view;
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
        // A second unbind throws; clearing target marks the binding released before the listener
        // is removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvReCal.setOnClickListener(null);
        viewTvReCal = null;
    }
}
