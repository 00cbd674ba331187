package com.galdatro.passenger.base.widget.model;

/**
 * What a map marker's label shows, kept as the marker's object: the texts, the string ids and
 * colour ids that go with them, and the icon.
 */
public class MarkerInfo {

    /**
     * The arrays are stored and returned as given, without copies, so a caller's later change
     * shows up here.
     */
    private String[] texts;
    private int[] textIds;
    private int[] textColors;
    private int iconRes;

    public String[] getTexts() {
        return texts;
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
    }

    public int[] getTextIds() {
        return textIds;
    }

    public void setTextIds(int[] textIds) {
        this.textIds = textIds;
    }

    public int[] getTextColors() {
        return textColors;
    }

    public void setTextColors(int[] textColors) {
        this.textColors = textColors;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
