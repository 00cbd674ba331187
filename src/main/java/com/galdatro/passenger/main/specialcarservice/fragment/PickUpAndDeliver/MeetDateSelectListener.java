package com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver;

import android.view.View;

import com.galdatro.passenger.R;

import java.util.Date;

/**
 * Writes the picked date into MeetFragment.huan and recolours it, so it requires huan to still be
 * bound.
 */
class MeetDateSelectListener implements com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener {
    final MeetFragment fragment;

    MeetDateSelectListener(MeetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.huan.setText(fragment.dateFormat.format(date));
        fragment.huan.setTextColor(fragment.getResources().getColor(R.color.picker_text_center));
    }
}
