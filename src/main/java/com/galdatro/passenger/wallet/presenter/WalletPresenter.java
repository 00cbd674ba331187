/*
 * Presenter used by the recharge, success and fail screens; it stores the DataCallback view it is
 * built with, does nothing on start, and only logs on destroy.
 */
package com.galdatro.passenger.wallet.presenter;

import android.util.Log;

import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.DataCallback;

public class WalletPresenter extends BasePresenter {

    public WalletPresenter(DataCallback baseView) {
        this.baseView = baseView;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        Log.i("WalletPresenter", "-->WalletPresenter  onDestroy");
    }
}
