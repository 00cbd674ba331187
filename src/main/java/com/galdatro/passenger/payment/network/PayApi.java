/*
 * Retrofit interface for the payment endpoints. Each call POSTs a raw RequestBody to a path
 * relative to the base URL that PayApiClient sets. Each call returns an RxJava Observable that
 * Gson fills.
 */
package com.galdatro.passenger.payment.network;

import com.galdatro.passenger.pay.model.AliPayData;
import com.galdatro.passenger.pay.model.AliPayResultData;
import com.galdatro.passenger.pay.model.PayData;
import com.galdatro.passenger.pay.model.WXPayResultData;
import com.galdatro.passenger.pay.model.WechatPayData;

import okhttp3.RequestBody;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApi {

    @POST("payment/ali/makeOrderInfo")
    Observable<PayData<AliPayData>> makeAliOrder(@Body RequestBody body);

    /**
     * This endpoint and makeWechatOrder share the same path and differ only in the response type
     * Gson parses into.
     */
    @POST("payment/pay/makeOrderInfo")
    Observable<PayData<AliPayData>> makeAliPayData(@Body RequestBody body);


    @POST("payment/pay/makeOrderInfo")
    Observable<PayData<WechatPayData>> makeWechatOrder(@Body RequestBody body);

    @POST("payment/pay/weixin/orderParams")
    Observable<PayData<WechatPayData>> getWechatOrderParams(@Body RequestBody body);


    /**
     * Unlike the other calls, this result is not wrapped in PayData.
     */
    @POST("payment/ali/clientNotify")
    Observable<AliPayResultData> queryAliPayResult(@Body RequestBody body);


    @POST("payment/pay/weixin/queryPayStatus")
    Observable<PayData<WXPayResultData>> queryWechatPayStatus(@Body RequestBody body);

}
