/*
 * Debounced click handler that forwards the clicked view to the reset-password activity's
 * onClickResetPass, the same method the confirm button's listener reaches.
 */
package com.galdatro.passenger.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordBackClickListener extends DebouncingOnClickListener {

    final ResetPassworldActivity_ViewBinding binding;

    final ResetPassworldActivity activity;

    ResetPasswordBackClickListener(ResetPassworldActivity_ViewBinding binding, ResetPassworldActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickResetPass(view);
    }
}
