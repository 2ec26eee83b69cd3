/*
 * Callback with a page index, which ScalePagerAdapter calls when a page is selected.
 */
package com.jalleza.shebaocr.ui.view.banner;

public interface OnPageItemClickListener {
    void onItemClick(int position);
}
