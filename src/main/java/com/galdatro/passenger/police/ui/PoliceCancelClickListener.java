/*
 * Debounced listener on the cancel text that forwards the view to PoliceActivity.bao, where
 * tv_cancle_police sets RESULT_CANCELED and finishes.
 */
package com.galdatro.passenger.police.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PoliceCancelClickListener extends DebouncingOnClickListener {
    final PoliceActivity_ViewBinding binding;
    final PoliceActivity activity;

    PoliceCancelClickListener(PoliceActivity_ViewBinding binding, PoliceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Forwards the view unchanged; bao picks the action by its id.
     */
    @Override
    public void doClick(View v) {
        this.activity.bao(v);
    }
}
