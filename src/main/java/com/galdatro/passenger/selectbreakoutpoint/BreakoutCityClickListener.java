/*
 * Routes each debounced click on the breakout city button to SelectBreakoutActivity.onClick, where
 * the clicked view's id selects the action.
 */
package com.galdatro.passenger.selectbreakoutpoint;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BreakoutCityClickListener extends DebouncingOnClickListener {
  final SelectBreakoutActivity target;

  BreakoutCityClickListener(SelectBreakoutActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
