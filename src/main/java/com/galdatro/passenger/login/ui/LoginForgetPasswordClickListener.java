/*
 * Debounced click handler that hands the clicked view to the login activity's onViewClicked; a
 * second tap before clicks are re-enabled on the main thread is dropped.
 */
package com.galdatro.passenger.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgetPasswordClickListener extends DebouncingOnClickListener{

    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginForgetPasswordClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
