/*
 * Forwards debounced clicks on tv_xuanze2, as wired by GiveFragment_ViewBinding, to
 * GiveFragment.onClickInput, whose switch on that id builds and shows the time picker.
 */
package com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiveTimePickClickListener extends DebouncingOnClickListener {
    final GiveFragment_ViewBinding binding;
    final GiveFragment fragment;

    GiveTimePickClickListener(GiveFragment_ViewBinding binding, GiveFragment fragment) {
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
