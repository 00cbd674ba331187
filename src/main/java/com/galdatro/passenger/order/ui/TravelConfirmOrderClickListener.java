/*
 * Hands a debounced click to TravelOrderActivity.onClickUpper, passing along the view that was
 * clicked.
 */
package com.galdatro.passenger.order.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelConfirmOrderClickListener extends DebouncingOnClickListener {
  /**
   * Kept with the activity, though doClick uses only the activity.
   */
  final TravelOrderActivity_ViewBinding binding;

  final TravelOrderActivity activity;

  TravelConfirmOrderClickListener(TravelOrderActivity_ViewBinding binding, TravelOrderActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickUpper(view);
  }
}
