/*
 * Renders customer-case rows: name, occupation and description text, a header image with a default
 * placeholder, and an optional back image. The back image's container is shown or hidden on every
 * bind, depending on whether the bean carries a back image URL. This per-bind reset matters
 * because recycled rows keep whatever visibility an earlier item left on them. Rows have no click
 * handling of their own.
 */
package com.jalleza.shebaocr.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.ItemAdapter;
import com.jalleza.shebaocr.component.ImageLoader;
import com.jalleza.shebaocr.model.bean.IndexBean;
import com.jalleza.shebaocr.ui.view.MyRoundLayout;

/**
 * 首页的客户案例
 */
public class UserCaseAdapter extends ItemAdapter<IndexBean.UserCaseBean> {

    private LayoutInflater inflater;
    private Context context;

    public UserCaseAdapter(Context context) {

        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false, so the list attaches it.
        return this.inflater.inflate(R.layout.item_user_case, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, IndexBean.UserCaseBean userCaseBean, int pos) {

        TextView nameView = holder.getTextView(R.id.tv_name);
        nameView.setText(userCaseBean.getUserName());

        TextView occupation = holder.getTextView(R.id.tv_occupation);
        occupation.setText(userCaseBean.getOccupation());

        TextView textView = holder.getTextView(R.id.tv_desc);
        textView.setText(userCaseBean.getDesc());

        ImageView headImg = holder.getImageView(R.id.iv_header);
        // The header image falls back to icon_default_header when the bean's header URL does not
        // yield an image.
        ImageLoader.loadImageWithPlaceholder(context, userCaseBean.getHeadImg(), headImg, R.mipmap.icon_default_header);

        // Assumes layout_back_img in item_user_case is a MyRoundLayout.
        MyRoundLayout roundLayout = holder.getView(R.id.layout_back_img);
        ImageView backImg = holder.getImageView(R.id.iv_back_img);

        // TextUtils.isEmpty is true for both null and "", so either value hides the back image.
        if (TextUtils.isEmpty(userCaseBean.getBackImg())) {

            // GONE, rather than INVISIBLE, removes the space the container would take in the row.
            roundLayout.setVisibility(View.GONE);
        } else {

            // The container must be set VISIBLE explicitly, because a recycled row may have been
            // hidden by an earlier item that had no back image.
            roundLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholder(context, userCaseBean.getBackImg(), backImg, R.mipmap.ic_img_def_banner);

        }
    }

}
