/*
 * Passes each debounced click on the back view to MadifyadrActivity.onClick, which cancels and
 * finishes the activity.
 */
package com.galdatro.passenger.setting.madifyaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MadifyBackClickListener extends DebouncingOnClickListener {
  final MadifyadrActivity target;

  MadifyBackClickListener(MadifyadrActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
