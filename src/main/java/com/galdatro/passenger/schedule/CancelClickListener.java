/*
 * Debounced click listener for the back button: ButterKnife's base class drops repeat clicks that
 * arrive before it re-enables, and each accepted click goes to the activity's shared onClick,
 * which reports cancel and finishes.
 */
package com.galdatro.passenger.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final IntercityScheduleActivity_ViewBinding binding;

  final IntercityScheduleActivity activity;

  CancelClickListener(IntercityScheduleActivity_ViewBinding intercityScheduleActivity_ViewBinding, IntercityScheduleActivity intercityScheduleActivity) {
    binding = intercityScheduleActivity_ViewBinding;
    activity = intercityScheduleActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
