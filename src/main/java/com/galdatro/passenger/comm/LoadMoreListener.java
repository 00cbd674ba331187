/*
 * Load-more handler for a tab list: it switches the activity into append mode and asks for the
 * page after the current one for the selected tab.
 */
package com.galdatro.passenger.comm;

class LoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
	final BaseTabListActivity activity;

	LoadMoreListener(BaseTabListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
		refreshLayout.setNoMoreData(false);
		this.activity.refreshing = false;
		this.activity.appendNextPage = true;
		// Requests page pageNumber + 1 without changing pageNumber itself, so loading page 3
		// leaves pageNumber at 2 here.
		this.activity.loadPage(this.activity.tabTypeOf(this.activity.currentTab), this.activity.pageNumber + 1, false);
	}
}
