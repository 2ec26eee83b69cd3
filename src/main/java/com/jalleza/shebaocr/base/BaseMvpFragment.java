/*
 * Fragment counterpart of BaseActivity. initWidgets runs first; the fragment is then registered on
 * the bus, attached to the presenter and given a loading dialog, and only after that are views
 * bound. visibleToUser is true only while the fragment is resumed and marked visible;
 * setUserVisibleHint routes pager page switches into onResume and onPause. onDestroyView detaches
 * the presenter and unregisters from the bus before the superclass unbinds views.
 */
package com.jalleza.shebaocr.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.component.RxBus;
import com.jalleza.shebaocr.di.activity.FragmentComponent;
import com.jalleza.shebaocr.di.activity.FragmentComponentImpl;
import com.jalleza.shebaocr.di.module.FragmentModule;
import com.jalleza.shebaocr.ui.view.LoadingDialog;
import com.jalleza.shebaocr.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public abstract class BaseMvpFragment<T extends Presenter> extends BaseFragment
		implements BaseView, RxBus.EventListener {
	private Disposable rxSubscription;

	private LoadingDialog loadingDialog;

	@Inject
	protected T presenter;

	/**
	 * Set true only when resumed with the visible hint; cleared on pause, stop or loss of the
	 * hint.
	 */
	protected boolean visibleToUser = false;

	protected FragmentComponent createFragmentComponent() {
		return FragmentComponentImpl.builder()
				.appComponent(App.getInstance().getComponent())
				.fragmentModule(createFragmentModule())
				.build();
	}

	protected FragmentModule createFragmentModule() {
		return new FragmentModule(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		initWidgets();

		rxSubscription = RxBus.getDefault().register(this);

		// There is no null check here, so presenter must already be non-null at this point.
		presenter.attachView(this);

		loadingDialog = new LoadingDialog(getActivity());

		// Runs after the setup above, so ButterKnife-bound fields are still unset while
		// initWidgets runs.
		super.onViewCreated(view, savedInstanceState);

		initStatusBar();
	}

	protected abstract void initWidgets();

	@Override
	public void initStatusBar() {

	}

	@Override
	public void onDestroyView() {
		if (presenter != null) {
			presenter.detachView();
		}

		RxBus.getDefault().unregister(rxSubscription);

		super.onDestroyView();
	}

	@Override
	public void showToast(String message) {
		ToastUtil.show(message);
	}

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

	@Override
	public void close() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Forwards visibility changes to the lifecycle methods so that visibleToUser follows page
		// switches in pagers. The hint is already false when onPause runs, so it is cleared here.
		if (isVisibleToUser && isResumed()) {
			onResume();
		} else if (!isVisibleToUser) {
			visibleToUser = false;
			onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Example: in a pager, an off-screen page resumes with the hint false and stays not
		// visible until setUserVisibleHint(true) calls onResume again.
		if (getUserVisibleHint()) {
			visibleToUser = true;
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		if (getUserVisibleHint()) {
			visibleToUser = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (getUserVisibleHint()) {
			visibleToUser = false;
		}
	}

	@Override
	public void onRxEvent(int action, Object data) {

	}
}
