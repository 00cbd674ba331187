// Stand-in for CalendarView's Calendar (com.haibin.calendarview, not served by Maven): one day as
// a CalendarView reports it.
package com.haibin.calendarview;

public class Calendar {
    private final int year, month, day;

    /** @param month 1 to 12 */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getDay() {
        return day;
    }

    /** @return the day of the week, 0 for Sunday to 6 for Saturday */
    public int getWeek() {
        return toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** @return the start of the day in the default time zone */
    public long getTimeInMillis() {
        return toJava().getTimeInMillis();
    }

    java.util.Calendar toJava() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** @return yyyymmdd, which orders days as the calendar does */
    int key() {
        return year * 10000 + month * 100 + day;
    }
}
