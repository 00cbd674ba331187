package com.galdatro.passenger.main.intercitybus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a location click to onClickTemprary, with debouncing from the base class.
 */
class DeliverLocationClickListener extends DebouncingOnClickListener {
  final IntercityBusDeliverActivity_ViewBinding binding;
  final IntercityBusDeliverActivity target;

  DeliverLocationClickListener(IntercityBusDeliverActivity_ViewBinding binding,
      IntercityBusDeliverActivity arriveActivity) {
    this.binding = binding;
    target = arriveActivity;
  }

  /**
   * Called by the base listener once repeats have been filtered.
   */
  @Override public void doClick(View p0) {
    target.onClickTemprary(p0);
  }
}
