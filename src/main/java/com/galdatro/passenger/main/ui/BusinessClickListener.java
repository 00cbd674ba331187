/*
 * Forwards debounced clicks on the business tab to MainActivity.onCll with the tapped view. This
 * is the same handler that the other four listeners set up in MainActivity_ViewBinding call.
 */
package com.galdatro.passenger.main.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;

    final MainActivity activity;

    BusinessClickListener(MainActivity_ViewBinding viewBinding, MainActivity target) {
        super();
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onCll(view);
    }
}
