package com.galdatro.passenger.main.intercitybus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a customer-service click to onClickTemprary, with debouncing from the base class.
 */
class DeliverCustomerServiceClickListener extends DebouncingOnClickListener {
  final IntercityBusDeliverActivity_ViewBinding binding;
  final IntercityBusDeliverActivity target;

  DeliverCustomerServiceClickListener(IntercityBusDeliverActivity_ViewBinding binding,
      IntercityBusDeliverActivity arriveActivity) {
    this.binding = binding;
    target = arriveActivity;
  }

  /**
   * Called by the base listener once repeated taps have been filtered.
   */
  @Override public void doClick(View p0) {
    target.onClickTemprary(p0);
  }
}
