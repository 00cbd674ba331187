/*
 * Recharge presenter with only a public no-argument constructor over BasePresenter.
 */
package com.galdatro.passenger.wallet.Recharge.presenter;

import com.galdatro.passenger.comm.base.BasePresenter;

public  class RechargePresenter extends BasePresenter {
    public RechargePresenter() {
    }

}
