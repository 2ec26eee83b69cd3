package com.jalleza.shebaocr.presenter;

import com.jalleza.shebaocr.base.BaseView;

/**
 * A screen stand-in for presenter tests: keeps the last toast and whether it was closed.
 */
class FakeView implements BaseView {
    String toast;
    boolean closed;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public void showToast(String msg) {
        toast = msg;
    }

    @Override
    public void initStatusBar() {
    }
}
