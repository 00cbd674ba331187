/*
 * Debounced listener that FailActivity_ViewBinding puts on cancel_issue_close; it forwards the
 * clicked view to FailActivity.onClick, whose switch on the view id then just finishes the
 * activity.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FailActivityCloseClickListener extends DebouncingOnClickListener {
  final FailActivity_ViewBinding binding;

  final FailActivity activity;

  FailActivityCloseClickListener(FailActivity_ViewBinding binding, FailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
