package com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver;

import android.view.View;

import com.galdatro.passenger.R;

import java.util.Date;

/**
 * Writes the picked date into GiveFragment.flightTime and recolours it, so flightTime must still be bound when
 * the picker fires.
 */
class GiveDateSelectListener implements com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener {
    final GiveFragment fragment;

    GiveDateSelectListener(GiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.flightTime.setText(fragment.dateFormat.format(date));
        fragment.flightTime.setTextColor(fragment.getResources().getColor(R.color.picker_text_center));
    }
}
