/*
 * A Gson bean for two strings, orderInfo and outTradeNo. objectFromData parses it from JSON,
 * toString writes it back, and retrieveData reads a field by name.
 */
package com.galdatro.passenger.pay.model;

import com.google.gson.Gson;

public class AliPayData {

    private String orderInfo;
    private String outTradeNo;

    public static AliPayData objectFromData(String str) {

        return new Gson().fromJson(str, AliPayData.class);
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * The key must equal a field name exactly; any other key, including null, returns null.
     */
    public String retrieveData(String key) {

        if ("outTradeNo".equals(key)) {
            return getOutTradeNo();
        } else if ("orderInfo".equals(key)) {
            return getOrderInfo();
        }

        return null;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
