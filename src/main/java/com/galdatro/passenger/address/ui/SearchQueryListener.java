/*
 * Filters the city index as the SearchView text changes, using the lists, adapter and headers held
 * in AddressActivity's fields.
 */
package com.galdatro.passenger.address.ui;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final AddressActivity activity;

    SearchQueryListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Non-blank input hides both headers and filters the full cityList. Blank input restores
        // the headers and the full cityList.
        if (newText.trim().length() > 0) {
            activity.indexableLayout.removeHeaderAdapter(activity.hotCityHeader);
            activity.indexableLayout.removeHeaderAdapter(activity.locatedCityHeader);
            // Resetting to the full cityList before each filter call means every query runs over
            // all cities.
            activity.cityAdapter.setDatas(activity.cityList);
            activity.cityAdapter.getFilter().filter(newText);
        } else {
            activity.indexableLayout.addHeaderAdapter(activity.hotCityHeader);
            activity.indexableLayout.addHeaderAdapter(activity.locatedCityHeader);
            activity.cityAdapter.setDatas(activity.cityList);
            activity.cityAdapter.notifyDataSetChanged();
        }
        return false;
    }
}
