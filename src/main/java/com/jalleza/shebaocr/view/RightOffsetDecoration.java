package com.jalleza.shebaocr.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap on the right of every cell of an image grid.
 */
public class RightOffsetDecoration extends RecyclerView.ItemDecoration {
    private int offset;

    public RightOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = offset;
    }
}
