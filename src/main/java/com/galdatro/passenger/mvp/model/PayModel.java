package com.galdatro.passenger.mvp.model;

import com.galdatro.passenger.pay.model.AliPayData;
import com.galdatro.passenger.pay.model.AliPayResultData;
import com.galdatro.passenger.pay.model.PayData;
import com.galdatro.passenger.pay.model.WXPayResultData;
import com.galdatro.passenger.pay.model.WechatPayData;
import com.galdatro.passenger.payment.network.PayApiClient;

import rx.Observable;
import rx.Subscriber;

/**
 * The payment requests PayPresenter makes, sent through PayApiClient. The params are form
 * encoded already, like "a=1&b=2".
 */
public class PayModel {

    private static PayModel instance;

    private final PayApiClient client;

    /**
     * init runs for every new instance, so after release it is called again on whatever
     * getInstance returns.
     */
    private PayModel() {
        client = PayApiClient.getInstance();
        client.init();
    }

    /**
     * The shared model; after release the next call makes a new one.
     */
    public static synchronized PayModel getInstance() {
        // Synchronized, so two threads asking at once do not create two models.
        if (instance == null) {
            instance = new PayModel();
        }
        return instance;
    }

    /**
     * Drops the shared model; the requests already made go on.
     */
    public void release() {
        synchronized (PayModel.class) {
            // Only the current model clears the slot. Releasing an older model leaves a newer one
            // in place.
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * 支付宝下单 (payment/ali/makeOrderInfo)
     */
    public Observable<PayData<AliPayData>> createAliPay(String params) {
        // Same kind of request as createAliPayOrder, but a different path
        // (payment/ali/makeOrderInfo).
        return client.requestAliOrder(params);
    }

    /**
     * 支付宝下单 (payment/pay/makeOrderInfo)
     */
    public Observable<PayData<AliPayData>> createAliPayOrder(String params) {
        return client.requestAliPayData(params);
    }

    /**
     * 微信下单 (payment/pay/makeOrderInfo)
     */
    public Observable<PayData<WechatPayData>> createWxPay(String params) {
        return client.requestWechatOrder(params);
    }

    /**
     * 微信支付参数 (payment/pay/weixin/orderParams)
     */
    public Observable<PayData<WechatPayData>> createWechatPay(String params) {
        return client.requestWechatOrderParams(params);
    }

    /**
     * 汇报支付宝支付结果
     */
    public Observable<AliPayResultData> reportPayResult(String params) {
        return client.queryAliPayResult(params);
    }

    /**
     * 查询微信支付结果
     */
    public Observable<PayData<WXPayResultData>> reportWxPayResult(String params) {
        return client.queryWechatPayStatus(params);
    }

    /**
     * Subscribing is left to the client.
     */
    public <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        client.subscribe(observable, subscriber);
    }
}
