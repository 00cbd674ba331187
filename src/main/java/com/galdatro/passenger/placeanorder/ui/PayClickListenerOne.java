/*
 * Debounced click listener built by the pay activity's view binding that forwards the clicked view
 * to IntercityOrderPayActivity.onClick.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListenerOne extends DebouncingOnClickListener {
    final IntercityOrderPayActivity_ViewBinding binding;
    final IntercityOrderPayActivity activity;

    PayClickListenerOne(IntercityOrderPayActivity_ViewBinding binding, IntercityOrderPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view is passed on unchanged, so onClick must tell buttons apart by id.
     */
    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}
