/*
 * Click listener built on ButterKnife's debouncing base; it passes the clicked view straight to
 * IntercityBus.xuanze, which receives the same view as every sibling listener.
 */
package com.galdatro.passenger.main.intercitybus.ui.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CharteredCarClickListener extends DebouncingOnClickListener {
    final IntercityBus_ViewBinding binding;
    final IntercityBus target;

    CharteredCarClickListener(IntercityBus_ViewBinding binding, IntercityBus intercityBus) {
        this.binding = binding;
        this.target = intercityBus;
    }

    @Override
    public void doClick(View view) {
        this.target.xuanze(view);
    }
}
