/*
 * Turns a three-column picker choice into a display label and an epoch timestamp on IntercityBus.
 * It refreshes the order once both stop labels hold chosen points. The day, hour and minute
 * columns are nested lists indexed by the earlier choices.
 */
package com.galdatro.passenger.main.intercitybus.ui.ui;

import android.view.View;

import com.galdatro.passenger.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class TimeSelectedListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    final IntercityBus bus;
    final List dayLabels;
    final List hourLabels;
    final List minuteLabels;
    final int currentYear;
    final int nextYear;
    final int yearAfterNext;

    TimeSelectedListener(IntercityBus intercityBus, List days, List hours, List minutes, int current, int next, int afterNext) {
        this.bus = intercityBus;
        this.dayLabels = days;
        this.hourLabels = hours;
        this.minuteLabels = minutes;
        this.currentYear = current;
        this.nextYear = next;
        this.yearAfterNext = afterNext;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Hours are looked up per day, and minutes per day and hour, so options2 and options3
        // index into the lists picked by options1.
        String time = ((String) this.dayLabels.get(options1)).trim() + ((String) ((List) this.hourLabels.get(options1)).get(options2)).trim() + ((String) ((List) ((List) this.minuteLabels.get(options1)).get(options2)).get(options3)).trim();
        this.bus.selectTimes.setTextColor(this.bus.getResources().getColor(R.color.text_primary));
        this.bus.selectTimes.setText(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH点mm分");
        int year = this.currentYear;
        // A day index of 1 uses nextYear and 2 uses yearAfterNext; an index of 0, or any other
        // index, keeps currentYear.
        switch (options1) {
            case 1:
                year = this.nextYear;
                break;
            case 2:
                year = this.yearAfterNext;
                break;
        }
        // The day label loses its last two characters. What remains, plus the hour and minute
        // labels, must fit the MM月dd日HH点mm分 part of the pattern after the year.
        String slectDate = year + "年" + ((String) this.dayLabels.get(options1)).substring(0, ((String) this.dayLabels.get(options1)).length() - 2) + ((String) ((List) this.hourLabels.get(options1)).get(options2)) + ((String) ((List) ((List) this.minuteLabels.get(options1)).get(options2)).get(options3));
        // On a parse failure the stack trace is printed and the timestamp keeps its earlier value.
        try {
            Date date = sdf.parse(slectDate);
            this.bus.timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The order is refreshed only when neither stop label still shows its prompt text.
        if (!this.bus.boardingpoint.getText().equals("选择上车点") && !this.bus.breakoutpoints.getText().equals("选择下车点")) {
            this.bus.refreshOrderDelayed();
        }
    }
}
