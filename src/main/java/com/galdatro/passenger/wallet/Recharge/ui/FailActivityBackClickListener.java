/*
 * Debounced click listener that FailActivity_ViewBinding attaches to the tv_rss_come_back view;
 * each accepted click is forwarded unchanged to FailActivity.onClick, which sets RESULT_CANCELED
 * and finishes.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FailActivityBackClickListener extends DebouncingOnClickListener {
  final FailActivity_ViewBinding binding;

  final FailActivity activity;

  FailActivityBackClickListener(FailActivity_ViewBinding binding, FailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
