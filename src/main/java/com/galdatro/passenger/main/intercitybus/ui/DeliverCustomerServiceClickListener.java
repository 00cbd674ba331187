/*
 * Forwards clicks on the deliver screen's R.id.im view, as wired in
 * IntercityBusDeliverActivity_ViewBinding, to onClickTemprary, which answers with a
 * customer-service-busy toast.
 */
package com.galdatro.passenger.main.intercitybus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverCustomerServiceClickListener extends DebouncingOnClickListener {
  final IntercityBusDeliverActivity_ViewBinding binding;
  final IntercityBusDeliverActivity target;

  DeliverCustomerServiceClickListener(IntercityBusDeliverActivity_ViewBinding binding,
      IntercityBusDeliverActivity activity) {
    this.binding = binding;
    target = activity;
  }

  /**
   * The view is passed through because onClickTemprary picks its branch from the view's id.
   */
  @Override public void doClick(View view) {
    target.onClickTemprary(view);
  }
}
