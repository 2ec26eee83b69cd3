/*
 * Base for supplying banner content: a subclass binds each item of the held list to an ImageView
 * or a TextView. Banner reads the list through getData and draws pages through displayImageAt.
 */
package com.jalleza.shebaocr.ui.view.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter<T> {
    private List<T> items;

    List<T> getData() {
        return items;
    }

    protected BannerAdapter(List<T> items) {
        if (this.items != null) {
            if (this.items.size() > 0) {
                this.items.clear();
            }
        }
        this.items = items;
    }

    /**
     * No guard here: position must lie within the list.
     */
    void displayImageAt(ImageView imageView, int position) {
        displayImage(imageView, items.get(position));
    }

    void displayTextAt(TextView textView, int position) {
        if (items == null || items.size() <= 0) return;
        displayText(textView, items.get(position));
    }

    public abstract void displayImage(ImageView imageView, T item);

    protected abstract void displayText(TextView textView, T item);
}
