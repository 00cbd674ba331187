/*
 * Hands a debounced click to EndActivity.onClick, the handler shared with the other End listeners.
 */
package com.galdatro.passenger.order.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndCallDriverClickListener extends DebouncingOnClickListener {
  final EndActivity_ViewBinding binding;

  final EndActivity activity;

  EndCallDriverClickListener(EndActivity_ViewBinding binding, EndActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on as is.
    this.activity.onClick(view);
  }
}
