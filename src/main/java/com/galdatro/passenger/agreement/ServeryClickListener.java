package com.galdatro.passenger.agreement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that forwards the back view's click to ServeryActivity.onClick, which cancels
 * and finishes the screen.
 */
class ServeryClickListener extends DebouncingOnClickListener {
  final ServeryActivity_ViewBinding bindingRef;
  final ServeryActivity activity;

  ServeryClickListener(ServeryActivity_ViewBinding binding, ServeryActivity activity) {
    this.bindingRef = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
