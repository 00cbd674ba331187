/*
 * Binds the pager and tabs, then gives each page its own RecyclerView and an OrderListAdapter
 * typed by tabTypeOf for that page index, and wires pull to refresh for it. Loading goes through
 * loadPage with the tab type, page number and pending flag, which forwards to OrderPresenter. The
 * answers land in onCacheLoaded or onFailure; both stop the refresh spinner and pass the answer to
 * BaseTabListActivity. A tapped row picks the next screen from the order's type and status.
 */
package com.galdatro.passenger.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseTabListActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.order.OrderHistoryData;
import com.galdatro.passenger.order.adapter.OrderListAdapter;
import com.galdatro.passenger.order.presenter.OrderPresenter;
import com.galdatro.passenger.placeanorder.ui.ArriveActivity;
import com.galdatro.passenger.placeanorder.ui.IntercityOrderPayActivity;

import java.util.ArrayList;

/**
 * The passenger's orders in two tabs, in progress and done (trade/order/history), page by page
 * with pull to refresh and load more; a row opens its order.
 */
public class OrderListActivity extends BaseTabListActivity<OrderPresenter> {

    TabLayout tabOrder;
    ViewPager viewpager;
    RelativeLayout rlOrderListContentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        unbinder = ButterKnife.bind(this);
        presenter = new OrderPresenter(this);
        // bindTabs fills pageViews, so the loop below has to run after it.
        bindTabs(viewpager, tabOrder);
        for (int i = 0; i < pageViews.size(); i++) {
            View pageView = pageViews.get(i);
            RecyclerView recyclerView = pageView.findViewById(R.id.mRecyclerView);
            ToastUtil.setupLinearLayout(getApplicationContext(), recyclerView, LinearLayoutManager.VERTICAL);
            OrderListAdapter adapter = new OrderListAdapter(this, R.layout.item_order_list,
                    new ArrayList<OrderHistoryData>(), tabTypeOf(i));
            // The activity is the row click handler of every page, so onItemClick receives the
            // adapter of the page that was tapped.
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            bindRefreshListener(pageView, i);
            // listAdapter starts as the adapter of the first page.
            if (i == 0)
                listAdapter = adapter;
        }
        // The first request starts at page 1 with pending set to true.
        pageNumber = 1;
        loadPage(tabTypeOf(currentTab), pageNumber, true);
    }

    @Override
    public void loadPage(byte tabType, int pageNumber, boolean pending) {
        presenter.loadOrderList(tabType, pageNumber, pending);
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // The spinner stops for every answer, whatever its code, before the base class handles the
        // answer.
        stopRefreshing();
        super.onCacheLoaded(data);
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        stopRefreshing();
    }

    /**
     * Special car orders still under way open the order screen, arrived ones the payment, the
     * rest the finished order; intercity orders open their own screen, or their payment while
     * unpaid (status 12).
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderHistoryData item = (OrderHistoryData) adapter.getItem(position);
        // A null type or status counts as 0, and type 0 with status 0 falls through to
        // EndActivity. For example, type 4 with status 12 opens IntercityOrderPayActivity with the
        // whole row as "travel_go". Type 1 with status 3 opens TravelOrderActivity, and type 1
        // with status 5 opens ArriveActivity.
        byte type = item.getType() == null ? 0 : item.getType();
        byte status = item.getOrderStatus() == null ? 0 : item.getOrderStatus();
        Class<?> next;
        if (type == 4 || type == 5) {
            next = status == 12 ? IntercityOrderPayActivity.class : IntercityTravelOrderActivity.class;
        } else if (status >= 1 && status <= 4) {
            next = TravelOrderActivity.class;
        } else if (status == 5) {
            next = ArriveActivity.class;
        } else {
            next = EndActivity.class;
        }
        Intent intent = new Intent(this, next);
        intent.putExtra("orderNo", item.getOrderNo());
        intent.putExtra("orderId", item.getId());
        // Only the intercity pay screen is given the row object itself; the other screens get just
        // the number and the id.
        if (next == IntercityOrderPayActivity.class)
            intent.putExtra("travel_go", item);
        startActivity(intent);
    }

    /**
     * Tabs follow the pager, whose onPageSelected loads the tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onClick(View view) {
        if (view.getId() == R.id.left_text)
            onBackPressed();
    }

    /**
     * Tells the caller ("ZJ") to reload its orders.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here. The result is set and the screen is finished
        // directly instead.
        Intent data = new Intent();
        data.putExtra("ZJ", "true");
        setResult(RESULT_OK, data);
        finish();
    }
}
