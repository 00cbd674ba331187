/*
 * Turns a day/hour/minute picker selection into an appointment time on TravelOrderActivity. The
 * three indices address flat, per-day and per-day-per-hour label lists. onOptionsSelect joins the
 * chosen labels with that day's year, parses the text, and writes the time back to the activity in
 * millis, as formatted text and on the label.
 */
package com.galdatro.passenger.order.ui;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class TravelDatePickerListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
  final TravelOrderActivity activity;

  final List dayOptions;

  final List hourOptions;

  /**
   * Nested by day and then by hour, so each hour of each day can offer its own minutes.
   */
  final List minuteOptions;

  final int firstDayYear;

  final int secondDayYear;

  final int thirdDayYear;

  TravelDatePickerListener(TravelOrderActivity activity, List dayOptions, List hourOptions, List minuteOptions, int firstDayYear, int secondDayYear, int thirdDayYear) {
    this.activity = activity;
    this.dayOptions = dayOptions;
    this.hourOptions = hourOptions;
    this.minuteOptions = minuteOptions;
    this.firstDayYear = firstDayYear;
    this.secondDayYear = secondDayYear;
    this.thirdDayYear = thirdDayYear;
  }

  @Override
  public void onOptionsSelect(int dayIndex, int hourIndex, int minuteIndex, View view) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH点mm分");
    Date date = new Date();
    // each of the three selectable days carries its own year
    int year = this.firstDayYear;
    // A dayIndex above 2 also keeps firstDayYear.
    if (dayIndex != 0) {
      if (dayIndex == 1) {
        year = this.secondDayYear;
      } else if (dayIndex == 2) {
        year = this.thirdDayYear;
      } 
    } else {
      year = this.firstDayYear;
    } 
    // the day label loses its last two characters before parsing
    String dateText = Integer.toString(year) + "年" + ((String)this.dayOptions.get(dayIndex)).substring(0, ((String)this.dayOptions.get(dayIndex)).length() - 2) + (String)((List)this.hourOptions.get(dayIndex)).get(hourIndex) + (String)((List)((List)this.minuteOptions.get(dayIndex)).get(hourIndex)).get(minuteIndex);
    // If the joined text does not fit the pattern, the activity keeps its earlier appointment
    // values and only the stack trace is printed.
    try {
      date = simpleDateFormat.parse(dateText);
      // The millis are stored first because the text is formatted from them, and the label is set
      // last from that text.
      this.activity.appointmentTimeMillis = date.getTime();
      this.activity.appointmentTimeText = this.activity.timeFormatter.formatMillis(this.activity.appointmentTimeMillis, this.activity.timeFormat);
      this.activity.appointmentTime.setText(this.activity.appointmentTimeText);
    } catch (ParseException parseException) {
      parseException.printStackTrace();
    } 
  }
}
