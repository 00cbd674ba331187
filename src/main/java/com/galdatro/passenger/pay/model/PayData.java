package com.galdatro.passenger.pay.model;

import com.galdatro.passenger.model.base.CommData;

/**
 * Answer of a payment call; T is the type of its body, such as AliPayData or WechatPayData.
 */
public class PayData<T> extends CommData {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The body for the key "data"; any other key gives null.
     */
    @Override
    public Object retrieveDataBean(String key) {
        // The literal comes first, so a null key gives null instead of throwing.
        if ("data".equals(key)) {
            return data;
        }
        return null;
    }
}
