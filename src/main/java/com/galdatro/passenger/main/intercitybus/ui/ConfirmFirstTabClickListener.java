package com.galdatro.passenger.main.intercitybus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a first-tab click to onClickConfirm, with debouncing from the base class.
 */
class ConfirmFirstTabClickListener extends DebouncingOnClickListener {
  final IntercityBusConfirmActivity_ViewBinding binding;
  final IntercityBusConfirmActivity target;

  ConfirmFirstTabClickListener(IntercityBusConfirmActivity_ViewBinding binding,
      IntercityBusConfirmActivity confirmeActivity) {
    this.binding = binding;
    target = confirmeActivity;
  }

  /**
   * Called by the base listener once repeated taps have been filtered.
   */
  @Override public void doClick(View p0) {
    target.onClickConfirm(p0);
  }
}
