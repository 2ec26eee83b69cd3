/*
 * Keeps the splash screen up until two things are done: the saved-password check and the
 * presenter's data load. Each finishes by setting its flag and calling navigateToMain, which opens
 * MainActivity only when both flags are set, so whichever finishes second triggers the move.
 */
package com.jalleza.shebaocr.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.home.SplashContract;
import com.jalleza.shebaocr.presenter.home.LoginPresenter;
import com.jalleza.shebaocr.util.PrefsUtil;
import com.jalleza.shebaocr.util.status.StatusBarUtils;

public class SplashActivity extends BaseActivity<LoginPresenter> implements SplashContract.SplashView {

	/**
	 * Both flags are volatile, so a flag set on one thread is seen by a check on another.
	 */
	private volatile boolean passwordChecked;
	private volatile boolean dataLoaded;

	@Override
	protected void initWidgets() {
		createActivityComponent().inject(this);
	}

	@Override
	public void initStatusBar() {
		StatusBarUtils.setStatusBarDarkMode(this, false);
	}

	@Override
    protected void initData() {
		checkSavedPassword();
		presenter.start();
	}

	public void checkSavedPassword() {
		// With no saved hash the check finishes at once. Otherwise the hash goes to
		// presenter.login, and the check stays open until onPasswordChecked is called.
		String pwd = PrefsUtil.getString("file_user_info", "hash_pwd");
		if (TextUtils.isEmpty(pwd)) {
			onPasswordChecked();
			return;
		}

		presenter.login(pwd);
	}

	@Override
	public void onPasswordChecked() {
		passwordChecked = true;
		navigateToMain();
	}

	@Override
	public void onConfigLoaded() {
		dataLoaded = true;
		navigateToMain();
	}

	@Override
	public void navigateToMain() {
		// The presenter's ticker calls this every second too; once left, the screen stays left.
		if (!passwordChecked || isFinishing()) {
			return;
		}

		// Example: if data loads at 0.5 s and the password check ends at 1.2 s, the 0.5 s call
		// stops at the first check and the 1.2 s call passes both.
		if (!dataLoaded) {
			return;
		}

		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		finish();
		// Replaces the default transition with a fade for the switch to MainActivity.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

}
