package com.galdatro.passenger.address.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in the address field starts the presenter's search countdown once; entering city search
 * cancels it and clears the subscription, so the next edit starts it again.
 */
class SearchWatcher implements TextWatcher {

    final AddressActivity activity;

    SearchWatcher(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The null check starts one countdown per burst of typing; while city search is on, edits
        // start none.
        if (!activity.searchMode && activity.subscription == null) {
            activity.subscription = activity.presenter.startCountdown(activity.mSearchAddress, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
