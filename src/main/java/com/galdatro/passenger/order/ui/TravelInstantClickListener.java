package com.galdatro.passenger.order.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as TravelAppointmentClickListener. The binding attaches it to R.id.instant instead of
 * R.id.appointment.
 */
class TravelInstantClickListener extends DebouncingOnClickListener {
  /**
   * The binding is kept but unused here; only the activity is called.
   */
  final TravelOrderActivity_ViewBinding binding;
  final TravelOrderActivity activity;

  TravelInstantClickListener(TravelOrderActivity_ViewBinding binding, TravelOrderActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      // Debounced repeats are dropped before this, so onClickUpper runs once per tap.
      activity.onClickUpper(view);
  }
}
