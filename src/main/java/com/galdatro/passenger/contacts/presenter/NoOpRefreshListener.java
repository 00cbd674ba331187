package com.galdatro.passenger.contacts.presenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Implements OnRefreshListener by doing nothing on refresh.
 */
class NoOpRefreshListener implements OnRefreshListener {
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}
