/*
 * Binds each string of the list to an image cell: createItemView inflates item_image without
 * attaching it to the parent, and bindItemView loads the string into the cell's iv_img view through
 * ImageLoader. The banner placeholder shows until the load finishes. InsuranceAdapter fills a grid
 * of these cells for posts with many images.
 */
package com.jalleza.shebaocr.ui.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.ItemAdapter;
import com.jalleza.shebaocr.component.ImageLoader;

/**
 * Info图片列表
 */
public class ImageAdapter extends ItemAdapter<String> {
    private LayoutInflater inflater;
    private Context context;

    public ImageAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View createItemView(ViewGroup container, int viewType) {
        return inflater.inflate(R.layout.item_image, container, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, String imageSrc, int position) {
        ImageView imgView = holder.getImageView(R.id.iv_img);
        ImageLoader.loadImageWithPlaceholder(context, imageSrc, imgView, R.mipmap.ic_img_def_banner);//轮播图默认占位图
    }
}
