/*
 * Forwards a debounced click on its view to CanCelActivity.onClick, which handles it.
 */
package com.galdatro.passenger.order.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CanCelBackClickListener extends DebouncingOnClickListener {
  /**
   * Kept alongside the activity; doClick reads only the activity field.
   */
  final CanCelActivity_ViewBinding binding;

  final CanCelActivity activity;

  CanCelBackClickListener(CanCelActivity_ViewBinding binding, CanCelActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
