package com.galdatro.passenger.comm;

class LoadMoreListener implements com.scwang.smartrefresh.layout.d.a_2 {
	final BaseTabListActivity activity;

	LoadMoreListener(BaseTabListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void b(com.scwang.smartrefresh.layout.a.h_2 refreshLayout) {
		refreshLayout.a(false);
		this.activity.refreshing = false;
		this.activity.pendingReset = true;
		this.activity.loadPage(this.activity.tabTypeOf(this.activity.currentTab), this.activity.pageNumber + 1, false);
	}
}
