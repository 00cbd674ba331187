/*
 * Passes debounced clicks on the btn_tertiary view to WalletActivity.onClick, the handler shared
 * by every wallet button, which branches on the view id.
 */
package com.galdatro.passenger.wallet.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TertiaryClickListener extends DebouncingOnClickListener {
  final WalletActivity_ViewBinding binding;
  final WalletActivity activity;

  TertiaryClickListener(WalletActivity_ViewBinding binding, WalletActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
