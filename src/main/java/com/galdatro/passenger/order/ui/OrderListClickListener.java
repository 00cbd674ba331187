/*
 * Forwards a debounced click to OrderListActivity.onClick, which handles the clicked view.
 */
package com.galdatro.passenger.order.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListClickListener extends DebouncingOnClickListener {
  /**
   * Kept with the activity; doClick reads only the activity.
   */
  final OrderListActivity_ViewBinding binding;

  final OrderListActivity activity;

  OrderListClickListener(OrderListActivity_ViewBinding binding, OrderListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
