package com.jalleza.shebaocr.ui.view.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Scroller that makes every page change of a ViewPager take the same time.
 */
public class ViewPagerScroller extends Scroller {
    private int duration;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    /**
     * Puts this scroller in place of the pager's own (its private mScroller field), so each page
     * change lasts duration ms.
     */
    public void attach(ViewPager viewPager, int duration) {
        this.duration = duration;
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
