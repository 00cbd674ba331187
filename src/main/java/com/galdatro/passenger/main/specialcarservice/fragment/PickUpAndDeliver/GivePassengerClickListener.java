/*
 * Forwards debounced clicks on tv_huan, as wired by GiveFragment_ViewBinding, to
 * GiveFragment.onClickInput, whose switch on that id starts PassengerActivity.
 */
package com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GivePassengerClickListener extends DebouncingOnClickListener {
    final GiveFragment_ViewBinding binding;
    final GiveFragment fragment;

    GivePassengerClickListener(GiveFragment_ViewBinding binding, GiveFragment fragment) {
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
