/*
 * Forwards clicks to TravelOrderActivity.onClickUpper once ButterKnife's debouncing has dropped
 * quick repeat taps.
 */
package com.galdatro.passenger.order.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelAppointmentClickListener extends DebouncingOnClickListener {
  final TravelOrderActivity_ViewBinding binding;
  final TravelOrderActivity activity;

  TravelAppointmentClickListener(TravelOrderActivity_ViewBinding binding, TravelOrderActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.onClickUpper(view);
  }
}
