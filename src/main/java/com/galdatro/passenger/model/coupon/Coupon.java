package com.galdatro.passenger.model.coupon;

/**
 * One coupon row of the wallet: title, validity text, explanation and discount amount.
 */
public class Coupon {

    private String mTitle;
    private String mTime;
    private String mExplain;
    /**
     * Stays 0 when absent. No setters, so only deserialization fills these fields.
     */
    private int mDiscount;

    public String getmTitle() {
        return mTitle;
    }

    public String getmTime() {
        return mTime;
    }

    public String getmExplain() {
        return mExplain;
    }

    public int getmDiscount() {
        return mDiscount;
    }
}
