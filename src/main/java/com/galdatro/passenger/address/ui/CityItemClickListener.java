package com.galdatro.passenger.address.ui;

import android.view.View;

import com.galdatro.passenger.city.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Picking a city makes it the city of the address search and goes back to the address list.
 */
class CityItemClickListener implements IndexableAdapter.OnItemContentClickListener<CityEntity> {

    final AddressActivity activity;

    CityItemClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
        // An empty name makes substring throw, since the end index becomes -1.
        String name = entity.getName();
        // The last character is dropped as in onCreate, so "南昌市" is shown as "南昌".
        activity.mCityView.setText(name.substring(0, name.length() - 1));
        // The presenter keeps the full name, last character included; only the shown text is
        // shortened.
        activity.presenter.setCityName(name);
        activity.searchMode = false;
        activity.setSearchVisible(false);
    }
}
