/*
 * Each debounced click on the age control is handed to ModifyPersonalActivity.onClickEdit with the
 * clicked view, the same method every ModifyPersonal listener here calls.
 */
package com.galdatro.passenger.personal.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPersonalAgeClickListener extends DebouncingOnClickListener {
  final ModifyPersonalActivity_ViewBinding binding;

  final ModifyPersonalActivity activity;

  ModifyPersonalAgeClickListener(ModifyPersonalActivity_ViewBinding binding,
      ModifyPersonalActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickEdit(view);
  }
}
