/*
 * Debounced click listener that forwards the clicked view to the modify activity's onClickXg
 * handler.
 */
package com.galdatro.passenger.contacts.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifySaveClickListener extends DebouncingOnClickListener {
  final ModifyActivity_ViewBinding binding;
  final ModifyActivity activity;

  ModifySaveClickListener(ModifyActivity_ViewBinding binding, ModifyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The handler receives the view itself, the same way the other modify listeners call it.
    activity.onClickXg(view);
  }
}
