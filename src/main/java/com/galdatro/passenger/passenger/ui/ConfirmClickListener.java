/*
 * Passes clicks on the confirm view to PassengerActivity.onClick, which acts on the view id; the
 * debouncing base class drops repeat clicks that arrive in quick succession.
 */
package com.galdatro.passenger.passenger.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final PassengerActivity_ViewBinding binding;
  final PassengerActivity activity;
  ConfirmClickListener(PassengerActivity_ViewBinding binding, PassengerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
