package com.galdatro.passenger.pay.model;

/**
 * The parameters of a WeChat payment request made by the server, and the id of the payment they
 * belong to.
 */
public class WechatPayData {

    private String appId;
    private String partnerId;
    private String prePayId;
    private String nonceStr;
    /**
     * Held as text rather than a number, so it is passed on exactly as received.
     */
    private String timestamp;
    /**
     * The field keeps this spelling, and getPackAge follows it; renaming one without the other
     * changes the accessor name.
     */
    private String packAge;
    private String sign;
    private String orderPayId;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackAge() {
        return packAge;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderPayId() {
        return orderPayId;
    }
}
