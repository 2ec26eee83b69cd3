/*
 * Contract a presenter follows: attach a BaseView, later detach it.
 */
package com.jalleza.shebaocr.base;

public interface Presenter<T extends BaseView> {
	void attachView(T view);

	void detachView();
}
