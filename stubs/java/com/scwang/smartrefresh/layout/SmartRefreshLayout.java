// Stand-in for SmartRefreshLayout: refreshes when its content is pulled down at the top, loads more when pulled up at the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds the content view. A vertical drag that the content can't scroll any further moves it by
 * half the drag distance; let go past 60dp of that offset, the refresh or load-more starts, holds
 * the content there and tells its listener, until finishRefresh() or finishLoadMore() ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    private final int triggerOffset;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;

    private int state = IDLE;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            scrollTo(0, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            scrollTo(0, 0);
        }
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == IDLE
                        && (dy > touchSlop && !canScroll(this, -1)
                        || dy < -touchSlop && enableLoadMore && !canScroll(this, 1))) {
                    dragging = true;
                    pullingDown = dy > 0;
                    // The content loses the gesture, as when a parent intercepts it.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    scrollTo(0, -(int) (pullingDown ? Math.max(dy, 0) : Math.min(dy, 0)) / 2);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(-getScrollY());
                    return true;
                }
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void release(int offset) {
        if (offset >= triggerOffset && refreshListener != null) {
            state = REFRESHING;
            scrollTo(0, -triggerOffset);
            refreshListener.onRefresh(this);
        } else if (-offset >= triggerOffset && loadMoreListener != null) {
            state = LOADING;
            scrollTo(0, triggerOffset);
            loadMoreListener.onLoadMore(this);
        } else {
            scrollTo(0, 0);
        }
    }

    /**
     * Whether the view, or a shown view inside it, can still scroll vertically in the direction
     * (negative: up to its top, positive: down to its end).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
