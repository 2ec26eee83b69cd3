/*
 * Base fragment that keeps the host activity and context, inflates the layout given by
 * getLayoutId, binds views once the view exists and unbinds them when it is destroyed. Data
 * loading waits for the fragmentation library's lazy-init callback, which sets viewInitialized and
 * then calls initData.
 */
package com.jalleza.shebaocr.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {
    private Unbinder unbinder;
    protected Activity activity;
    protected Context context;
    protected View rootView;

    protected boolean viewInitialized = false;

    @Override
    public void onAttach(Context context) {
        // Casts the context, so the fragment must be attached to an Activity or a
        // ClassCastException is thrown.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the root element are not
        // applied against the container.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        viewInitialized = true;

        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
