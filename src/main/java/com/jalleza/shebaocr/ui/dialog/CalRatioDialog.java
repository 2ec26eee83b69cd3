/*
 * Fills the shared bottom list with commercial loan rates through BusinessRatioAdapter and marks
 * the preset rate.
 */
package com.jalleza.shebaocr.ui.dialog;

import android.content.Context;

import com.jalleza.shebaocr.model.bean.LoanBaseBean;
import com.jalleza.shebaocr.ui.home.adapter.BusinessRatioAdapter;

import java.util.List;

/**
 * Commercial loan rates of the loan calculator; the one with check 1 starts selected.
 */
public class CalRatioDialog extends CalListDialog {

    public CalRatioDialog(Context context, List<LoanBaseBean.BusinessRatioListBean> ratios) {
        super(context, "商业贷款利率");
        BusinessRatioAdapter adapter = new BusinessRatioAdapter(context);
        adapter.setItems(ratios);
        // Every entry is checked. With two entries at check 1 the later index wins, and with none,
        // setSelectedPosition is never called.
        for (int i = 0; i < ratios.size(); i++) {
            if (ratios.get(i).getCheck() == 1) {
                adapter.setSelectedPosition(i);
            }
        }
        // A tap reports the row index to CalListDialog.onSelected, which passes it on and closes
        // the dialog.
        adapter.setListener(this::onSelected);
        rcvContent.setAdapter(adapter);
    }
}
