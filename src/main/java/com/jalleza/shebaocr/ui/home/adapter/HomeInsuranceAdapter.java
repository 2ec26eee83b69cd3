/*
 * Shows home-page purpose entries as rows with an image and a title, and opens a tapped entry's
 * link URL in WebViewActivity. The Context passed to the constructor is kept for two jobs: loading
 * images while binding and starting the activity on a click.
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
import com.jalleza.shebaocr.ui.WebViewActivity;

/**
 * 首页----保险业务
 */
public class HomeInsuranceAdapter extends ItemAdapter<IndexBean.PurposeBean> {

    private LayoutInflater inflater;
    private Context context;

    public HomeInsuranceAdapter(Context context) {

        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {

        // Passing false for attachToRoot lets the parent supply only the layout params, and the
        // list adds the row itself.
        return this.inflater.inflate(R.layout.item_home_insurance, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, IndexBean.PurposeBean insuranceBean, int pos) {

        //设置图片
        ImageView imgView = holder.getImageView(R.id.iv_img);
        ImageLoader.loadImageWithPlaceholder(context, insuranceBean.getImgurlText(), imgView, R.mipmap.img_def_circle);

        //设置标题
        TextView textView = holder.getTextView(R.id.tv_title);
        textView.setText(insuranceBean.getTitle());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base class's click handling runs first, and only then does this adapter navigate
        // away.
        super.onItemClick(parent, view, position, id);

        // The AdapterView position is mapped back to its bean, and that bean's link URL is what
        // the web page loads.
        IndexBean.PurposeBean purposeBean = getItem(position);
        WebViewActivity.start(context, purposeBean.getLinkUrl());
    }
}
