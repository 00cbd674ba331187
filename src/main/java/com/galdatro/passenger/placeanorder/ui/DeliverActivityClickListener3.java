/*
 * Calls DeliverActivity.onClickDeliver with the clicked view once for each accepted click; clicks
 * rejected by the ButterKnife debouncing base never reach doClick.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityClickListener3 extends DebouncingOnClickListener {
    final DeliverActivity_ViewBinding binding;
    final DeliverActivity activity;

    DeliverActivityClickListener3 (DeliverActivity_ViewBinding binding, DeliverActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClickDeliver(view);
    }
}
