/*
 * Forwards clicks on the confirm screen's R.id.tem2 view, where
 * IntercityBusConfirmActivity_ViewBinding installs it, to onClickConfirm, which then opens the
 * bottom call dialog.
 */
package com.galdatro.passenger.main.intercitybus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmCallClickListener extends DebouncingOnClickListener {
  final IntercityBusConfirmActivity_ViewBinding binding;
  final IntercityBusConfirmActivity target;

  ConfirmCallClickListener(IntercityBusConfirmActivity_ViewBinding binding,
      IntercityBusConfirmActivity activity) {
    this.binding = binding;
    target = activity;
  }

  /**
   * The superclass debounces, so a rapid repeat click is filtered before it gets here.
   */
  @Override public void doClick(View view) {
    target.onClickConfirm(view);
  }
}
