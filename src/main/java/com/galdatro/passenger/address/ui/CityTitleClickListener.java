/*
 * When a section title in the city index is tapped, shows a toast with that index title and its
 * current position.
 */
package com.galdatro.passenger.address.ui;

import android.view.View;

class CityTitleClickListener implements me.yokeyword.indexablerv.IndexableAdapter.OnItemTitleClickListener {

    final AddressActivity activity;

    CityTitleClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int currentPosition, String indexTitle) {
        activity.showToast("选中:" + indexTitle + "  当前位置:" + currentPosition);
    }
}
