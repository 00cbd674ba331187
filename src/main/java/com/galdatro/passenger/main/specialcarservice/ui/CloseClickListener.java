/*
 * Forwards clicks from the closeTv view, where the binding attaches it, to the fragment's onck,
 * which branches on the view id. The ButterKnife debouncing base class suppresses rapid repeat
 * clicks.
 */
package com.galdatro.passenger.main.specialcarservice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final SpecialCarServiceFragment_ViewBinding binding;

  final SpecialCarServiceFragment target;

  CloseClickListener(SpecialCarServiceFragment_ViewBinding binding,
      SpecialCarServiceFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onck(view);
  }
}
