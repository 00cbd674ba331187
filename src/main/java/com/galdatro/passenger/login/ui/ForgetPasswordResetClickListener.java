/*
 * Debounced click handler for the forget-password screen: DebouncingOnClickListener drops a repeat
 * tap until clicks are re-enabled on the main thread, then doClick passes the view to
 * onClickReset.
 */
package com.galdatro.passenger.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordResetClickListener extends DebouncingOnClickListener {

    final ForgetPasswordActivity_ViewBinding binding;
    final ForgetPasswordActivity activity;

    ForgetPasswordResetClickListener(ForgetPasswordActivity_ViewBinding binding, ForgetPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickReset(view);
    }
}
