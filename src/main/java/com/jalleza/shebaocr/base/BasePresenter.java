/*
 * Holds the attached view and a CompositeDisposable, created on first use, that collects every
 * request and bus subscription. Each subscribe overload runs an HTTP observable through the io and
 * main scheduler transformers, subscribes the given HttpObserver and registers the result. The
 * view's loading dialog is shown unless the caller turns it off. detachView hides loading, drops
 * the view and clears every disposable, so pending requests are disposed.
 */
package com.jalleza.shebaocr.base;

import com.jalleza.shebaocr.component.RxBus;
import com.jalleza.shebaocr.http.response.InsuranceHttpResponse;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.util.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BasePresenter<T extends BaseView> implements Presenter<T> {

    protected T view;
    protected CompositeDisposable compositeDisposable;

    /**
     * clear() disposes the current subscriptions but keeps the container usable, so a view
     * attached later can start new requests.
     */
    protected void clearResources() {
        if (this.view != null) {
            this.view.hideLoading();
        }

        if (this.compositeDisposable != null) {
            this.compositeDisposable.clear();
        }
    }

    /**
     * Always shows loading when a view is attached; use the boolean overload for requests that
     * should not show it.
     */
    protected <U> void subscribe(
            Observable<InsuranceHttpResponse<U>> observable,
            HttpObserver<U> observer
    ) {
        this.addDisposable(
                observable.compose(RxSchedulers.ioTransformer())
                        .compose(RxSchedulers.mainTransformer())
                        .subscribeWith(observer)
        );
    }

    protected <U> void subscribe(
            boolean isLoading,
            Observable<InsuranceHttpResponse<U>> observable,
            HttpObserver<U> observer
    ) {
        this.addDisposable(isLoading,
                observable.compose(RxSchedulers.ioTransformer())
                        .compose(RxSchedulers.mainTransformer())
                        .subscribeWith(observer)
        );
    }

    protected void addDisposable(Disposable disposable) {
        if (this.view != null) {
            this.view.showLoading();
        }

        // Created on first use, since nothing else initializes it.
        if (this.compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        this.compositeDisposable.add(disposable);
    }

    protected void addDisposable(boolean isLoading, Disposable disposable) {
        if (this.view != null && isLoading) {
            this.view.showLoading();
        }

        if (this.compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        this.compositeDisposable.add(disposable);
    }

    protected <U> void subscribeEvent(Class<U> eventType, Consumer<U> onNext) {
        // Registering for a bus event makes no request, so no loading dialog is shown.
        if (this.compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        this.compositeDisposable.add(RxBus.getDefault().register(eventType, onNext));
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (this.view != null) {
            this.view.hideLoading();
        }

        // Set to null before clearResources, so the hideLoading call inside it is skipped; the
        // call above has already hidden the dialog.
        this.view = null;
        this.clearResources();
    }
}
