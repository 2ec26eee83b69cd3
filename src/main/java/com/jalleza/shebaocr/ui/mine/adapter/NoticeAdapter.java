/*
 * Row binding for the notice list. Paging and data replacement come from RefreshAdapter, so this
 * class only inflates item_notice and fills its three text views.
 */
package com.jalleza.shebaocr.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.RefreshAdapter;
import com.jalleza.shebaocr.model.bean.NoticeBean;

/**
 * 系统消息: title, time and content of each notice.
 */
public class NoticeAdapter extends RefreshAdapter<NoticeBean> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public NoticeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's layout params without adding the
        // row to the list early.
        return this.inflater.inflate(R.layout.item_notice, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, NoticeBean noticeBean, int position) {
        holder.getTextView(R.id.tv_title).setText(noticeBean.getTitle());
        holder.getTextView(R.id.tv_time).setText(noticeBean.getSTime());
        holder.getTextView(R.id.tv_content).setText(noticeBean.getContent());
    }
}
