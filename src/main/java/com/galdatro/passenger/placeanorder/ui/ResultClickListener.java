/*
 * Debounced click listener built by the result activity's view binding that forwards the clicked
 * view to IntercityOrderPayResultActivity.onClick, which must tell buttons apart by id.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultClickListener extends DebouncingOnClickListener {
    final IntercityOrderPayResultActivity_ViewBinding binding;
    final IntercityOrderPayResultActivity activity;

    ResultClickListener(IntercityOrderPayResultActivity_ViewBinding binding, IntercityOrderPayResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}
