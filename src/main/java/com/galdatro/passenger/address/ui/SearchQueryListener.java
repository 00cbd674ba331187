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
        // Non-blank input hides both headers and filters the cities. Blank input restores the
        // headers and the full cityList.
        if (newText.trim().length() > 0) {
            activity.indexableLayout.b(activity.hotCityHeader);
            activity.indexableLayout.b(activity.locatedCityHeader);
            activity.cityAdapter.getFilter().filter(newText);
        } else {
            activity.indexableLayout.a(activity.hotCityHeader);
            activity.indexableLayout.a(activity.locatedCityHeader);
            activity.cityAdapter.setData(activity.cityList);
            activity.cityAdapter.notifyDataChanged();
        }
        // Returning false leaves the default SearchView handling in place.
        return false;
    }
}
