/*
 * Debounced click listener for the submit button; repeat taps inside the debounce window are
 * dropped, and each accepted click goes to the shared onClick, which builds the order and asks for
 * a fare estimate.
 */
package com.galdatro.passenger.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final IntercityScheduleActivity_ViewBinding binding;

  final IntercityScheduleActivity activity;

  SubmitClickListener(IntercityScheduleActivity_ViewBinding intercityScheduleActivity_ViewBinding, IntercityScheduleActivity intercityScheduleActivity) {
    binding = intercityScheduleActivity_ViewBinding;
    activity = intercityScheduleActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
