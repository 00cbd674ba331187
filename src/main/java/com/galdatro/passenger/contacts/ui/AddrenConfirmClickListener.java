/*
 * Debouncing click listener for the add screen's confirm button. It forwards the click to
 * AddrenActivity.onClickRight, which picks the action from the view id.
 */
package com.galdatro.passenger.contacts.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddrenConfirmClickListener extends DebouncingOnClickListener {
    final AddrenActivity_ViewBinding binding;
    final AddrenActivity activity;

    AddrenConfirmClickListener(AddrenActivity_ViewBinding binding, AddrenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickRight(view);
    }
}
