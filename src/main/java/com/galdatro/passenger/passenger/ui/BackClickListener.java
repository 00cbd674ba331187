/*
 * Passes clicks on the cancel view to PassengerActivity.onClick, which acts on the view id; the
 * debouncing base class drops repeat clicks that arrive in quick succession.
 */
package com.galdatro.passenger.passenger.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final PassengerActivity_ViewBinding binding;
  final PassengerActivity activity;
  BackClickListener(PassengerActivity_ViewBinding binding, PassengerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
