/*
 * Debounced click handler that passes the clicked add-start view to SubscribeFragment.input, which
 * opens address selection for that id.
 */
package com.galdatro.passenger.main.specialcarservice.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartPointClickListener extends DebouncingOnClickListener {
    final SubscribeFragment_ViewBinding binding;
    final SubscribeFragment fragment;

    StartPointClickListener(SubscribeFragment_ViewBinding binding, SubscribeFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.input(view);
    }
}
