/*
 * Debouncing click listener for the add screen's cancel button. It forwards the click to
 * AddrenActivity.onClickRight, which tells the buttons apart by view id.
 */
package com.galdatro.passenger.contacts.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddrenCancelClickListener extends DebouncingOnClickListener {
    final AddrenActivity_ViewBinding binding;
    final AddrenActivity activity;

    AddrenCancelClickListener(AddrenActivity_ViewBinding binding, AddrenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickRight(view);
    }
}
