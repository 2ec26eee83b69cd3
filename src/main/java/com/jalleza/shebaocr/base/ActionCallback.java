/*
 * Callback that receives a value plus a Runnable for the following step.
 */
package com.jalleza.shebaocr.base;

public interface ActionCallback<T> {

	void run(T data, Runnable nextAction);

}
