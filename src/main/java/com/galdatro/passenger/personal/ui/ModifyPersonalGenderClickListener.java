/*
 * Forwards a click on the gender row to ModifyPersonalActivity.onClickEdit, which switches on the
 * view id to open the gender picker. Its DebouncingOnClickListener base calls doClick and ignores
 * clicks that follow the previous one too quickly.
 */
package com.galdatro.passenger.personal.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPersonalGenderClickListener extends DebouncingOnClickListener {
  final ModifyPersonalActivity_ViewBinding binding;

  final ModifyPersonalActivity activity;

  ModifyPersonalGenderClickListener(ModifyPersonalActivity_ViewBinding binding, ModifyPersonalActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on because onClickEdit picks the action from its id.
    activity.onClickEdit(view);
  }
}
