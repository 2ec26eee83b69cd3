package com.jalleza.shebaocr.ui.view.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter with a copy of the last page before the first and a copy of the first after the
 * last. Virtual positions are therefore shifted by one.
 */
class LoopPagerAdapter extends PagerAdapter {
    private PagerAdapter wrappedAdapter;

    LoopPagerAdapter(PagerAdapter adapter) {
        wrappedAdapter = adapter;
    }

    @Override
    public int b() {
        // With 0 or 1 real pages there are no copies and no looping. 3 real pages give 5 virtual
        // ones.
        return (getRealCount() <= 1) ? getRealCount() : getRealCount() + 2;
    }

    @Override
    public boolean a(View view, Object object) {
        return wrappedAdapter.a(view, object);
    }

    @Override
    public void a(ViewGroup container) {
        wrappedAdapter.a(container);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        return wrappedAdapter.a(container,
                getRealPosition(position));
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        wrappedAdapter.a(container,
                getRealPosition(position), object);
    }

    @Override
    public void b(ViewGroup container, final int position, Object object) {
        // Here the position is passed on as virtual, not mapped.
        wrappedAdapter.b(container, position, object);
    }

    @Override
    public void b(ViewGroup container) {
        wrappedAdapter.b(container);
    }

    @Override
    public void c() {
        super.c();
    }

    int getRealPosition(int position) {
        final int realCount = getRealCount();
        if (realCount == 0) return 0;
        // With 3 real pages: virtual 0 gives 2, 1 gives 0, and 4 gives 0. Java's % keeps the sign
        // of -1, hence the adjustment.
        int realPosition = (position - 1) % realCount;
        return realPosition < 0 ? realPosition + realCount : realPosition;
    }

    int getRealCount() {
        return wrappedAdapter.b();
    }

    int getVirtualPosition(int realPosition) {
        // Real r becomes virtual r + 1 only when looping is on.
        return (getRealCount() > 1) ? realPosition + 1 : realPosition;
    }

    @Override
    public int a(Object object) {
        return POSITION_NONE;
    }

}
