/*
 * Each debounced edit click is passed to PersonalActivity.onClick, the same method
 * PersonalBackClickListener calls; the view argument is the only thing that differs between the
 * two.
 */
package com.galdatro.passenger.personal.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalEditClickListener extends DebouncingOnClickListener {
  final PersonalActivity_ViewBinding binding;

  final PersonalActivity activity;

  PersonalEditClickListener(PersonalActivity_ViewBinding binding,
      PersonalActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
