/*
 * Renders a list of policy-news posts, each an InfoBean.ListBean, in one of two row layouts chosen
 * by how many images the post has. getItemViewType picks the type, and createHolder inflates the
 * matching layout into OneImageViewHolder or TwoImageViewHolder. bindItemView passes the item to
 * bindListItem. That method tells the layouts apart by holder class, wires a row
 * click that opens the post link in WebViewActivity, and fills the images plus the shared title,
 * time and view-count fields.
 */
package com.jalleza.shebaocr.ui.info.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.RefreshAdapter;
import com.jalleza.shebaocr.component.ImageLoader;
import com.jalleza.shebaocr.model.bean.InfoBean;
import com.jalleza.shebaocr.ui.WebViewActivity;
import com.jalleza.shebaocr.ui.view.MyRoundLayout;
import com.jalleza.shebaocr.util.DensityUtil;
import com.jalleza.shebaocr.view.RightOffsetDecoration;

import java.util.List;

/**
 * Info-政策资讯  RecyclerView的适配器
 */
public class InsuranceAdapter extends RefreshAdapter<InfoBean.ListBean> {
    private LayoutInflater inflater;

    private Context context;

    /**
     * 加载一张图
     */
    public static final int TYPE_ONE_IMAGE = 1;
    /**
     * 加载多张图
     */
    public static final int TYPE_TWO_IMAGES = 2;

    @Override
    public void bindItemView(BaseViewHolder holder, InfoBean.ListBean entity, int position) {
        bindListItem(holder, entity, position);
    }

    /**
     * Holder creation goes through createHolder, so the type from getItemViewType decides which
     * layout is inflated, and createItemView is not used on this path.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return createHolder(container, viewType);
    }

    /**
     * 获取Adapter实例
     *
     * @param context Context
     */
    public InsuranceAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Worked mapping: 2 images give TYPE_ONE_IMAGE, a single-picture row. 5 images give
     * TYPE_TWO_IMAGES, a grid row. A null or empty list gives TYPE_ONE_IMAGE, whose picture is hidden.
     */
    @Override
    public int getItemViewType(int position) {
        InfoBean.ListBean item = getItem(position);
        List<String> lists =item.getImgArr();

        if (lists == null || lists.size() == 0){
            return TYPE_ONE_IMAGE;
        }else if (lists.size() < 3){
            return TYPE_ONE_IMAGE;
        }else {
            return TYPE_TWO_IMAGES;
        }
    }

    @Override
    public View createItemView(ViewGroup container, int viewType) {
        return null;
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup container, int viewType) {
        if (viewType == TYPE_ONE_IMAGE) {
            View view = inflater.inflate(R.layout.item_info_insturance_one, container, false);
           return new OneImageViewHolder(view);

        } else if (viewType == TYPE_TWO_IMAGES) {
            View view = inflater.inflate(R.layout.item_info_insturance_two, container, false);
            return new TwoImageViewHolder(view);
        } else {
            return null;
        }

    }

    /**
     * The two holder classes add nothing to BaseViewHolder; bindListItem uses their class only to
     * tell which layout a row holds.
     */
    public class OneImageViewHolder extends BaseViewHolder {
        public OneImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class TwoImageViewHolder extends BaseViewHolder {
        public TwoImageViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Runs on every bind, including for holders reused at another position, so each view it
     * touches is set again on every call rather than only when the holder is new.
     */
    public void bindListItem(BaseViewHolder baseHolder, final InfoBean.ListBean  data, int position) {

        if (baseHolder instanceof OneImageViewHolder) { // 一张图
            baseHolder.getView(R.id.layout_one).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(context,data.getLinkUrl());
                }
            });

            // With no images the picture frame is hidden and the text takes its place; with one or
            // two images, only the first URL is shown.
            MyRoundLayout layoutImg = baseHolder.getView(R.id.layout_img);
            List<String> lists = data.getImgArr();
            if (lists == null|| lists.size() == 0) {
                layoutImg.setVisibility(View.GONE);
            } else {
                layoutImg.setVisibility(View.VISIBLE);
                ImageView imgView = baseHolder.getImageView(R.id.iv_img);
                ImageLoader.loadImageWithPlaceholder(context,lists.get(0), imgView,R.mipmap.img_def_small);
            }


        } else if (baseHolder instanceof TwoImageViewHolder) { // 多张图

            baseHolder.getView(R.id.layout_two).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(context,data.getLinkUrl());
                }
            });
            RecyclerView rcvImage = baseHolder.getView(R.id.rcv_img);
            // A fresh three-column layout manager and a fresh ImageAdapter are set on every bind,
            // so a reused row shows only the current post's images.
            rcvImage.setLayoutManager(new GridLayoutManager(context, 3));
            rcvImage.setHasFixedSize(true);
            rcvImage.setNestedScrollingEnabled(false);//禁用嵌套滚动
            if (rcvImage.getItemDecorationCount() == 0) {
                //添加图片间距
                rcvImage.addItemDecoration(new RightOffsetDecoration(DensityUtil.dp2px(context, 8f)));
            }
            List<String> lists = getItem(position).getImgArr();
            ImageAdapter imageAdapter = new ImageAdapter(context);
            imageAdapter.setItems(lists);
            rcvImage.setAdapter(imageAdapter);
        }

        // Both layouts must contain tv_title, tv_time and tv_num because these fields are filled
        // for either row type; the count reads as 浏览 followed by the number, e.g. 浏览120.
        baseHolder.getTextView(R.id.tv_title).setText(data.getTitle());
        baseHolder.getTextView(R.id.tv_time).setText(data.getSTime());
        baseHolder.getTextView(R.id.tv_num).setText(String.format("浏览%s", data.getNumber()));
    }
}
