/*
 * Pull-to-refresh handler for a tab list: it reloads the selected tab from page 1, replacing the
 * list rather than appending to it.
 */
package com.galdatro.passenger.comm;

class PageRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
	final BaseTabListActivity activity;

	PageRefreshListener(BaseTabListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
		// Clears any earlier no-more-data state so that load-more works again after the reload.
		refreshLayout.setNoMoreData(false);
		this.activity.refreshing = true;
		this.activity.appendNextPage = false;
		this.activity.pageNumber = 1;
		this.activity.loadPage(this.activity.tabTypeOf(this.activity.currentTab), this.activity.pageNumber, false);
	}
}
