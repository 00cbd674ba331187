/*
 * A Gson bean for a payment outcome: order and payment ids, a result flag, two amounts and a state
 * string. objectFromData parses it and toString writes it back as JSON.
 */
package com.galdatro.passenger.pay.model;

import com.google.gson.Gson;

public class WXPayResultData {

    private long orderId;
    private long orderPayId;
    /**
     * A missing key leaves payResult false, the same as an explicit false, so the two cases cannot
     * be told apart.
     */
    private boolean payResult;
    /**
     * Amounts are doubles, and a missing amount reads as 0.0.
     */
    private double payAmount;
    private double tradeAmount;
    private String tradeState;

    public static WXPayResultData objectFromData(String str) {

        return new Gson().fromJson(str, WXPayResultData.class);
    }

    public long getOrderId() {
        return orderId;
    }

    public long getOrderPayId() {
        return orderPayId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeState() {
        return tradeState;
    }

    public boolean isPayResult() {
        return payResult;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderPayId(long orderPayId) {
        this.orderPayId = orderPayId;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
