/*
 * The view depends on the inflated layout's child order: index 0 must be the EditText and index 1
 * the LinearLayout of TextView cells, or the casts fail. Each text change redraws every cell and
 * then notifies the listener.
 */
package com.jalleza.shebaocr.ui.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.util.SimpleTextWatcher;

/**
 * SMS code entry: an EditText (child 0, its text hidden) under a row of four cells that show its
 * digits. The listener gets the whole text after every change, complete or not.
 */
public class VerificationCodeView extends FrameLayout {
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_verification_code, this);
        EditText editText = (EditText) getChildAt(0);
        final LinearLayout cells = (LinearLayout) getChildAt(1);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Cell i shows character i, and any cell past the end of the text is blanked, so
                // deleting a digit clears its cell. Example: text 12 with four cells shows 1, 2,
                // empty, empty.
                for (int i = 0; i < cells.getChildCount(); i++) {
                    ((TextView) cells.getChildAt(i)).setText(i < s.length() ? s.subSequence(i, i + 1) : "");
                }
                // Called on every change, so the listener must check the length itself.
                if (onCodeFinishListener != null) {
                    onCodeFinishListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}
