/*
 * Fills premium table rows from PremiumBean.SbListBean, putting the item's name, personal charge,
 * company charge and total charge into four text columns. Rows alternate background colour by
 * position.
 */
package com.jalleza.shebaocr.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.ItemAdapter;
import com.jalleza.shebaocr.model.bean.PremiumBean;

public class InsuranceAdapter extends ItemAdapter<PremiumBean.SbListBean> {
    private LayoutInflater inflater;
    private Context context;

    public InsuranceAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Each row uses item_cal_insurance, and bindItemView looks up its four text views and the
        // layout_cal_insurance container.
        return inflater.inflate(R.layout.item_cal_insurance, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder viewHolder, PremiumBean.SbListBean item, int position) {
        // Writes the getter results straight into the columns, with no formatting in this adapter.
        viewHolder.getTextView(R.id.tv_type).setText(item.getShebaoName());
        viewHolder.getTextView(R.id.tv_personal).setText(item.getPersonalCharge());
        viewHolder.getTextView(R.id.tv_company).setText(item.getCompanyCharge());
        viewHolder.getTextView(R.id.tv_total).setText(item.getShebaoCharge());

        String bgColor;
        // Even positions get #FFFFFF and odd ones #F2F2F2, so position 0 is #FFFFFF, 1 is #F2F2F2,
        // 2 is #FFFFFF again.
        if (position % 2 == 0) {
            bgColor = "#FFFFFF";
        } else {
            bgColor = "#F2F2F2";
        }
        // The colour is set on every bind, so a recycled row never keeps the colour of its
        // previous position.
        viewHolder.getView(R.id.layout_cal_insurance).setBackgroundColor(Color.parseColor(bgColor));
    }
}
