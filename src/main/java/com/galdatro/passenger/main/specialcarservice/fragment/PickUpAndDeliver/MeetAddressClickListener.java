/*
 * Forwards debounced clicks on tv_input, as wired by MeetFragment_ViewBinding, to
 * MeetFragment.onClickInput, whose switch on that id starts AddressActivity.
 */
package com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeetAddressClickListener extends DebouncingOnClickListener {
    final MeetFragment_ViewBinding binding;
    final MeetFragment fragment;

    MeetAddressClickListener(MeetFragment_ViewBinding binding, MeetFragment fragment) {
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
