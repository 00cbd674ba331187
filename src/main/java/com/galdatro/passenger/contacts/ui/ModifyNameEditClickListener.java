/*
 * Debounced click listener that forwards the clicked view to the modify activity's onClickXg
 * handler.
 */
package com.galdatro.passenger.contacts.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNameEditClickListener extends DebouncingOnClickListener {
  final ModifyActivity_ViewBinding binding;
  final ModifyActivity activity;

  ModifyNameEditClickListener(ModifyActivity_ViewBinding binding, ModifyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife's base class calls doClick only when a click is not filtered out as a rapid
    // repeat.
    activity.onClickXg(view);
  }
}
