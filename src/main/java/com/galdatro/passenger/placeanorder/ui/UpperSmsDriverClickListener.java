/*
 * Sends a debounced click on the view bound as smsDriverView in UpperActivity_ViewBinding to
 * UpperActivity.onClickUpper, passing the clicked view along.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpperSmsDriverClickListener extends DebouncingOnClickListener {
    final UpperActivity_ViewBinding binding;
    final UpperActivity activity;

    UpperSmsDriverClickListener (UpperActivity_ViewBinding binding, UpperActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClickUpper(view);
    }
}
