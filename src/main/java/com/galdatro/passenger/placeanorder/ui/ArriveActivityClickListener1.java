/*
 * Passes a click on a view of ArriveActivity to its onClick with that view; the ButterKnife base
 * drops a repeat click arriving before its re-enable post runs.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArriveActivityClickListener1 extends DebouncingOnClickListener {
    final ArriveActivity_ViewBinding binding;
    final ArriveActivity activity;

    ArriveActivityClickListener1 (ArriveActivity_ViewBinding binding, ArriveActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
