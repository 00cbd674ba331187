/*
 * Forwards clicks on the ttab1 view to the fragment's onck, which resets the tab styling and
 * selects the first child tab. Clicks are debounced by the ButterKnife base class.
 */
package com.galdatro.passenger.main.specialcarservice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImmediateTabClickListener extends DebouncingOnClickListener {
  final SpecialCarServiceFragment_ViewBinding binding;

  final SpecialCarServiceFragment target;

  ImmediateTabClickListener(SpecialCarServiceFragment_ViewBinding binding,
      SpecialCarServiceFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onck(view);
  }
}
