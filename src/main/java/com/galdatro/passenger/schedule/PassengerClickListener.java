/*
 * Debounced click listener for the rider row; each accepted click goes to the activity's shared
 * onClick, which opens the passenger picker with request code 0.
 */
package com.galdatro.passenger.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PassengerClickListener extends DebouncingOnClickListener {
  final IntercityScheduleActivity_ViewBinding binding;

  final IntercityScheduleActivity activity;

  PassengerClickListener(IntercityScheduleActivity_ViewBinding intercityScheduleActivity_ViewBinding, IntercityScheduleActivity intercityScheduleActivity) {
    binding = intercityScheduleActivity_ViewBinding;
    activity = intercityScheduleActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
