/*
 * Forwards clicks on the imageView view to the fragment's onck, which opens the host activity's
 * drawer. The debouncing base class drops repeat clicks until the main thread re-enables it.
 */
package com.galdatro.passenger.main.specialcarservice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMenuClickListener extends DebouncingOnClickListener {
  final SpecialCarServiceFragment_ViewBinding binding;

  final SpecialCarServiceFragment target;

  MainMenuClickListener(SpecialCarServiceFragment_ViewBinding binding,
      SpecialCarServiceFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onck(view);
  }
}
