/*
 * Hands a debounced click to ConfirmActivity.onClickSub with the clicked view; the activity
 * reference is final, so each instance serves one activity for its whole life.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmActivityClickListener2 extends DebouncingOnClickListener {
    final ConfirmActivity_ViewBinding binding;
    final ConfirmActivity activity;

    ConfirmActivityClickListener2 (ConfirmActivity_ViewBinding binding, ConfirmActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClickSub(view);
    }
}
