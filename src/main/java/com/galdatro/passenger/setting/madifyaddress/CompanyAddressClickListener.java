/*
 * Sends each debounced click on the company address row to MadifyadrActivity.onClick, which opens
 * the address picker with fromend 5.
 */
package com.galdatro.passenger.setting.madifyaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyAddressClickListener extends DebouncingOnClickListener {
  final MadifyadrActivity target;

  CompanyAddressClickListener(MadifyadrActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
