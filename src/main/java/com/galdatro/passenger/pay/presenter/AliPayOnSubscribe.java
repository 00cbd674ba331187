/*
 * Runs the Alipay SDK payment for one order string when subscribed. It emits the SDK result map as
 * its only item and then completes. PayPresenter.payByAliPay subscribes it on the io scheduler
 * because payV2 blocks the calling thread until the payment interaction returns.
 */
package com.galdatro.passenger.pay.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

import java.util.Map;

/**
 * 支付宝支付
 */
class AliPayOnSubscribe implements Observable.OnSubscribe<Map<String, String>> {

    private final PayPresenter presenter;
    private final Activity activity;
    private final String orderInfo;
    private final boolean showPay;

    AliPayOnSubscribe(PayPresenter presenter, Activity activity, String orderInfo, boolean showPay) {
        this.presenter = presenter;
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.showPay = showPay;
    }

    @Override
    public void call(Subscriber<? super Map<String, String>> subscriber) {
        PayTask alipay = new PayTask(activity);
        // showPay goes straight to payV2 as its second argument; the presenter calls onPayStart
        // itself only when it is false.
        Map<String, String> result = alipay.payV2(orderInfo, showPay);
        Timber.d(String.format("PayPresener: ----payByAliPay: %s", result.toString()));
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
