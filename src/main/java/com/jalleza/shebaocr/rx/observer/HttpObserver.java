package com.jalleza.shebaocr.rx.observer;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.util.LogUtil;
import com.jalleza.shebaocr.util.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives the data of one request (see RxSchedulers.ioTransformer) and hides the view's loading
 * when it ends; a failure arrives at onError(code, msg) and is shown as a toast.
 */
public class HttpObserver<T> extends DisposableObserver<T> {
    private final BaseView view;
    private final String opact;

    public HttpObserver(BaseView view, String opact) {
        this.view = view;
        this.opact = opact;
    }

    @Override
    public void onNext(T t) {
        hideLoading();
    }

    /**
     * code is the server's code, or -1 when the request failed before a reply was read.
     */
    public void onError(int code, Object msg) {
        hideLoading();
        LogUtil.log("in_http", opact + " : " + code + " : " + msg);
        if (view != null) {
            view.showToast(String.valueOf(msg));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxSchedulers.ApiException) {
            onError(((RxSchedulers.ApiException) e).getCode(), e.getMessage());
        } else {
            onError(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }
}
