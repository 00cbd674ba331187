/*
 * Groups the passenger's addresses into four lists: history, home, company and often used. The
 * class has no setters and no initial values, so a list not filled when the object is built stays
 * null rather than empty.
 */
package com.galdatro.passenger.model.address;

import java.util.List;

/**
 * The passenger's addresses by kind: history, home, company and often used.
 */
public class AllAddress {

    private List<Address> historyAddress;
    private List<Address> homeAddress;
    private List<Address> companyAddress;
    private List<Address> oftenUsedAddress;

    public List<Address> getHistoryAddress() {
        return historyAddress;
    }

    public List<Address> getHomeAddress() {
        return homeAddress;
    }

    public List<Address> getCompanyAddress() {
        return companyAddress;
    }

    public List<Address> getOftenUsedAddress() {
        return oftenUsedAddress;
    }
}
