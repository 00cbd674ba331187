package com.galdatro.passenger.model.city;

/**
 * A city served by the intercity bus: its region code and name.
 */
public class ListCity {

    /**
     * No setters; both fields stay null unless deserialization fills them.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
