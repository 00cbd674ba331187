/*
 * Builds a WeChat SDK PayReq from a WechatPayData when subscribed and sends it through an IWXAPI
 * created for the data's app id. The subscriber gets no item and no completion from this call.
 * PayPresenter.payByWechat runs it on the io scheduler after saving the app id.
 */
package com.galdatro.passenger.pay.presenter;

import android.app.Activity;

import com.galdatro.passenger.pay.model.WechatPayData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observable;
import rx.Subscriber;

import java.util.Map;

/**
 * 微信支付
 */
class WechatPayOnSubscribe implements Observable.OnSubscribe<Map<String, String>> {

    private final PayPresenter presenter;
    private final Activity activity;
    private final WechatPayData payData;

    WechatPayOnSubscribe(PayPresenter presenter, Activity activity, WechatPayData payData) {
        this.presenter = presenter;
        this.activity = activity;
        this.payData = payData;
    }

    @Override
    public void call(Subscriber<? super Map<String, String>> subscriber) {
        // The third argument is the SDK's signature-check flag, and the API is created with the
        // same app id that goes into the request.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, payData.getAppId(), true);
        PayReq request = new PayReq();

        // Each request field is copied unchanged from payData; sign has to match the other fields
        // as the payment server produced them.
        request.appId = payData.getAppId();
        request.partnerId = payData.getPartnerId();
        request.prepayId = payData.getPrePayId();
        request.nonceStr = payData.getNonceStr();
        request.timeStamp = payData.getTimestamp();
        request.packageValue = payData.getPackAge();
        request.sign = payData.getSign();

        msgApi.sendReq(request);
    }
}
