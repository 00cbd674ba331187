/*
 * WeChat channel: it checks that WeChat is installed before asking the presenter to start the
 * WeChat payment.
 */
package com.galdatro.passenger.payment.channel;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.payment.PayHandler;

public class WechatPayHandler extends PayHandler {
    @Override
    public void pay(String params) {
        // When WeChat is missing, the not-installed message is shown through ToastUtil and the
        // method returns without calling the presenter.
        if (!CommUtils.isWeChatInstalled(this.context.getApplicationContext())) {
            ToastUtil.show(this.context.getApplicationContext(), "", this.context.getString(R.string.wechat_not_installed), new int[]{R.string.str_cancel, R.string.str_confirm});
            return;
        }
        this.presenter.requestWXPay(params);
    }

}
