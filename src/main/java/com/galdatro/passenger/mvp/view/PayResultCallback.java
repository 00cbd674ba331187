package com.galdatro.passenger.mvp.view;

/**
 * What PayPresenter reports to a pay screen: a payment step starts, a result arrives (an answer
 * of the server or the raw result map of the Alipay SDK), and the step finishes.
 */
public interface PayResultCallback {

    void onPayStart();

    /**
     * Untyped: an implementation must check obj with instanceof, because a server answer and the
     * Alipay result map both arrive here.
     */
    void onPayResult(Object obj);

    void onPayFinish();
}
