package com.galdatro.passenger.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler that passes the clicked view to onViewClicked, which tells the views apart.
 */
class RegisterBackClickListener extends DebouncingOnClickListener{

    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Back is one of six register listeners sharing onViewClicked, so the handler must branch
        // on the clicked view.
        this.activity.onViewClicked(view);
    }
}
