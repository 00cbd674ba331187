/*
 * Debounced click handler that passes the clicked add-start view to
 * ImmediateFragment.onClickAddress, which picks its action from the view's id.
 */
package com.galdatro.passenger.main.specialcarservice.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressClickListener extends DebouncingOnClickListener {
    final ImmediateFragment_ViewBinding binding;
    final ImmediateFragment fragment;

    AddressClickListener(ImmediateFragment_ViewBinding binding, ImmediateFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickAddress(view);
    }
}
