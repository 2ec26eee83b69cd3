/*
 * Fills a grid of hot cities, showing each name with the item's selected state. A tap on a cell
 * reports that city's name through the OnCityListListener shared with the city list adapters,
 * which pass their own listener in after creating this adapter.
 */
package com.jalleza.shebaocr.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.ItemAdapter;
import com.jalleza.shebaocr.model.bean.CityItemBean;

public class HotCityAdapter extends ItemAdapter<CityItemBean> {
    private LayoutInflater inflater;
    private Context context;

    public HotCityAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
       this.context=context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.item_city_hot, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder viewHolder, CityItemBean item, int position) {
        TextView tvCityName = viewHolder.getTextView(R.id.tv_hot_city_name);
        // setSelected lets the cell's background and text reflect the item's flag.
        tvCityName.setSelected(item.isSelected());
        tvCityName.setText(item.getCityName());
    }

    /**
     * Set by the list adapters that host the hot grid. Taps are ignored while it is null.
     */
    private CityListAdapter.OnCityListListener listener;

    public void setListener(CityListAdapter.OnCityListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        if (listener != null) {
            // Reads the tapped item from the items given to setItems and sends its name.
            listener.onCityClick(getItem(position).getCityName());
        }
    }

}
