/*
 * Forwards clicks on the Map view to the fragment's onck, which calls prepareMapView on the host
 * activity. Clicks are debounced by the ButterKnife base class.
 */
package com.galdatro.passenger.main.specialcarservice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapClickListener extends DebouncingOnClickListener {
  final SpecialCarServiceFragment_ViewBinding binding;

  final SpecialCarServiceFragment target;

  MapClickListener(SpecialCarServiceFragment_ViewBinding binding,
      SpecialCarServiceFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onck(view);
  }
}
