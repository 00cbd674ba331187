/*
 * Forwards a debounced click on the back view to SelectShiftsActivity.onClick, which cancels and
 * finishes the activity; SelectShiftsActivity_ViewBinding creates it and passes itself as binding.
 */
package com.galdatro.passenger.shifts.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SelectShiftsActivity_ViewBinding binding;
    final SelectShiftsActivity activity;

    BackClickListener(SelectShiftsActivity_ViewBinding binding, SelectShiftsActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
