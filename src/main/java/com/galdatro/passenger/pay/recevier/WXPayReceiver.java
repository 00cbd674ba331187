/*
 * Turns a WeChat pay result broadcast into a result report through a weakly held PayPresenter, so
 * the receiver does not keep a collected presenter alive. setPayParams should be called before the
 * broadcast arrives, since its value becomes the prefix of the report string.
 */
package com.galdatro.passenger.pay.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdatro.passenger.pay.presenter.PayPresenter;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.ref.WeakReference;

public class WXPayReceiver extends BroadcastReceiver {

    private String payParams;

    WeakReference<PayPresenter> presenterRef;

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public WXPayReceiver(PayPresenter presenter) {
        presenterRef = new WeakReference<PayPresenter>(presenter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.galdatro.passenger.ACTION_WECHAT_PAY_RESULT".equals(intent.getAction())) {
            // If the extra is missing, the code is -1.
            final int payCode = intent.getIntExtra("wechat_pay_code", -1);
            if (presenterRef != null) {
                // With payParams "a=1" and code 0 this gives "a=1&payCode=0"; if setPayParams was
                // never called, the prefix is the text "null".
                final String fullParams = payParams + "&payCode=" + payCode;
                PayPresenter presenter = presenterRef.get();
                if (presenter != null) {
                    // Codes other than user cancel take the scheduled path with count 0. That path
                    // emits one tick at time zero and then reports, so the view first gets
                    // onPayStart, while a cancel is reported at once.
                    presenter.reportWXPayResult(fullParams, 0, payCode != BaseResp.ErrCode.ERR_USER_CANCEL);
                }
            }
        }
    }

}
