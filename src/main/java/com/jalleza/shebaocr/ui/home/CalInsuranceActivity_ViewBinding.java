/*
 * Looks up CalInsuranceActivity's views by id, assigns them to its fields, and sends clicks on the
 * city, category and calculate views to its onClick; unbind undoes all of this. Each required
 * lookup throws if the id is missing from the view tree or the view has the wrong type.
 */
package com.jalleza.shebaocr.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleza.shebaocr.R;

public class CalInsuranceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings were already released.
     */
    private CalInsuranceActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View viewTvCity;

    private View viewTvCitySubName;

    private View viewTvCal;

    @UiThread
    public CalInsuranceActivity_ViewBinding(CalInsuranceActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalInsuranceActivity_ViewBinding(final CalInsuranceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_sub_name, "field 'tvCitySubName' and method 'onClick'");
        target.tvCitySubName = Utils.castView(view, R.id.tv_city_sub_name, "field 'tvCitySubName'", TextView.class);
        viewTvCitySubName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvInsuranceRange = Utils.findRequiredViewAsType(source, R.id.tv_insurance_range, "field 'tvInsuranceRange'", TextView.class);
        target.tvFundRange = Utils.findRequiredViewAsType(source, R.id.tv_fund_range, "field 'tvFundRange'", TextView.class);
        target.etInsuranceBase = Utils.findRequiredViewAsType(source, R.id.et_insurance_base, "field 'etInsuranceBase'", EditText.class);
        target.etFundBase = Utils.findRequiredViewAsType(source, R.id.et_fund_base, "field 'etFundBase'", EditText.class);
        target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
        // The calculate view only gets a listener and is not stored in an activity field.
        view = Utils.findRequiredView(source, R.id.tv_cal, "method 'onClick'");
        viewTvCal = view;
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
        CalInsuranceActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCity = null;
        target.tvCitySubName = null;
        target.tvInsuranceRange = null;
        target.tvFundRange = null;
        target.etInsuranceBase = null;
        target.etFundBase = null;
        target.rcvContent = null;

        // Removing the listeners drops their references to the activity.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewTvCitySubName.setOnClickListener(null);
        viewTvCitySubName = null;
        viewTvCal.setOnClickListener(null);
        viewTvCal = null;
    }
}
