/*
 * Shows CityBaseBean.SbListBean entries as single-choice radio rows, with each item's own selected
 * flag driving its radio state. Tapping a different row clears the old item's flag, sets the new
 * one's, redraws only those two rows and reports the position to the listener. A repeat tap on the
 * current row only reports it.
 */
package com.jalleza.shebaocr.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseViewHolder;
import com.jalleza.shebaocr.base.ItemAdapter;
import com.jalleza.shebaocr.model.bean.CityBaseBean;

public class CitySubAdapter extends ItemAdapter<CityBaseBean.SbListBean> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Defaults to 0, and this class has no setter, so row 0 is treated as the current choice until
     * a different row is tapped.
     */
    private int selectedPosition;

    public CitySubAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
       this.context = context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.item_cal_loan, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder viewHolder, CityBaseBean.SbListBean item, int position) {
        RadioButton radioButton = viewHolder.getView(R.id.rbtn_cal_loan);
        // The selected state comes straight from the bean, so rebinding after a flag change is
        // what updates the radio button.
        radioButton.setSelected(item.isSelected());
        radioButton.setText(item.getCitySubName());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // A repeat tap changes no data and still calls onSelected.
        if (selectedPosition == position) {
            if (listener != null) {
                listener.onSelected(position);
            }
            return;
        }
        // Clears before moving. For example, from row 0 to row 3, item 0 becomes false and item 3
        // becomes true, and both rows rebind.
        getItem(selectedPosition).setSelected(false);
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        getItem(selectedPosition).setSelected(true);
        notifyItemChanged(position);
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    public interface OnCitySubSelectedListener {
        void onSelected(int position);
    }

    private OnCitySubSelectedListener listener;

    public void setListener(OnCitySubSelectedListener listener) {
        this.listener = listener;
    }
}
