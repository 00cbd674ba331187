/*
 * A Gson bean of payment figures: two amounts, a coupon, a count, a remaining time, a link, a
 * price map and the list of PayWayses that PayMethodAdapter shows. retrieveData gives selected
 * fields as strings, and retrieveRawData gives the same fields as objects; both choose the field
 * by a key string.
 */
package com.galdatro.passenger.pay.model;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class PayMethodData {

    private long couponId;
    private int count;
    private double totalAmount;
    private double couponAmount;
    private long remainPayTime;
    /**
     * Gson reads the JSON object's keys into Long and its values into BigDecimal.
     */
    private Map<Long, BigDecimal> orderPrice;
    private int passengerNum;
    private String h5Url;
    private List<PayWayses> payWays;

    public static PayMethodData objectFromData(String str) {

        return new Gson().fromJson(str, PayMethodData.class);
    }


    public int getCount() {
        return count;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public Map<Long, BigDecimal> getOrderPrice() {
        return orderPrice;
    }

    public int getPassengerNum() {
        return passengerNum;
    }

    public List<PayWayses> getPayWays() {
        return payWays;
    }

    public long getRemainPayTime() {
        return remainPayTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Keys are matched exactly, and "ownerAmount" reads totalAmount. couponId, remainPayTime,
     * orderPrice and passengerNum have no key in either lookup.
     */
    public String retrieveData(String key) {
        String data = null;


        // The "pay_method" branch sets nothing, so that key returns null like an unknown one;
        // retrieveRawData returns the list for it.
        if ("pay_method".equals(key)) {

        } else if ("ownerAmount".equals(key)) {
            // Double.toString gives "12.5" for 12.5 and "20.0" for 20.
            data = Double.valueOf(getTotalAmount()).toString();
        } else if ("couponAmount".equals(key)) {
            data = Double.valueOf(getCouponAmount()).toString();
        } else if ("count".equals(key)) {
            data = String.valueOf(getCount());
        } else if ("h5Url".equals(key)) {
            return getH5Url();
        }

        return data;
    }

    /**
     * Returns the fields themselves with numbers boxed: Double for the two amounts and Integer for
     * count, so callers must cast according to the key.
     */
    public Object retrieveRawData(String key) {

        Object object = null;

        if ("pay_method".equals(key)) {
            object = getPayWays();
        } else if ("ownerAmount".equals(key)) {
            object = totalAmount;
        } else if ("couponAmount".equals(key)) {
            object = couponAmount;
        } else if ("count".equals(key)) {
            object = count;
        } else if ("h5Url".equals(key)) {
            object = h5Url;
        }

        return object;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setOrderPrice(Map<Long, BigDecimal> orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setPassengerNum(int passengerNum) {
        this.passengerNum = passengerNum;
    }

    public void setPayWays(List<PayWayses> payWays) {
        this.payWays = payWays;
    }

    public void setRemainPayTime(long remainPayTime) {
        this.remainPayTime = remainPayTime;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * One payment way: code selects the icon in PayMethodAdapter, and value is the label shown
     * beside it.
     */
    public static class PayWayses {

        private int code;
        private double rate;
        private String value;

        public int getCode() {
            return code;
        }

        public double getRate() {
            return rate;
        }

        public String getValue() {
            return value;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
