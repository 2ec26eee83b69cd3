/*
 * Adapter base with the same list handling as ItemAdapter, plus paging state for a
 * SmartRefreshLayout list. setRefreshData takes one fetched page and decides whether more pages
 * may load. On page 1 it also switches between the list and an empty view and drops the old rows.
 * It then appends the page and advances pageNo. A refresh must therefore set pageNo back to 1
 * before its result arrives, or the rows are appended instead of replacing the old ones.
 */
package com.jalleza.shebaocr.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class RefreshAdapter<T> extends RecyclerView.Adapter implements AdapterView.OnItemClickListener {

	private List<T> items;

	/**
	 * Next page to show, starting at 1; pageSize is the full-page length used to detect the last
	 * page.
	 */
	private int pageNo = 1;
	private int pageSize = 10;

	public abstract void bindItemView(BaseViewHolder holder, T item, int position);

	public abstract View createItemView(ViewGroup parent, int viewType);

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((BaseViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public void setItems(T... items) {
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
		// Returns null until a setter or adder has run, unlike ItemAdapter.getItems.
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
		return this.items != null ? this.items.get(index) : null;
	}

	public void removeItem(int position) {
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
		return new BaseViewHolder(view).setOnItemClickListener(this);
	}

	public void bindViewHolder(BaseViewHolder holder, int position) {
		bindItemView(holder, getItem(position), position);
	}

	/**
	 * Holders still route clicks here, but this adapter ignores them unless a subclass overrides
	 * this method.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	public void setRefreshData(List<T> pageItems,
							   View llEmpty,
							   RecyclerView recyclerView,
							   SmartRefreshLayout smartRefreshLayout) {
		// An empty page ends paging; on page 1 it also means there is no data, so the empty view
		// is shown. pageNo does not advance.
		if (pageItems == null || pageItems.size() == 0) {
			smartRefreshLayout.setEnableLoadMore(false);

			if (pageNo == 1) {
				recyclerView.setVisibility(View.GONE);
				llEmpty.setVisibility(View.VISIBLE);
			}
		} else {
			// A short page is the last one: with pageSize 10, a page of 7 rows turns load-more
			// off, while 10 rows keep it on.
			if (pageItems.size() < pageSize) {
				smartRefreshLayout.setEnableLoadMore(false);
			} else {
				smartRefreshLayout.setEnableLoadMore(true);
			}

			if (pageNo == 1) {
				recyclerView.setVisibility(View.VISIBLE);
				llEmpty.setVisibility(View.GONE);

				if (getItems() != null && getItems().size() > 0) {
					// Cleared without a notify call; addItems below calls notifyDataSetChanged for
					// both steps.
					getItems().clear();
				}
			}
			addItems(pageItems);
			// Example: after page 1 returns 10 rows, pageNo becomes 2, so the next load-more asks
			// for page 2.
			pageNo++;
		}
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
