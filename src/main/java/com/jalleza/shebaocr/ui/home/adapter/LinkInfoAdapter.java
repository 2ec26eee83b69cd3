/*
 * Lists CityBaseBean.LinkInfoBean entries as rows showing only their title. A tap looks up the
 * tapped item and passes its link string to the listener, leaving what to do with it to the
 * caller.
 */
package com.jalleza.shebaocr.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.ItemAdapter;
import com.jalleza.shebaocr.model.bean.CityBaseBean;

/**
 * Each row is inflated from item_cal_info, which supplies the tv_info text view that bindItemView
 * fills.
 */
public class LinkInfoAdapter extends ItemAdapter<CityBaseBean.LinkInfoBean> {
    private LayoutInflater inflater;
    private Context context;

    public LinkInfoAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.item_cal_info, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder viewHolder, final CityBaseBean.LinkInfoBean item, int position) {
        // Only the title is shown. The link stays in the bean until the row is tapped.
        viewHolder.getTextView(R.id.tv_info).setText(item.getTitle());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        if(listener!=null) {
            // Reads the link from the tapped item at click time. With no listener set, the tap
            // does nothing past the base handling.
            listener.onLinkClick(getItem(position).getLink());
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }
    /**
     * Set by the caller through setListener, and null by default.
     */
    private OnLinkClickListener listener;
    public void setListener(OnLinkClickListener listener) {
        this.listener = listener;
    }
}
