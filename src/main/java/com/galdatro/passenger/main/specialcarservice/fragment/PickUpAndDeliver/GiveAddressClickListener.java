/*
 * Forwards debounced clicks on tv_input, as wired by GiveFragment_ViewBinding, to
 * GiveFragment.onClickInput, whose switch on that id starts AddressActivity.
 */
package com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiveAddressClickListener extends DebouncingOnClickListener {
    final GiveFragment_ViewBinding binding;
    final GiveFragment fragment;

    GiveAddressClickListener(GiveFragment_ViewBinding binding, GiveFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Passes the view on unchanged, as onClickInput branches on its id.
     */
    @Override
    public void doClick(View v) {
        fragment.onClickInput(v);
    }
}
