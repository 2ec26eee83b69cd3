package com.jalleza.shebaocr.util;

import android.widget.Toast;

import com.jalleza.shebaocr.app.App;

/**
 * Short toasts shown with the application context, so they outlive the screen that shows them.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
