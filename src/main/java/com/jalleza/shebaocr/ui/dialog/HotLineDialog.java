/*
 * Bottom sheet offering the service hotline from a ConfigBean. The number is read once at
 * construction. After the dialog closes, it is handed to the listener's onDial or onInsertContact;
 * cancel, or any click with no listener set, only closes.
 */
package com.jalleza.shebaocr.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.model.bean.ConfigBean;

/**
 * The service hotline and its hours, with 呼叫 and 添加到通讯录. Each choice closes the dialog.
 */
public class HotLineDialog extends BottomDialog implements View.OnClickListener {
    /**
     * Copied from the config at construction, so later changes to the ConfigBean do not reach the
     * dialog.
     */
    private String hotline;
    private OnHotLineListener listener;

    public HotLineDialog(Context context, ConfigBean config) {
        super(context, R.layout.dialog_hot_line);
        hotline = config.getHotline();
        ((TextView) findViewById(R.id.tv_time)).setText("服务时间：" + config.getServiceTime());
        ((TextView) findViewById(R.id.tv_dial)).setText("呼叫 " + hotline);
        findViewById(R.id.tv_dial).setOnClickListener(this);
        findViewById(R.id.tv_insert).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setListener(OnHotLineListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // With no listener, every row acts as cancel.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_dial) {
            listener.onDial(hotline);
        } else if (v.getId() == R.id.tv_insert) {
            listener.onInsertContact(hotline);
        }
    }

    public interface OnHotLineListener {
        void onDial(String hotline);

        void onInsertContact(String hotline);
    }
}
