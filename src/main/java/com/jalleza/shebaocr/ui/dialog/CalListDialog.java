package com.jalleza.shebaocr.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalleza.shebaocr.R;

/**
 * Bottom list of one calculator choice (term, rate, insured type). Tapping a row reports its index
 * and closes the dialog; the selected row stays marked for the next opening.
 */
public class CalListDialog extends BottomDialog {
    protected RecyclerView rcvContent;
    private OnItemClickListener onItemClickListener;

    public CalListDialog(Context context, String title) {
        super(context, R.layout.dialog_cal_list);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        rcvContent = findViewById(R.id.rcv_content);
        rcvContent.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected void onSelected(int which) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(which);
        }
        dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int which);
    }
}
