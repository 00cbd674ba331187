/*
 * Shows paged lists under tabs, one pull-to-refresh page per tab title. Choosing a tab clears the
 * adapter, resets to page 1 and calls loadPage; onCacheLoaded then fills the current tab's list.
 * currentTab, pageNumber, refreshing, appendNextPage and listAdapter are shared by these steps and
 * set by subclasses that override loadPage.
 */
package com.galdatro.passenger.comm;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.adapter.BaseListAdapter;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.model.base.BusListData;
import com.galdatro.passenger.model.base.CommData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseTabListActivity<T extends BasePresenter>
		extends BaseActivity<T> implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.OnItemClickListener, ViewPager.OnPageChangeListener {

	protected ArrayList<View> pageViews = new ArrayList<>();

	protected boolean refreshing = false;

	protected int currentTab, pageNumber;

	protected boolean appendNextPage;

	protected BaseListAdapter listAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Tab titles come from a fixed string array resource; use setupTabs directly for other titles.
	 */
	public void bindTabs(ViewPager viewPager, TabLayout tabs) {
		String[] tabTitles = getResources().getStringArray(R.array.reservation_tab_labels);
		setupTabs(viewPager, tabs, tabTitles);
	}

	@Override
	public void stopRefreshing() {
		super.stopRefreshing();
		if (pageViews == null || pageViews.size() == 0)
			return;
		// Each page's root view must be a SmartRefreshLayout for this cast to work; only the
		// current tab's page is finished, refresh taking priority over load-more.
		SmartRefreshLayout currentPage = (SmartRefreshLayout) (pageViews.get(currentTab));
		if (currentPage != null && currentPage.isRefreshing())
			currentPage.finishRefresh();
		else if (currentPage != null && currentPage.isLoading())
			currentPage.finishLoadMore();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Every tab change starts over at page 1 with both flags off, so a new tab never appends to an
	 * old list.
	 */
	@Override
	public void onPageSelected(int position) {
		Log.e("BaseTabListActivity", "-----onPageSelected---position: " + position);
		currentTab = position;
		if (listAdapter != null)
			listAdapter.clearData();
		pageNumber = 1;
		appendNextPage = false;
		refreshing = false;
		loadPage(tabTypeOf(currentTab), pageNumber, false);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Tabs are added before the pages exist and are linked to the pager only afterwards.
	 */
	public void setupTabs(ViewPager viewPager, TabLayout tabs, String[] tabTitles) {

		for (String tabTitle : tabTitles) {
			TabLayout.Tab tab = tabs.newTab();
			tab.setText(tabTitle);
			tabs.addTab(tab);
		}
		viewPager.setVisibility(View.VISIBLE);
		createPages(viewPager, tabTitles);
		tabs.setupWithViewPager(viewPager);
		tabs.addOnTabSelectedListener(this);
		tabs.post(new TabIndicatorRunnable(this, tabs));
	}

	/**
	 * Drops responses whose type does not match the current tab, such as a late reply for a tab
	 * just left. A list shorter than the page size ends load-more. Example: page size 10 with 4
	 * items stops further loading.
	 */
	@Override
	public void onCacheLoaded(CommData data) {
		if (data.getCode() != 0) {
			String errorMessage = data.getMsg();
			showToast(errorMessage);
			return;
		}
		BusListData pageData = (BusListData) data.retrieveDataBean("data");
		if (pageData == null)
			return;
		if (pageData.getType() != tabTypeOf(currentTab))
			return;
		int pageNum = pageData.getPageNum();
		List list = pageData.getList();
		SmartRefreshLayout currentPage = (SmartRefreshLayout) pageViews.get(currentTab);
		int countInPage = pageData.getPageSize();
		if (list.size() < countInPage && list.size() >= 0)
			currentPage.setNoMoreData(true);
		// An empty first page shows the empty view; an empty later page keeps the list and only
		// turns off appending.
		if (CommUtils.isEmptyList(list)) {
			if (pageNum == 1) {
				pageViews.get(currentTab).findViewById(R.id.mRecyclerView).setVisibility(View.GONE);
				pageViews.get(currentTab).findViewById(R.id.ll_empty_view).setVisibility(View.VISIBLE);
				pageViews.get(currentTab).findViewById(R.id.tv_empty_view).setVisibility(View.VISIBLE);
			}
			appendNextPage = false;
			return;
		}
		RecyclerView recyclerView = currentPage.findViewById(R.id.mRecyclerView);
		recyclerView.setVisibility(View.VISIBLE);
		currentPage.findViewById(R.id.ll_empty_view).setVisibility(View.GONE);
		currentPage.findViewById(R.id.tv_empty_view).setVisibility(View.GONE);
		pageNumber = pageNum;
		if (recyclerView != null) {
			listAdapter = (BaseListAdapter) recyclerView.getAdapter();
			// A refresh replaces the list and scrolls to the top; otherwise the data is appended
			// once if appendNextPage was set, which is then reset, or replaces the list.
			if (refreshing) {
				listAdapter.clearData();
				listAdapter.setNewData(list);
				recyclerView.smoothScrollToPosition(0);
			} else {
				Log.i("BaseTabListActivity", "--updateData---currentAdapter: " + listAdapter);
				if (listAdapter != null) {
					if (!appendNextPage)
						listAdapter.clearData();
					else
						appendNextPage = false;
					listAdapter.addData((Collection) list);
				}
			}
		}
	}

	/**
	 * Each page is a fresh copy of the same layout, so pageViews indexes line up with tab
	 * positions.
	 */
	private void createPages(ViewPager viewPager, String[] tabTitles) {
		pageViews.clear();

		for (int i = 0; i < tabTitles.length; i++) {
			View pageView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.fragment_common_list, null);
			pageViews.add(pageView);
		}
		viewPager.addOnPageChangeListener(this);
		viewPager.setOffscreenPageLimit(0);
		viewPager.setAdapter(new TabPagerAdapter(this, tabTitles));
	}

	public void bindRefreshListener(View view, int position) {
		SmartRefreshLayout currentPage = view.findViewById(R.id.mRefreshLayout);
		currentPage.setOnRefreshListener(new PageRefreshListener(this));
		currentPage.setOnLoadMoreListener(new LoadMoreListener(this));
	}

	/**
	 * Tab 0 maps to type 0 and every other tab to type 1; for example, tab 2 gives 1.
	 */
	public byte tabTypeOf(int currentTab) {
		return (byte) (currentTab == 0 ? 0 : 1);
	}

	/**
	 * Empty here; subclasses fetch the page and pass the reply to onCacheLoaded.
	 */
	public void loadPage(byte tabType, int pageNumber, boolean pending) {

	}
}
