/*
 * Debounced listener on the cancel_issue_btn_sure button that forwards each accepted click to
 * SuccessActivity.clearSuccess, whose switch then simply finishes the activity.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuccessActivityDoneClickListener extends DebouncingOnClickListener {
  final SuccessActivity_ViewBinding binding;

  final SuccessActivity activity;

  SuccessActivityDoneClickListener(SuccessActivity_ViewBinding binding, SuccessActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clearSuccess(view);
  }
}
