/*
 * Debounced listener on the et_wallet_input field; each accepted tap goes to
 * RechargeActivity.onClick, which unchecks the currently checked preset amount button.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeActivityInputClickListener extends DebouncingOnClickListener {
  final RechargeActivity_ViewBinding binding;

  final RechargeActivity activity;

  RechargeActivityInputClickListener(RechargeActivity_ViewBinding binding, RechargeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
