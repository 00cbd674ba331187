/*
 * Forwards clicks on the confirm screen's R.id.list1 tab to onClickConfirm, which gives the first
 * tab the orange background and the second the gray one.
 */
package com.galdatro.passenger.main.intercitybus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmFirstTabClickListener extends DebouncingOnClickListener {
  final IntercityBusConfirmActivity_ViewBinding binding;
  final IntercityBusConfirmActivity target;

  ConfirmFirstTabClickListener(IntercityBusConfirmActivity_ViewBinding binding,
      IntercityBusConfirmActivity activity) {
    this.binding = binding;
    target = activity;
  }

  /**
   * The same view is also bound as tabs entry 0, so the tab that is clicked is the one recoloured.
   */
  @Override public void doClick(View view) {
    target.onClickConfirm(view);
  }
}
