/*
 * Waits out a countdown stream and then sends the pay result report. Ticks are only logged, and
 * completion calls presenter.reportResult with count 0 and scheduled false so the request goes out
 * at once. An error is only printed, so no report is sent.
 */
package com.galdatro.passenger.pay.presenter;

import android.util.Log;

import rx.Observer;

/**
 * 汇报结果回调接口
 */
class ReportResultSubscriber implements Observer<Long> {

    final String orderInfo;
    final PayPresenter presenter;


    ReportResultSubscriber(PayPresenter presenter, String orderInfo) {
        this.presenter = presenter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onNext(Long value) {
        Log.d("PayPresenter", "onNext: " + value);
    }

    @Override
    public void onCompleted() {
        presenter.reportResult(orderInfo, 0, false);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
