/*
 * Plain Dialog with no title bar and a transparent window background, so only the content of
 * dialog_loading shows.
 */
package com.jalleza.shebaocr.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.jalleza.shebaocr.R;

/**
 * Spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
