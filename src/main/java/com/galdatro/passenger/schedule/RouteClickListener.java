/*
 * Debounced click listener for the location row; accepted clicks go to the activity's shared
 * onClick, which asks the presenter for the passenger limit of the selected route ids.
 */
package com.galdatro.passenger.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteClickListener extends DebouncingOnClickListener {
  final IntercityScheduleActivity_ViewBinding binding;

  final IntercityScheduleActivity activity;

  RouteClickListener(IntercityScheduleActivity_ViewBinding intercityScheduleActivity_ViewBinding, IntercityScheduleActivity intercityScheduleActivity) {
    binding = intercityScheduleActivity_ViewBinding;
    activity = intercityScheduleActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
