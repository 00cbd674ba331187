/*
 * Forwards clicks on the orderImage view to the fragment's onck, which either opens the order list
 * or loads the latest order's details. The debouncing base class suppresses repeat taps.
 */
package com.galdatro.passenger.main.specialcarservice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClickListener extends DebouncingOnClickListener {
  final SpecialCarServiceFragment_ViewBinding binding;

  final SpecialCarServiceFragment target;

  OrderClickListener(SpecialCarServiceFragment_ViewBinding binding,
      SpecialCarServiceFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onck(view);
  }
}
