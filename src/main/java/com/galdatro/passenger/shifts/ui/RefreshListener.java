package com.galdatro.passenger.shifts.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh asks again for page 1 of the queried date; the result replaces the list.
 */
class RefreshListener implements OnRefreshListener {
    final SelectShiftsActivity activity;

    RefreshListener(SelectShiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.refreshing = true;
        // Reset before the request; with refreshing true the result replaces the list, and a
        // following load-more asks for page 2 unless pageNum changes.
        activity.pageNum = 1;
        activity.presenter.loadShifts(activity.startCityCode, activity.endCityCode, activity.queryDate, activity.pageNum);
    }
}
