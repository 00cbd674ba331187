package com.galdatro.passenger.model.timebean;

/**
 * One day of the date strip on the shifts screen: the date as "yyyy年MM月dd日" and whether it is
 * the selected one.
 */
public class TimeBean {

    private String time;
    private boolean select;

    public TimeBean(String time, boolean select) {
        this.time = time;
        this.select = select;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Setting true here does not clear the flag on other days.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
