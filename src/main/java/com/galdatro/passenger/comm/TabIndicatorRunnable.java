/*
 * Spaces the tab indicator to fit the screen width and hands the result to ToastUtil for the named
 * sliding indicator.
 */
package com.galdatro.passenger.comm;

import android.support.design.widget.TabLayout;

import com.galdatro.passenger.comm.util.ToastUtil;

class TabIndicatorRunnable implements Runnable {
	final BaseTabListActivity activity;
	final TabLayout layout;

	TabIndicatorRunnable(BaseTabListActivity activity, TabLayout layout) {
		super();
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void run() {
		// Example: a screen 1080 px wide at density 3 gives 1080 − 636 = 444 px.
		int distance = (int)((((float)this.activity.getResources().getDisplayMetrics().widthPixels))
				- (53f * 4f * this.activity.getResources().getDisplayMetrics().density));
		// 444 / 6 gives 74 px, which is passed as both margins.
		int eachDistance = distance  / 6;
		ToastUtil.setTabIndicatorMargins(layout, eachDistance, eachDistance, "slidingTabIndicator");
	}
}
