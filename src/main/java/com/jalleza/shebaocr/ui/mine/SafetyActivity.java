/*
 * Account-safety screen with a single row that opens EditPwdActivity; initData has nothing to
 * load.
 */
package com.jalleza.shebaocr.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.MainContract;
import com.jalleza.shebaocr.presenter.MainPresenter;

/**
 * Account safety: the entry to the password change.
 */
public class SafetyActivity extends BaseActivity<MainPresenter> implements MainContract.CalLenderView {

    /**
     * Static entry point, so callers need not build the Intent themselves.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SafetyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety;
    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
        setTitle("账号安全");
        // The anonymous listener passes SafetyActivity.this, because a plain this would be the
        // listener.
        findViewById(R.id.tv_edit_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPwdActivity.start(SafetyActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
