package com.galdatro.passenger.shifts.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more asks for the page after the last one the server returned; the result is appended.
 */
class LoadMoreListener implements OnLoadMoreListener {
    final SelectShiftsActivity activity;

    LoadMoreListener(SelectShiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.refreshing = false;
        // pageNum is not advanced here; a second load-more before any result asks for the same
        // page again.
        activity.presenter.loadShifts(activity.startCityCode, activity.endCityCode, activity.queryDate, activity.pageNum + 1);
    }
}
