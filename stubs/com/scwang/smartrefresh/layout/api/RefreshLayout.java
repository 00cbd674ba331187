// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by Maven): the layout as its
// refresh and load-more listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** true stops load-more from being started until it is set back to false. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
