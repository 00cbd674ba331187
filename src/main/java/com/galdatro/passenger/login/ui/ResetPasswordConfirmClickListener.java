/*
 * Debounced click handler for the reset screen's confirm button: repeat taps before the main
 * thread re-enables clicks are dropped, then onClickResetPass gets the view.
 */
package com.galdatro.passenger.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordConfirmClickListener extends DebouncingOnClickListener {

    final ResetPassworldActivity_ViewBinding binding;

    final ResetPassworldActivity activity;

    ResetPasswordConfirmClickListener(ResetPassworldActivity_ViewBinding binding, ResetPassworldActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickResetPass(view);
    }
}
