/*
 * Forwards debounced clicks to OftenAddressActivity.onClick with the clicked view, so one activity
 * method can handle every bound click by its view id.
 */
package com.galdatro.passenger.address.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OftenAddressBackClickListener extends DebouncingOnClickListener {
  final OftenAddressActivity_ViewBinding bindingRef;
  final OftenAddressActivity activity;

  OftenAddressBackClickListener(OftenAddressActivity_ViewBinding binding, OftenAddressActivity activity) {
    this.bindingRef = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
