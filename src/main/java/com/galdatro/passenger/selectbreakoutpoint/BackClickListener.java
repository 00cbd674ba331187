/*
 * Forwards each debounced click on the selection screen's back view to
 * SelectBreakoutActivity.onClick, passing the clicked view unchanged.
 */
package com.galdatro.passenger.selectbreakoutpoint;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SelectBreakoutActivity target;

  BackClickListener(SelectBreakoutActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
