/*
 * Passes debounced clicks on the btn_secondary view to WalletActivity.onClick, the single handler
 * shared by all four wallet buttons, which chooses the action from the view id.
 */
package com.galdatro.passenger.wallet.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondaryClickListener extends DebouncingOnClickListener {
  final WalletActivity_ViewBinding binding;
  final WalletActivity activity;

  SecondaryClickListener(WalletActivity_ViewBinding binding, WalletActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
