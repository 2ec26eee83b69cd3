/*
 * Clips every child to a rounded rectangle. On each dispatchDraw it rebuilds a path the size of
 * the view and draws the children inside it.
 */
package com.jalleza.shebaocr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalleza.shebaocr.util.DensityUtil;

/**
 * FrameLayout that clips its children to rounded corners, 8dp unless setAllDiagonal says otherwise.
 */
public class MyRoundLayout extends FrameLayout {
    private Path path = new Path();
    private RectF rect = new RectF();
    /**
     * In pixels. The constructor converts 8dp, while setAllDiagonal takes pixels as given, so
     * passing 8 there means 8px.
     */
    private float radius;

    public MyRoundLayout(Context context) {
        this(context, null);
    }

    public MyRoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DensityUtil.dp2px(context, 8);
    }

    /**
     * Sets the radius of all four corners, in pixels.
     */
    public void setAllDiagonal(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rebuilt on every draw, so a size change is picked up without a layout callback.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from reaching anything the canvas draws after this view's
        // children.
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
