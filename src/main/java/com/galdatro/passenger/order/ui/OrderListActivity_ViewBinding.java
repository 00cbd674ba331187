/*
 * Binds OrderListActivity's tab layout, view pager and content layout from a root view, and
 * attaches one click listener to the left_text view. All four lookups are required, so a missing
 * id throws during binding. unbind nulls the three fields, detaches the listener and refuses a
 * second call.
 */
package com.galdatro.passenger.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View viewLeftText;

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlOrderListContentView = Utils.findRequiredViewAsType(source, R.id.rl_content_view, "field 'rlOrderListContentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.left_text, "method 'onClick'");
    viewLeftText = view;
    view.setOnClickListener(new OrderListClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrder = null;
    target.viewpager = null;
    target.rlOrderListContentView = null;

    // The listener is removed before the view reference is dropped, so the view no longer holds
    // the activity.
    viewLeftText.setOnClickListener(null);
    viewLeftText = null;
  }
}
