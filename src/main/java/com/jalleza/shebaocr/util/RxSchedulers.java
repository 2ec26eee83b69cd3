package com.jalleza.shebaocr.util;

import com.jalleza.shebaocr.http.ResponseCode;
import com.jalleza.shebaocr.http.response.InsuranceHttpResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers that put work on the io thread, deliver on the main thread and unwrap replies.
 */
public class RxSchedulers {

    /**
     * Subscribes on the io thread and turns each reply into its data; a reply whose code is not
     * ResponseCode.CODE_SUCCESS becomes an ApiException carrying its code and message. RxJava
     * forbids null, so a success without data emits a plain Object.
     */
    public static <T> ObservableTransformer<InsuranceHttpResponse<T>, T> ioTransformer() {
        return new ObservableTransformer<InsuranceHttpResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<InsuranceHttpResponse<T>> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .map(new Function<InsuranceHttpResponse<T>, T>() {
                            @Override
                            @SuppressWarnings("unchecked")
                            public T apply(InsuranceHttpResponse<T> response) {
                                if (response.getCode() != ResponseCode.CODE_SUCCESS) {
                                    throw new ApiException(response.getCode(), response.getMsg());
                                }
                                return response.getData() != null ? response.getData() : (T) new Object();
                            }
                        });
            }
        };
    }

    public static <T> ObservableTransformer<T, T> mainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A reply the server answered with a code other than success.
     */
    public static class ApiException extends RuntimeException {
        private final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
