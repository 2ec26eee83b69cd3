/*
 * Wraps any adapter in LoopPagerAdapter and hides the two padding pages from callers. An internal
 * listener registered with the base ViewPager maps each callback to a real position and passes it
 * to the listeners held in pageChangeListeners. When the pager comes to rest on a padding page,
 * that listener jumps without animation to the real page the padding page copies.
 */
package com.jalleza.shebaocr.ui.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that loops through LoopPagerAdapter. Callers pass and get real positions, and
 * listeners added through addOnPageChangeListener(listener) see real positions too.
 */
public class LoopViewPager extends ViewPager {

    /**
     * Null until setAdapter is called, and the position methods use it without a check, so
     * setAdapter must come first.
     */
    private LoopPagerAdapter loopAdapter;

    /**
     * Listeners added by callers; the list is created on the first add.
     */
    private List<ViewPager.OnPageChangeListener> pageChangeListeners;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Runs after field initializers, so internalPageListener is already set. It goes to
        // super.addOnPageChangeListener, not the override below, so it stays out of
        // pageChangeListeners and survives clearOnPageChangeListeners().
        resetInternalListener();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = new LoopPagerAdapter(adapter);
        super.setAdapter(loopAdapter);
        // With two or more pages, real 0 becomes virtual 1, so the pager opens on the first real
        // page and not on its copy.
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        item = loopAdapter.getVirtualPosition(item);
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter.getRealPosition(super.getCurrentItem());
    }

    /**
     * Clears only the caller listeners; the internal one stays registered with the base class.
     */
    @Override
    public void clearOnPageChangeListeners() {
        if (pageChangeListeners != null) {
            pageChangeListeners.clear();
        }
    }

    @Override
    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        if (pageChangeListeners != null) {
            pageChangeListeners.remove(pageChangeListener);
        }
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        if (pageChangeListeners == null) {
            pageChangeListeners = new ArrayList<>();
        }

        pageChangeListeners.add(pageChangeListener);
    }

    private ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener() {

        // Offset from the previous scroll callback. The padding-page jump needs both this and the
        // current offset to be 0, meaning the pager has stopped there.
        private float lastPositionOffset = -1;
        // Last real position passed on to listeners, so a repeated selection of the same real page
        // is not forwarded; starting at -1 lets the first selection through.
        private float lastPosition = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (loopAdapter == null) return;

            int realPosition = loopAdapter.getRealPosition(position);
            // Example with 3 pages: resting on virtual 4 maps to real 0, and setCurrentItem(0,
            // false) moves to virtual 1 with no visible change.
            if (positionOffset == 0
                    && lastPositionOffset == 0
                    && (position == 0 || position == loopAdapter.getCount() - 1)) {
                LoopViewPager.this.setCurrentItem(realPosition, false);
            }

            lastPositionOffset = positionOffset;

            if (pageChangeListeners != null) {
                for (int i = 0; i < pageChangeListeners.size(); i++) {

                    ViewPager.OnPageChangeListener pageChangeListener = pageChangeListeners.get(i);
                    if (pageChangeListener == null) continue;

                    // From the last real page, the scroll toward the copy of the first page is not
                    // passed on as a fraction: listeners see the last page until the halfway
                    // point, then page 0.
                    if (realPosition != loopAdapter.getRealCount() - 1) {
                        pageChangeListener.onPageScrolled(realPosition, positionOffset,
                                positionOffsetPixels);
                    } else {
                        // 滑到最后一页时
                        if (positionOffset > .5) {
                            // 设置假的position为0
                            pageChangeListener.onPageScrolled(0, 0, 0);
                        } else {
                            pageChangeListener.onPageScrolled(realPosition, 0, 0);
                        }
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

            position = loopAdapter.getRealPosition(position);
            // Landing on a padding page and then jumping to its real twin both map to the same
            // real index, so this check forwards that index only once.
            if (lastPosition != position) {
                lastPosition = position;

                if (pageChangeListeners != null) {
                    for (int i = 0; i < pageChangeListeners.size(); i++) {
                        ViewPager.OnPageChangeListener pageChangeListener = pageChangeListeners
                                .get(i);
                        if (pageChangeListener != null) {
                            pageChangeListener.onPageSelected(position);
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            LoopPagerAdapter pagerAdapter = loopAdapter;
            if (pagerAdapter != null) {

                // Uses the base class's virtual index, since the override returns a real one.
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = pagerAdapter.getRealPosition(position);

                // The second place that snaps off a padding page, this time when the scroll state
                // turns idle.
                if (state == ViewPager.SCROLL_STATE_IDLE
                        && (position == 0 || position == pagerAdapter.getCount() - 1)) {
                    LoopViewPager.this.setCurrentItem(realPosition, false);
                }
            }

            if (pageChangeListeners != null) {
                for (int i = 0; i < pageChangeListeners.size(); i++) {
                    ViewPager.OnPageChangeListener pageChangeListener = pageChangeListeners
                            .get(i);
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageScrollStateChanged(state);
                    }
                }
            }

        }

    };

    private void resetInternalListener() {
        // Removing first keeps the internal listener from being registered twice.
        if (internalPageListener != null) {
            super.removeOnPageChangeListener(internalPageListener);
        }
        super.addOnPageChangeListener(internalPageListener);
    }

}
