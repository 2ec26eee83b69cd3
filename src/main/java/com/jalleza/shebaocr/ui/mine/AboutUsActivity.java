/*
 * About-us screen. initWidgets injects the presenter and initData asks it to load the about data.
 * showAbout, the AboutView callback, then fills the logo, the company-name image and the slogan.
 */
package com.jalleza.shebaocr.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.component.ImageLoader;
import com.jalleza.shebaocr.contract.profile.AboutContract;
import com.jalleza.shebaocr.model.bean.AboutBean;
import com.jalleza.shebaocr.presenter.profile.AboutPresenter;

/**
 * Shows the logo, the company name image and the slogan from user/about.
 */
public class AboutUsActivity extends BaseActivity<AboutPresenter> implements AboutContract.AboutView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initWidgets() {
        // The injection supplies presenter, which initData relies on.
        createActivityComponent().inject(this);
        setTitle("关于我们");
    }

    @Override
    protected void initData() {
        presenter.loadAbout();
    }

    @Override
    public void showAbout(AboutBean about) {
        // Both images load with this activity as context. The views are looked up on each call
        // rather than kept in fields.
        ImageLoader.loadImageWithContext(this, about.getLogImg(), findViewById(R.id.iv_logo));
        ImageLoader.loadImageWithContext(this, about.getComNameImg(), findViewById(R.id.iv_com_name));
        ((TextView) findViewById(R.id.tv_slogan)).setText(about.getSlogan());
    }
}
