/*
 * Forwards clicks on the city label, debounced so a rapid repeat is ignored, to
 * AddressActivity.onClick, where the city_view case opens the city search.
 */
package com.galdatro.passenger.address.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityViewClickListener extends DebouncingOnClickListener {

    final AddressActivity_ViewBinding binding;

    final AddressActivity activity;

    CityViewClickListener(AddressActivity_ViewBinding binding, AddressActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
