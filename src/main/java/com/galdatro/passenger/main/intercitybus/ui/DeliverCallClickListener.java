/*
 * Forwards clicks on the deliver screen's R.id.im3 view, where
 * IntercityBusDeliverActivity_ViewBinding installs it, to onClickTemprary, which opens the bottom
 * call dialog.
 */
package com.galdatro.passenger.main.intercitybus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverCallClickListener extends DebouncingOnClickListener {
  final IntercityBusDeliverActivity_ViewBinding binding;
  final IntercityBusDeliverActivity target;

  DeliverCallClickListener(IntercityBusDeliverActivity_ViewBinding binding,
      IntercityBusDeliverActivity activity) {
    this.binding = binding;
    target = activity;
  }

  /**
   * The superclass debounces, so a rapid repeat click is filtered first.
   */
  @Override public void doClick(View view) {
    target.onClickTemprary(view);
  }
}
