// Stand-in for CalendarView (com.haibin.calendarview, not served by Maven): one month of days at a
// time, with buttons for the previous and next month. A tapped day within the range is selected
// and reported to the listener; a tapped day outside it is reported as out of range.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private OnCalendarSelectListener listener;
    // The range as yyyymmdd; any day when not set.
    private int minKey = 0, maxKey = Integer.MAX_VALUE;
    private Calendar selected;
    private int shownYear, shownMonth;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        showMonth(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Days from the min day to the max day (months 1 to 12) can be selected. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = new Calendar(minYear, minYearMonth, minYearDay).key();
        maxKey = new Calendar(maxYear, maxYearMonth, maxYearDay).key();
        showMonth(shownYear, shownMonth);
    }

    /**
     * In the library this selects a span of days in range-select mode only; this view selects
     * single days, so, as in the library outside that mode, it changes nothing.
     */
    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
    }

    /** Shows the month of that day and selects it, if it is a real day within the range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar(year, month, day);
        java.util.Calendar asJava = calendar.toJava();
        if (month < 1 || month > 12 || day < 1 || day > asJava.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
                || calendar.key() < minKey || calendar.key() > maxKey) {
            return;
        }
        selected = calendar;
        showMonth(year, month);
        if (listener != null) {
            listener.onCalendarSelect(calendar, false);
        }
    }

    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        scrollToCalendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        removeAllViews();
        // This title row with month buttons belongs to the stub; the library view shows no title
        // or buttons and changes month by swiping.
        LinearLayout header = row();
        TextView previous = cell("<");
        TextView title = cell(year + "年" + month + "月");
        TextView next = cell(">");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
            }
        });
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout weekRow = row();
        for (String weekDay : WEEK_DAYS) {
            weekRow.addView(cell(weekDay), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        java.util.Calendar first = new Calendar(year, month, 1).toJava();
        int leading = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = 0; i < leading + days; i++) {
            if (i % 7 == 0) {
                week = row();
                week.setWeightSum(7);
            }
            if (i < leading) {
                week.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                continue;
            }
            final Calendar day = new Calendar(year, month, i - leading + 1);
            final boolean inRange = day.key() >= minKey && day.key() <= maxKey;
            TextView dayCell = cell(String.valueOf(day.getDay()));
            dayCell.setAlpha(inRange ? 1f : 0.3f);
            dayCell.setSelected(selected != null && selected.key() == day.key());
            dayCell.setBackgroundColor(dayCell.isSelected() ? 0xFFDDDDDD : 0);
            dayCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!inRange) {
                        if (listener != null) {
                            listener.onCalendarOutOfRange(day);
                        }
                        return;
                    }
                    selected = day;
                    showMonth(shownYear, shownMonth);
                    if (listener != null) {
                        listener.onCalendarSelect(day, true);
                    }
                }
            });
            week.addView(dayCell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
