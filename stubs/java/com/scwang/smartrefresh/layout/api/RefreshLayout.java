// Stand-in for SmartRefreshLayout's RefreshLayout api: the calls a listener can make on the layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Turns pulling up to load more on or off. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the refresh in progress and lets the content back to its place. */
    RefreshLayout finishRefresh();

    /** Ends the load-more in progress and lets the content back to its place. */
    RefreshLayout finishLoadMore();
}
