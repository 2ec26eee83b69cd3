/*
 * Operations presenters call on their screen: loading, toasts, closing, status bar.
 */
package com.jalleza.shebaocr.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void close();

    void showToast(String msg);

    void initStatusBar();
}
