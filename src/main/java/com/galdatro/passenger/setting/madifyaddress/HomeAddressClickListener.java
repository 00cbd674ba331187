/*
 * Sends each debounced click on the home address row to MadifyadrActivity.onClick, which opens the
 * address picker with fromend 4.
 */
package com.galdatro.passenger.setting.madifyaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeAddressClickListener extends DebouncingOnClickListener {
  final MadifyadrActivity target;

  HomeAddressClickListener(MadifyadrActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
