/*
 * Forwards clicks on the deliver screen's R.id.im2 view, as wired in
 * IntercityBusDeliverActivity_ViewBinding, to onClickTemprary, which shows a location toast.
 */
package com.galdatro.passenger.main.intercitybus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverLocationClickListener extends DebouncingOnClickListener {
  final IntercityBusDeliverActivity_ViewBinding binding;
  final IntercityBusDeliverActivity target;

  DeliverLocationClickListener(IntercityBusDeliverActivity_ViewBinding binding,
      IntercityBusDeliverActivity activity) {
    this.binding = binding;
    target = activity;
  }

  /**
   * Filtered by DebouncingOnClickListener before this runs.
   */
  @Override public void doClick(View view) {
    target.onClickTemprary(view);
  }
}
