package com.jalleza.shebaocr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalleza.shebaocr.util.DensityUtil;

import java.util.Arrays;

/**
 * Vertical index of the city list: 定位, 热门 and A-Z. While a finger is on it, the letter under
 * the finger is shown in the overlay and reported to the listener whenever it changes.
 */
public class SideLetterBar extends View {
    /**
     * 定位 and 热门 stand for the list's header rows, which the city adapters index under "0" and
     * "1", so those two keys are reported for them.
     */
    private static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private String[] letters = LETTERS;
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtil.dp2px(context, 11));
        paint.setColor(0xFF888888);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Drops 定位, since the list of all cities has no locate row.
     */
    public void setAllCityMode() {
        letters = Arrays.copyOfRange(LETTERS, 1, LETTERS.length);
        invalidate();
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / letters.length;
        float baseline = cell / 2 - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < letters.length; i++) {
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
            return true;
        }
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (index != choose && index >= 0 && index < letters.length) {
            choose = index;
            String letter = letters[index];
            if (overlay != null) {
                overlay.setText(letter);
                overlay.setVisibility(VISIBLE);
            }
            if (onLetterChangedListener != null) {
                onLetterChangedListener.onLetterChanged(
                        "定位".equals(letter) ? "0" : "热门".equals(letter) ? "1" : letter);
            }
        }
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
