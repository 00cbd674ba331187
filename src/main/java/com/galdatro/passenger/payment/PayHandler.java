/*
 * Base for payment channels. init stores the context and presenter that subclasses use inside pay,
 * so init has to be called before pay.
 */
package com.galdatro.passenger.payment;

import android.content.Context;

import com.galdatro.passenger.pay.presenter.PayPresenter;

public abstract class PayHandler {
    protected Context context;
    protected PayPresenter presenter;

    public void init(Context context, PayPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public abstract void pay(String params);
}
