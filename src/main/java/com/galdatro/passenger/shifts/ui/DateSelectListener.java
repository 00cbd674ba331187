/*
 * Reacts to the popup calendar. A pick outside the range shows a toast. A valid pick sets the
 * activity's refreshing flag and writes the picked date, year and weekday into the popup header,
 * where the confirm button later reads them.
 */
package com.galdatro.passenger.shifts.ui;

import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateSelectListener implements CalendarView.OnCalendarSelectListener {

    final SelectShiftsActivity activity;

    DateSelectListener(SelectShiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
        //超出范围后的操作
        activity.showToast("只能选择当前天数后30天内的日期");
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        activity.refreshing = true;
        activity.fromCalendar = false;
        int year = calendar.getYear();
        int weekIndex = calendar.getWeek();
        long timeInMillis = calendar.getTimeInMillis();
        Date date = new Date(timeInMillis);
        // This "MM月dd日" format must match the strip's time strings after their first five
        // characters, because the confirm handler finds the strip entry by that comparison.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        String strDate = sdf.format(date);
        activity.monthText.setText(strDate);
        activity.yearText.setText(year + "");
        activity.weekText.setText("星期" + activity.weekdayName(weekIndex));
    }
}
