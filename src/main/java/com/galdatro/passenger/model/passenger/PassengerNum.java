/*
 * Holds one mutable int, the maximum passenger count, read and written through a plain getter and
 * setter with no range check.
 */
package com.galdatro.passenger.model.passenger;

public class PassengerNum {
    private int passengerMaxNum;

    public int getPassengerMaxNum() {
        return passengerMaxNum;
    }

    public void setPassengerMaxNum(int passengerMaxNum) {
        this.passengerMaxNum = passengerMaxNum;
    }
}
