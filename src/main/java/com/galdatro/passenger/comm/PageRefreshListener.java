package com.galdatro.passenger.comm;

class PageRefreshListener implements com.scwang.smartrefresh.layout.d.c_2 {
	final BaseTabListActivity activity;

	PageRefreshListener(BaseTabListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(com.scwang.smartrefresh.layout.a.h_2 refreshLayout) {
		refreshLayout.a(false);
		this.activity.refreshing = true;
		this.activity.pendingReset = false;
		this.activity.pageNumber = 1;
		this.activity.loadPage(this.activity.tabTypeOf(this.activity.currentTab), this.activity.pageNumber, false);
	}
}
