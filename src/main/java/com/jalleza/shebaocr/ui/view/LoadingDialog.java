package com.jalleza.shebaocr.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.jalleza.shebaocr.R;

/**
 * Spinner shown while a request runs; the back key and outside taps leave it up.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
