/*
 * Shows home-page service entries as rows with an image and a title. A tap is not handled here:
 * the caller sets an OnServiceClickListener, which receives the tapped row's ServiceBean. Until a
 * listener is set, or after null is passed, taps are ignored beyond the base class's handling.
 */
package com.jalleza.shebaocr.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.ItemAdapter;
import com.jalleza.shebaocr.component.ImageLoader;
import com.jalleza.shebaocr.model.bean.IndexBean;

/**
 * 首页的服务
 */
public class HomeServiceAdapter extends ItemAdapter<IndexBean.ServiceBean> {

    /**
     * This stays null until setListener is called, and onItemClick checks it before each use.
     */
    private OnServiceClickListener listener;

    private LayoutInflater inflater;
    private Context context;

    public HomeServiceAdapter(Context context) {

        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false, so the parent provides only the layout
        // params.
        return this.inflater.inflate(R.layout.item_home_service, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, IndexBean.ServiceBean serviceBean, int pos) {

        //设置图片
        ImageView imgView = holder.getImageView(R.id.iv_img);
        ImageLoader.loadImageWithPlaceholder(context, serviceBean.getImgurlText(), imgView, R.mipmap.img_def_circle);

        //设置标题
        TextView textView = holder.getTextView(R.id.tv_title);
        textView.setText(serviceBean.getTitle());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // With no listener set, even the item lookup is skipped, and the tap has no effect here.
        if (listener != null) {

            IndexBean.ServiceBean serviceBean = getItem(position);
            listener.onServiceClick(serviceBean);
        }
    }

    /**
     * A new listener replaces any earlier one, and passing null turns tap forwarding off.
     */
    public void setListener(OnServiceClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the bean of the tapped row, taken from getItem(position).
     */
    public interface OnServiceClickListener {
        void onServiceClick(IndexBean.ServiceBean serviceBean);
    }
}
