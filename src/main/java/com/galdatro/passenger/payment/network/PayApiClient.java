/*
 * Singleton client for the payment API. init builds OkHttp with a 20-second connect timeout and
 * the header interceptor, then Retrofit with Gson, RxJava and the configured base URL. Each
 * request method wraps a params string as a form-encoded body and returns the Observable for the
 * matching PayApi call. subscribe runs the call on an IO thread and delivers results on the
 * Android main thread. The expected order is init, then a request method, then subscribe.
 */
package com.galdatro.passenger.payment.network;

import com.galdatro.passenger.comm.config.ServerConfig;
import com.galdatro.passenger.pay.model.AliPayData;
import com.galdatro.passenger.pay.model.AliPayResultData;
import com.galdatro.passenger.pay.model.PayData;
import com.galdatro.passenger.pay.model.WXPayResultData;
import com.galdatro.passenger.pay.model.WechatPayData;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayApiClient {

    private Retrofit retrofit;
    private PayApi api;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final PayApiClient instance = new PayApiClient();
    }

    public static PayApiClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Calling init again builds a new client and replaces both retrofit and api.
     */
    public void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Only the connect timeout is set; read and write timeouts stay at OkHttp's defaults.
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.addInterceptor(new CommonParamsInterceptor(this));
        this.retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerConfig.apiBaseUrl).build();
        this.api = this.retrofit.create(PayApi.class);
    }

    public Observable<PayData<AliPayData>> requestAliOrder(String params) {
        // Every request method returns null until init has run, so callers must check before
        // subscribing.
        if (this.api == null) {
            return null;
        }

        // params is sent as is, so it must already be an encoded form string such as "a=1&b=2".
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                params);
        // The returned Observable does nothing until it is subscribed, for example through
        // subscribe below.
        return this.api.makeAliOrder(body);
    }

    public Observable<PayData<AliPayData>> requestAliPayData(String params) {
        if (this.api == null) {
            return null;
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                params);
        return this.api.makeAliPayData(body);
    }

    public Observable<PayData<WechatPayData>> requestWechatOrder(String params) {
        if (this.api == null) {
            return null;
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                params);
        return this.api.makeWechatOrder(body);
    }

    public Observable<PayData<WechatPayData>> requestWechatOrderParams(String params) {
        if (this.api == null) {
            return null;
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                params);
        return this.api.getWechatOrderParams(body);
    }

    /**
     * Private so that getInstance is the only way to obtain the client.
     */
    private PayApiClient() {
    }


    public Observable<AliPayResultData> queryAliPayResult(String params) {
        if (this.api == null) {
            return null;
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), params);
        return this.api.queryAliPayResult(body);
    }

    /*
    * 异步请求 并回调
    * */
    public <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {



        // Work and unsubscription run on the IO scheduler, and the subscriber's callbacks run on
        // the main thread. A null observable from an uninitialised client throws here.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same pattern as the other request methods; it returns null before init.
     */
    public Observable<PayData<WXPayResultData>> queryWechatPayStatus(String params) {

        if (this.api == null) {
            return null;
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), params);
        return this.api.queryWechatPayStatus(body);
    }

}
