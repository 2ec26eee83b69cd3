/*
 * Shows LoanBaseBean.LimitListBean options as single-choice radio rows, where check 1 means
 * chosen. Tapping a different row writes 2 into the old item and 1 into the new one, redraws just
 * those two rows and reports the position. The selected index must be aligned with the checked
 * data through setSelectedPosition before the first tap.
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

public class LoanLimitAdapter extends ItemAdapter<LoanBaseBean.LimitListBean> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the checked row. It defaults to 0 until setSelectedPosition is called.
     */
    private int selectedPosition;

    public LoanLimitAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
       this.context = context;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.item_cal_loan, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder viewHolder, LoanBaseBean.LimitListBean item, int position) {
        RadioButton radioButton = viewHolder.getView(R.id.rbtn_cal_loan);
        // Only check 1 shows as selected, and deselected rows get 2 from onItemClick.
        radioButton.setSelected(item.getCheck() == 1);
        radioButton.setText(item.getTitle());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // A repeat tap leaves the data unchanged but still reports the position.
        if (selectedPosition == position) {
            if (listener != null) {
                listener.onSelected(position);
            }
            return;
        }
        // For example, moving from row 1 to row 0 sets item 1 to 2 and item 0 to 1, then notifies
        // both rows.
        getItem(selectedPosition).setCheck(2);
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        getItem(selectedPosition).setCheck(1);
        notifyItemChanged(position);
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    public interface OnLoanLimitSelectedListener {
        void onSelected(int position);
    }

    /**
     * Changes only the index, without touching flags or redrawing, so the caller keeps it matching
     * the data's checked row.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Null by default, and every report path checks it first.
     */
    private OnLoanLimitSelectedListener listener;

    public void setListener(OnLoanLimitSelectedListener listener) {
        this.listener = listener;
    }
}
