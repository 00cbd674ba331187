/*
 * Debounced click listener for the quick-address row, attached by the view binding; each click
 * that passes the debounce goes unchanged to the activity's shared onClick, which dispatches by
 * view id.
 */
package com.galdatro.passenger.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuickToAddressClickListener extends DebouncingOnClickListener {
  final IntercityScheduleActivity_ViewBinding binding;

  final IntercityScheduleActivity activity;

  QuickToAddressClickListener(IntercityScheduleActivity_ViewBinding intercityScheduleActivity_ViewBinding, IntercityScheduleActivity intercityScheduleActivity) {
    binding = intercityScheduleActivity_ViewBinding;
    activity = intercityScheduleActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
