package com.jalleza.shebaocr.ui;

import android.content.Context;
import android.content.Intent;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.home.EventContract;
import com.jalleza.shebaocr.presenter.home.EventPresenter;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page at the given url in the X5 web view, with the page's title in the title bar; the
 * login event reloads it.
 */
public class WebViewActivity extends BaseActivity<EventPresenter> implements EventContract.EventView {
    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onRxEvent(int action, Object data) {
        presenter.handleEvent(action, data);
    }

    @Override
    public void refresh() {
        webView.reload();
    }

    @Override
    public void setAccount(String account, String pwd) {
        // No event carries an account to this screen, and the pages take none.
    }
}
