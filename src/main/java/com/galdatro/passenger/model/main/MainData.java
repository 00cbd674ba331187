package com.galdatro.passenger.model.main;

/**
 * One cell of the main page grid: its icon (a drawable resource id), its name and the count shown
 * on its badge.
 */
public class MainData {

    private int drawableTop;
    private String name;
    /**
     * 0 when absent; no setters exist.
     */
    private int count;

    public int getDrawableTop() {
        return drawableTop;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
