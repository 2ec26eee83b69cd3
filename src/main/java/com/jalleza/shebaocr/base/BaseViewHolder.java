/*
 * Row holder that caches child views by id through weak references and turns item clicks into
 * AdapterView-style callbacks. The typed getters all go through getView, so each id costs one
 * findViewById until its cached view is collected.
 */
package com.jalleza.shebaocr.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<WeakReference<View>> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        WeakReference<View> viewReference = views.get(viewId);
        // A cleared reference counts as a miss and triggers a fresh lookup.
        View view = viewReference != null ? viewReference.get() : null;

        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id caches a reference to null, so every later call for that id searches
            // again.
            views.put(viewId, new WeakReference<>(view));
        }

        return (T) view;
    }

    public BaseViewHolder setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes a null AdapterView, the current adapter position, and the clicked view's
                // id as the row id.
                itemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
            }

        });
        return this;
    }

    public BaseViewHolder setOnItemLongClickListener(AdapterView.OnItemLongClickListener longClickListener) {
        this.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                longClickListener.onItemLongClick(null, v, getAdapterPosition(), v.getId());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }

        });
        return this;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ViewStub getViewStub(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public Button getButton(int viewId) {
        return getView(viewId);
    }

}
