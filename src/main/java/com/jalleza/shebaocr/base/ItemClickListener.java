/*
 * Callback receiving a clicked row's adapter position and its item.
 */
package com.jalleza.shebaocr.base;

public interface ItemClickListener<T> {

    void onItemClick(int position, T item);

}
