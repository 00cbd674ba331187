/*
 * Forwards each debounced click on its view to the activity's onClickUpper.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpperShareClickListener extends DebouncingOnClickListener {
  final UpperActivity_ViewBinding binding;

  final UpperActivity activity;

  UpperShareClickListener(UpperActivity_ViewBinding viewBinding, UpperActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The handler is shared with the other click listeners and needs the clicked view to tell them
    // apart.
    activity.onClickUpper(view);
  }
}
