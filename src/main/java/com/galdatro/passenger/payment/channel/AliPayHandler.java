/*
 * Alipay channel that passes the params string straight to the presenter's requestAliPay.
 */
package com.galdatro.passenger.payment.channel;

import com.galdatro.passenger.payment.PayHandler;

public class AliPayHandler extends PayHandler {
    @Override
    public void pay(String params) {
        this.presenter.requestAliPay(params);
    }
}
