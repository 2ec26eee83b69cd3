/*
 * Base activity that sets the layout from getLayoutId and binds views before running the onInit
 * hook. It then adds itself to the App's activity list and calls initData. onDestroy removes it
 * from that list and unbinds views after the superclass has run.
 */
package com.jalleza.shebaocr.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalleza.shebaocr.app.App;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class SimpleActivity extends SupportActivity {
	private Unbinder unbinder;

	protected Activity activity;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());

		unbinder = ButterKnife.bind(this);

		this.activity = this;

		onInit();

		App.getInstance().addActivity(this);

		initData();
	}

	protected void onInit() {

	}

	protected abstract void initData();

	protected abstract int getLayoutId();

	@Override
	protected void onDestroy() {
		super.onDestroy();

		App.getInstance().removeActivity(this);

		unbinder.unbind();
	}
}
