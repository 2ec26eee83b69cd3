/*
 * Shows a list of LoanBaseBean.BusinessRatioListBean options as single-choice radio rows, where a
 * check value of 1 marks the chosen one. Tapping a different row sets the old row's check to 2 and
 * the new row's to 1, then redraws only those two rows. Every tap is reported by position to the
 * listener. The selectedPosition field must point at the row whose data is already checked, so the
 * old flag gets cleared on the first change.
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
import com.jalleza.shebaocr.model.bean.LoanBaseBean;

public class BusinessRatioAdapter extends ItemAdapter<LoanBaseBean.BusinessRatioListBean> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the row whose item holds check 1. It defaults to 0 until setSelectedPosition
     * changes it, so onItemClick first clears row 0 unless the caller has set it.
     */
    private int selectedPosition;

    public BusinessRatioAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
       this.context = context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.item_cal_loan, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder viewHolder, LoanBaseBean.BusinessRatioListBean item, int position) {
        RadioButton radioButton = viewHolder.getView(R.id.rbtn_cal_loan);
        // Only the value 1 counts as selected, and onItemClick writes 2 for a row it deselects.
        radioButton.setSelected(item.getCheck() == 1);
        radioButton.setText(item.getTitle());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Tapping the row that is already selected changes no data but still notifies the
        // listener, so the caller can react to a repeat tap.
        if (selectedPosition == position) {
            if (listener != null) {
                listener.onSelected(position);
            }
            return;
        }
        // The old row is cleared before the index moves. For example, with row 0 selected and a
        // tap on row 2, item 0 gets check 2, item 2 gets check 1, and both rows rebind.
        getItem(selectedPosition).setCheck(2);
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        getItem(selectedPosition).setCheck(1);
        notifyItemChanged(position);
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    /**
     * Updates only the index: no check flags change and nothing is redrawn, so the caller keeps
     * this in step with the data.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }


    public interface OnBusinessRatioSelectedListener {
        void onSelected(int position);
    }

    private OnBusinessRatioSelectedListener listener;

    public void setListener(OnBusinessRatioSelectedListener listener) {
        this.listener = listener;
    }
}
