/*
 * Feeds the activity's prebuilt page views to a ViewPager, adding each one to the container when
 * it is instantiated and removing it when it is destroyed; tab titles come from the array passed
 * in, indexed by the same position.
 */
package com.galdatro.passenger.comm;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of a BaseTabListActivity: one page view per tab title, with its refresh listeners bound
 * when the page is added.
 */
class TabPagerAdapter extends PagerAdapter {
	final BaseTabListActivity activity;
	final String[] titles;

	TabPagerAdapter(BaseTabListActivity activity, String[] titles) {
		super();
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		// The count comes from pageViews, so titles needs at least as many entries for
		// getPageTitle.
		return this.activity.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View pageView = (View) this.activity.pageViews.get(position);
		container.addView(pageView);
		// Runs on every instantiation, so a page that comes back gets its listeners bound again.
		this.activity.bindRefreshListener(pageView, position);
		return pageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
