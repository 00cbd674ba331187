package com.galdatro.passenger.model.contacts;

import com.google.gson.Gson;

/**
 * A contact of the passenger: a rider (type 0) or an emergency contact (type 1). The object is
 * turned into request parameters with Gson, so the field names are also the request keys.
 */
public class Contacts {

    /**
     * Stays 0 for a contact built by the constructor.
     */
    private long id;
    private String name;
    private String iphone;
    /**
     * Defaults to 0, so a contact counts as a rider until setType is called.
     */
    private byte type;

    public Contacts(String name, String iphone) {
        this.name = name;
        this.iphone = iphone;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIphone() {
        return iphone;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /**
     * The contact as JSON; a screen hands a chosen rider back in this form.
     */
    @Override
    public String toString() {
        // Builds a new Gson on every call; the JSON keys follow the field names.
        return new Gson().toJson(this);
    }
}
