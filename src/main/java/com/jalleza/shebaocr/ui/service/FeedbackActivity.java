/*
 * Feedback form. The submit button reads the title and content from the two fields at click time
 * and passes them to the presenter, which handles the request and the closing. No text is checked
 * on the device.
 */
package com.jalleza.shebaocr.ui.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.contract.AccountContract;
import com.jalleza.shebaocr.presenter.FeedbackPresenter;

/**
 * Sends a feedback title and content; the presenter closes the screen once the server takes it.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements AccountContract.AccountView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
        setTitle("意见反馈");
        // The fields are looked up on each click rather than kept in fields, so the current text
        // is always sent.
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server refuses an empty content with its message.
                presenter.submit(((EditText) findViewById(R.id.et_title)).getText().toString(),
                        ((EditText) findViewById(R.id.et_content)).getText().toString());
            }
        });
    }

    /**
     * Nothing needs to load before the form is shown.
     */
    @Override
    protected void initData() {

    }
}
