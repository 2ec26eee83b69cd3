/*
 * Adapter for the question and news lists. RefreshAdapter keeps the items and the paging; this
 * class binds one title per row and turns a tap into WebViewActivity.start with that item's link.
 */
package com.jalleza.shebaocr.ui.service.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.RefreshAdapter;
import com.jalleza.shebaocr.model.bean.ServiceBean;
import com.jalleza.shebaocr.ui.WebViewActivity;

/**
 * Paged list of questions (service tab) or news (info tab, 最新): one title per row; a tap opens
 * the row's link in WebViewActivity.
 */
public class QuestionAdapter extends RefreshAdapter<ServiceBean.ListBean> {
    private LayoutInflater inflater;
    /**
     * Kept so that a click can start WebViewActivity, since no other context is at hand there.
     */
    private Context context;

    public QuestionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.item_question, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, ServiceBean.ListBean item, int position) {
        holder.getTextView(R.id.tv_title).setText(item.getTitle());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's items through getItem, and a null link is passed on
        // unchanged.
        WebViewActivity.start(context, getItem(position).getLinkUrl());
    }
}
