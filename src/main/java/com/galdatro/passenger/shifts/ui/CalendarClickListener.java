/*
 * Forwards a debounced click on the calendar view to SelectShiftsActivity.onClick, which opens the
 * date popup; SelectShiftsActivity_ViewBinding creates it for the tv_calendar_select view.
 */
package com.galdatro.passenger.shifts.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CalendarClickListener extends DebouncingOnClickListener {
    final SelectShiftsActivity_ViewBinding binding;
    final SelectShiftsActivity activity;

    CalendarClickListener(SelectShiftsActivity_ViewBinding binding, SelectShiftsActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
