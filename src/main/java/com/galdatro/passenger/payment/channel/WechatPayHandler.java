package com.galdatro.passenger.payment.channel;

import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.payment.PayHandler;

/**
 * Checks first that WeChat is installed, because the WeChat payment cannot proceed without the
 * app.
 */
public class WechatPayHandler extends PayHandler {
    @Override
    public void pay(String params) {
        // When WeChat is missing, a toast is shown and the presenter is never called.
        if (!CommUtils.isWeChatInstalled(this.context.getApplicationContext())) {
            ToastUtil.show(this.context.getApplicationContext(), "", this.context.getString(2131755161), new int[]{2131755093, 2131755484});
            return;
        }
        this.presenter.requestWXPay(params);
    }

}
