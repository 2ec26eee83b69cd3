/*
 * Wraps a PagerAdapter and adds one padding page at each end so a pager can loop. With n > 1 real
 * pages the count is n + 2: virtual 0 shows real n-1, virtual 1..n show real 0..n-1, and virtual
 * n+1 shows real 0. With n ≤ 1 nothing is added.
 */
package com.jalleza.shebaocr.ui.view.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LoopPagerAdapter extends PagerAdapter {
    private PagerAdapter wrappedAdapter;

    LoopPagerAdapter(PagerAdapter adapter) {
        wrappedAdapter = adapter;
    }

    @Override
    public int getCount() {
        return (getRealCount() <= 1) ? getRealCount() : getRealCount() + 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return wrappedAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrappedAdapter.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return wrappedAdapter.instantiateItem(container,
                getRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        wrappedAdapter.destroyItem(container,
                getRealPosition(position), object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, final int position, Object object) {
        wrappedAdapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrappedAdapter.finishUpdate(container);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Example with 3 pages: virtual 0 gives (0 - 1) % 3 = -1, which is shifted to 2; virtual 4
     * gives 3 % 3 = 0. With zero pages the result is 0.
     */
    int getRealPosition(int position) {
        final int realCount = getRealCount();
        if (realCount == 0) return 0;
        int realPosition = (position - 1) % realCount;
        return realPosition < 0 ? realPosition + realCount : realPosition;
    }

    int getRealCount() {
        return wrappedAdapter.getCount();
    }

    int getVirtualPosition(int realPosition) {
        return (getRealCount() > 1) ? realPosition + 1 : realPosition;
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged rebuilds all of them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
