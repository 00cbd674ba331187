package com.galdatro.passenger.city;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so repeated taps in quick succession are dropped before reaching onClick.
 */
class SelectCityClickListener extends DebouncingOnClickListener {
    final SelectCityActivity_ViewBinding binding;
    final SelectCityActivity activity;

    SelectCityClickListener(SelectCityActivity_ViewBinding binding, SelectCityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
