/*
 * Carries request parameters and converts between JSON and this object with Gson. These include
 * the access token, device details, user, order, coupon and notice ids, a from value and a
 * version. objectFromData parses a JSON string into a new instance, and toString writes the
 * current fields back out. Both sides match JSON keys to field names, so renaming a field changes
 * the JSON it reads and writes.
 */
package com.galdatro.passenger.model.h5;

import com.google.gson.Gson;

public class H5RequestData {

    /**
     * accessToken : ACCESS_TOKEN_PLACEHOLDER
     * userId : 1000000000000000000
     * deviceId : DEVICE_ID_PLACEHOLDER
     * deviceType : HUAWEIVTR-AL00
     * deviceOs : 1
     * version : 1.0.6
     */

    private String accessToken;
    /**
     * Every field is a wrapper type, so a key missing from the JSON leaves its field null.
     */
    private String couponId;
    private String deviceId;
    private Integer deviceOs;
    private String deviceType;
    private Integer from;
    private Long noticeId;
    private String orderId;
    private Long userId;
    private String version;

    /**
     * Builds a new Gson on each call. A JSON key fills a field only when the names match exactly,
     * and keys with no matching field are ignored. Malformed text makes Gson throw a
     * JsonSyntaxException.
     */
    public static H5RequestData objectFromData(String str) {

        return new Gson().fromJson(str, H5RequestData.class);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceOs() {
        return deviceOs;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Integer getFrom() {
        return from;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceOs(Integer deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns JSON text that includes accessToken; by default Gson leaves null fields out.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
