/*
 * Handles a selection in SubscribeFragment's time picker. It joins the chosen day, hour and minute
 * labels into text for the time view. It then rebuilds a full date string with the year of the
 * chosen day and parses it to epoch milliseconds. That value becomes the time view's tag, so
 * notifyIfReady counts the time as chosen. The lists must be the nested day, hour and minute lists
 * built by showTimePicker.
 */
package com.galdatro.passenger.main.specialcarservice.fragment;

import android.view.View;

import com.galdatro.passenger.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

class TimePickedListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    final List dayLabels;
    final List hourLabels;
    final List minuteLabels;

    final SubscribeFragment fragment;
    final int baseYear;
    final int nextYear;
    final int yearAfterNext;

    TimePickedListener(SubscribeFragment fragment, List dayLabels, List hourLabels, List minuteLabels, int baseYear, int nextYear, int yearAfterNext) {
        this.fragment = fragment;
        this.dayLabels = dayLabels;
        this.hourLabels = hourLabels;
        this.minuteLabels = minuteLabels;
        this.baseYear = baseYear;
        this.nextYear = nextYear;
        this.yearAfterNext = yearAfterNext;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 selects the day, options2 the hour within that day's list, and options3 the
        // minute within that hour's list; each label is trimmed before joining.
        String time = ((String) dayLabels.get(options1)).trim() + ((String) ((List) hourLabels.get(options1)).get(options2)).trim() + ((String) ((List) ((List) minuteLabels.get(options1)).get(options2)).get(options3)).trim();
        fragment.selectTime.setTextColor(fragment.getResources().getColor(R.color.colorWhite));
        fragment.selectTime.setText(time);

        // The string built below must match this pattern once the year is prefixed.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH点mm分");
        String newTime = "";
        int chosenYear = baseYear;
        // Maps the day index to its year; any other index keeps baseYear.
        switch (options1) {
            case 0:
                chosenYear = baseYear;
                break;
            case 1:
                chosenYear = nextYear;
                break;
            case 2:
                chosenYear = yearAfterNext;
                break;
            default:
                break;
        }
        // Drops the last two characters of the day label, the suffix appended after month and day
        // in showTimePicker. That leaves month and day for the pattern. Unlike the display text,
        // these labels are not trimmed.
        newTime = chosenYear + "年" +
                ((String) dayLabels.get(options1)).substring(0, ((String) dayLabels.get(options1)).length() - 2)
                + ((List) hourLabels.get(options1)).get(options2)
                + ((List) ((List) minuteLabels.get(options1)).get(options2)).get(options3);
        try {
            long ms = format.parse(newTime).getTime();
            //把时间戳存储进去
            fragment.selectTime.setTag(ms);
            // The tag is a Long of epoch milliseconds, and readiness is checked with it in place.
            fragment.notifyIfReady();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
