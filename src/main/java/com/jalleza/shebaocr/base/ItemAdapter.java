/*
 * RecyclerView adapter base that holds a list of items; subclasses only create item views and bind
 * one item to a BaseViewHolder. Every holder it creates forwards row clicks to this adapter's
 * onItemClick. That method looks up the item and passes the position and item to the registered
 * ItemClickListener. The list starts null and is created by the first setter, adder or getItems
 * call. Set replaces the list, add appends and insert splices, and each of these calls
 * notifyDataSetChanged.
 */
package com.jalleza.shebaocr.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter implements AdapterView.OnItemClickListener {

    private List<T> items;

    private ItemClickListener<T> itemClickListener;

    public abstract void bindItemView(BaseViewHolder holder, T item, int position);

    public abstract View createItemView(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns the BaseViewHolder built by
        // createHolder.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setItems(T... items) {
        // Always builds a new list, so the caller's array or collection is copied and a null
        // argument gives an empty list.
        this.items = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                this.items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(Collection<T> items) {
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(T... items) {
        if (items == null) {
            return;
        }

        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        for (T item : items) {
            this.items.add(item);
        }
        notifyDataSetChanged();
    }

    public void addItems(Collection<T> items) {
        if (items == null) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void insertItems(int index, T... items) {
        if (items == null) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // index advances with each item to keep their order: inserting a and b at 1 into [x, y]
        // gives [x, a, b, y].
        for (T item : items) {
            this.items.add(index, item);
            index++;
        }
        notifyDataSetChanged();
    }

    public void insertItems(int index, Collection<T> items) {
        if (items == null) {
            return;
        }

        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.addAll(index, items);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Returns the live list, so edits made outside change the adapter without any notify call.
        if (this.items == null) this.items = new ArrayList<>();
        return items;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public T getItem(int index) {
        // Null before any list exists; once a list exists, an out-of-range index throws.
        return this.items != null ? this.items.get(index) : null;
    }

    public void removeItem(int position) {
        // Unlike the list builders, this method and swapItems assume the list exists and send
        // item-level notifications.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public boolean swapItems(int fromPosition, int toPosition) {
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent, viewType);
        return new BaseViewHolder(view)
                .setOnItemClickListener(this);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        bindItemView(holder, getItem(position), position);
    }

    public void setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position, getItem(position));
        }
    }

}
