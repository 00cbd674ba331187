package com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver;

import android.view.View;

import com.galdatro.passenger.R;

import java.util.Date;

/**
 * Writes the picked date into MeetFragment.flightTime and recolours it, so it requires flightTime to still be
 * bound.
 */
class MeetDateSelectListener implements com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener {
    final MeetFragment fragment;

    MeetDateSelectListener(MeetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.flightTime.setText(fragment.dateFormat.format(date));
        fragment.flightTime.setTextColor(fragment.getResources().getColor(R.color.picker_text_center));
    }
}
