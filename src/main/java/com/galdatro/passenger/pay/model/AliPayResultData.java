/*
 * Parses a payment result whose data is a String, and returns that string from retrieveDataBean.
 */
package com.galdatro.passenger.pay.model;

import com.google.gson.Gson;

public class AliPayResultData extends PayData<String> {


    public static AliPayResultData objectFromData(String str) {

        return new Gson().fromJson(str, AliPayResultData.class);
    }


    @Override
    public Object retrieveDataBean(String key) {
        return getData();
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
