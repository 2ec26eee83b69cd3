/*
 * Base screen that fits dependency injection, an event-bus subscription, a presenter and a loading
 * dialog into the activity lifecycle. SimpleActivity.onCreate calls onInit once views are bound.
 * onInit registers with RxBus, runs the subclass's initWidgets, attaches the presenter if one was
 * set, styles the status bar, hooks the back button and creates the dialog. onDestroy undoes this:
 * it detaches the presenter and unregisters from the bus before the superclass unbinds views.
 */
package com.jalleza.shebaocr.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.component.RxBus;
import com.jalleza.shebaocr.di.activity.ActivityComponent;
import com.jalleza.shebaocr.di.activity.DaggerActivityComponent;
import com.jalleza.shebaocr.di.module.ActivityModule;
import com.jalleza.shebaocr.ui.view.LoadingDialog;
import com.jalleza.shebaocr.util.ToastUtil;
import com.jalleza.shebaocr.util.status.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public abstract class BaseActivity<T extends Presenter> extends SimpleActivity
		implements BaseView, RxBus.EventListener {
	private Disposable rxSubscription;

	@Inject
	protected T presenter;

	private LoadingDialog loadingDialog;

	/**
	 * True between onResume and onPause, so subclasses can tell whether the screen is in the
	 * foreground.
	 */
	protected boolean resumed = false;

	/**
	 * Combines the app-wide component with the module from createActivityModule, so overriding
	 * that method changes what this component provides.
	 */
	protected ActivityComponent createActivityComponent() {
		return DaggerActivityComponent.builder()
				.appComponent(App.getInstance().getComponent())
				.activityModule(createActivityModule())
				.build();
	}

	protected ActivityModule createActivityModule() {
		return new ActivityModule(this);
	}

	@Override
	protected void onInit() {
		super.onInit();

		rxSubscription = RxBus.getDefault().register(this);

		initWidgets();

		// The presenter is only set if initWidgets injected it, so a screen that never injects
		// still works without one.
		if (this.presenter != null) {
			this.presenter.attachView(this);
		}
		// After the attach: some screens call their presenter from initStatusBar.
		initStatusBar();

		bindBackButton();

		// Created last, so showLoading and hideLoading calls made during the earlier setup steps
		// do nothing instead of failing.
		loadingDialog = new LoadingDialog(this);
	}

	@Override
	public void initStatusBar() {
		StatusBarUtils.setStatusBarDefaultColor(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		resumed = true;

		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		resumed = false;

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		if (this.presenter != null) {
			this.presenter.detachView();
		}

		// Done before super.onDestroy, so no bus event reaches this activity after its views are
		// unbound.
		RxBus.getDefault().unregister(rxSubscription);

		super.onDestroy();
	}

	protected abstract void initWidgets();

	@Override
	public void showLoading() {
		if (loadingDialog != null) {
			this.loadingDialog.show();
		}
	}

	@Override
	public void hideLoading() {
		if (loadingDialog != null) {
			this.loadingDialog.dismiss();
		}
	}

	protected TextView findTextView(int id) {
		return ButterKnife.findById(this, id);
	}

	@Override
	public void close() {
		this.hideLoading();
		finish();
	}

	@Override
	public void showToast(String message) {
		ToastUtil.show(message);
	}

	@Override
	public void onRxEvent(int action, Object data) {

	}

	/**
	 * Attaches a handler only when the layout contains the back view; by default onBackClick
	 * closes the screen.
	 */
	final void bindBackButton() {
		View view = ButterKnife.findById(this, R.id.iv_back);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseActivity.this.onBackClick();
				}
			});
		}
	}

	protected void onBackClick() {
		close();
	}

	@Override
	public void setTitle(int res) {
		setTitle(getString(res));
	}

	@Override
	public void setTitle(CharSequence value) {
		TextView title = ButterKnife.findById(this, R.id.title);
		if (title != null) {
			title.setText(value);
		}
	}
}
