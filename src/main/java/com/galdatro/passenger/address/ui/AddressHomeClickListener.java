/*
 * Hands each click that passes ButterKnife's debounce to AddressActivity.onClick. It holds the
 * activity and its binding but keeps no other state.
 */
package com.galdatro.passenger.address.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressHomeClickListener extends DebouncingOnClickListener {
  final AddressActivity_ViewBinding bindingRef;
  final AddressActivity activity;

  AddressHomeClickListener(AddressActivity_ViewBinding binding, AddressActivity activity) {
    this.bindingRef = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
