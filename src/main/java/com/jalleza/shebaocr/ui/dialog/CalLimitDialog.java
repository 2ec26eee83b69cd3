/*
 * Fills the shared bottom list with loan terms through LoanLimitAdapter and marks the preset term
 * before the dialog is shown.
 */
package com.jalleza.shebaocr.ui.dialog;

import android.content.Context;

import com.jalleza.shebaocr.model.bean.LoanBaseBean;
import com.jalleza.shebaocr.ui.home.adapter.LoanLimitAdapter;

import java.util.List;

/**
 * Loan terms of the loan calculator; the one with check 1 starts selected.
 */
public class CalLimitDialog extends CalListDialog {

    public CalLimitDialog(Context context, List<LoanBaseBean.LimitListBean> limits) {
        super(context, "贷款年限");
        LoanLimitAdapter adapter = new LoanLimitAdapter(context);
        adapter.setItems(limits);
        // The loop checks every entry and never stops early. If several have check 1, the last one
        // ends up selected; if none does, setSelectedPosition is never called.
        for (int i = 0; i < limits.size(); i++) {
            if (limits.get(i).getCheck() == 1) {
                adapter.setSelectedPosition(i);
            }
        }
        adapter.setListener(this::onSelected);
        rcvContent.setAdapter(adapter);
    }
}
