/*
 * Enumerates the supported payment methods. Each one has a numeric code, a display name, a rate
 * and the PayHandler subclass to instantiate, for example through PayHandlerFactory. Lookups go by
 * code or by name. The setters change the shared enum constants for the whole process.
 */
package com.galdatro.passenger.payment.type;

import com.galdatro.passenger.payment.channel.AliPayHandler;
import com.galdatro.passenger.payment.channel.WechatPayHandler;

/**
 * 支付方式
 */
public enum PayWay {
    weixin(3, "微信支付", 0.0, WechatPayHandler.class),
    alipay(1, "支付宝", 0.0, AliPayHandler.class);

    private Integer code;
    private String value;
    private double rate;
    private Class payClazz;

    PayWay(Integer code, String value, double rate, Class payClazz) {
        this.code = code;
        this.value = value;
        this.rate = rate;
        this.payClazz = payClazz;
    }

    /**
     * Compares against each code and returns null when none match; for example, 3 gives weixin and
     * 2 gives null. A null code throws.
     */
    public static PayWay get(Integer code) {
        for (PayWay way : PayWay.values()) {
            if (code.intValue() == way.getCode()) {
                return way;
            }
        }

        return null;
    }

    /**
     * Matches the lowercased input against the display name, not the constant name, so "weixin"
     * returns null. A null value throws.
     */
    public static PayWay get(String value) {
        for (PayWay way : PayWay.values()) {
            if (value.toLowerCase().equals(way.getValue())) {
                return way;
            }
        }

        return null;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The raw stored Class is returned under an unchecked cast to whatever type the caller
     * expects.
     */
    public <T> Class<T> getPayClazz() {
        return payClazz;
    }

    public double getRate() {
        return rate;
    }

    public String getValue() {
        return value;
    }

    /**
     * Changing a code here affects every later get(Integer) lookup.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setPayClazz(Class payClazz) {
        this.payClazz = payClazz;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
