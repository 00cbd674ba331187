package com.galdatro.passenger.model.message;

/**
 * One message row: title, date, text, the drawable resource id of its icon and the text of its
 * link.
 */
public class Content {

    private String title;
    private String date;
    private String content;
    /**
     * A drawable resource id; 0 when absent.
     */
    private int image;
    private String go;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public int getImage() {
        return image;
    }

    public String getGo() {
        return go;
    }
}
