/*
 * A Gson bean for a payment request: one related id or a list of them, the pay type, the pay way
 * and an ExtraBean. convertToMap flattens it into string parameters, with the ExtraBean carried as
 * a JSON string.
 */
package com.galdatro.passenger.pay.model;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayReqParameters {

    private Long relatedId;
    /**
     * payType is a primitive, so it defaults to 0 and is always sent; payWay is boxed and may be
     * null.
     */
    private int payType;
    private Integer payWay;
    private ExtraBean extra;
    private List<Long> relatedIds;

    public static PayReqParameters objectFromData(String str) {

        return new Gson().fromJson(str, PayReqParameters.class);
    }

    /**
     * Returns a new HashMap, so the order of the parameters is not kept.
     */
    public Map<String, String> convertToMap() {

        Map<String, String> params = new HashMap<>();
        // relatedId and relatedIds are each added only when set, so either, both or neither may
        // appear.
        if (relatedId != null) {
            params.put("relatedId", relatedId.toString());
        }

        if (relatedIds != null) {
            // The list goes out as a JSON array; for example, ids 7 and 9 become "[7,9]".
            params.put("relatedIds", new Gson().toJson(relatedIds));
        }
        params.put("payType", String.valueOf(payType));
        // String.valueOf on a null payWay yields the text "null".
        params.put("payWay", String.valueOf(payWay));
        // extra must be set before this call, or toString here throws NullPointerException.
        params.put("extra", extra.toString());
        return params;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public int getPayType() {
        return payType;
    }

    public Integer getPayWay() {
        return payWay;
    }

    public Long getRelatedId() {
        return relatedId;
    }

    public List<Long> getRelatedIds() {
        return relatedIds;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayWay(Integer payWay) {
        this.payWay = payWay;
    }

    public void setRelatedId(Long relatedId) {
        this.relatedId = relatedId;
    }

    public void setRelatedIds(List<Long> relatedIds) {
        this.relatedIds = relatedIds;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ExtraBean {

        private Long couponId;
        private String totalAmount;
        private String mobile;

        public ExtraBean() {
        }

        public static ExtraBean objectFromData(String str) {

            return new Gson().fromJson(str, ExtraBean.class);
        }

        public Long getCouponId() {
            return couponId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setCouponId(Long couponId) {
            this.couponId = couponId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        @Override
        public String toString() {
            // Gson leaves out null fields, so couponId 5, totalAmount "10.00" and no mobile give
            // {"couponId":5,"totalAmount":"10.00"}.
            return new Gson().toJson(this);
        }
    }
}
