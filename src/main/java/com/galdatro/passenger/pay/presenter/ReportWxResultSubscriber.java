/*
 * Waits out a countdown stream and then sends the WeChat result report. Ticks are only logged, and
 * completion calls reportWXPayResult with count 0 and scheduled false. orderInfo holds the content
 * string built by WXPayReceiver.
 */
package com.galdatro.passenger.pay.presenter;

import android.util.Log;

import rx.Observer;

/**
 * 微信汇报结果回调接口
 */
class ReportWxResultSubscriber implements Observer<Long> {

    final String orderInfo;
    final PayPresenter presenter;


    ReportWxResultSubscriber(PayPresenter presenter, String orderInfo) {
        this.presenter = presenter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onNext(Long value) {
        Log.d("PayPresenter", "onNext: " + value);
    }

    @Override
    public void onCompleted() {
        presenter.reportWXPayResult(orderInfo, 0, false);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
