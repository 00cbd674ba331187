/*
 * Handles every payment callback for ArriveActivity, reacting to two shapes of object. A Map is a
 * raw Alipay result: it is tagged with the activity's outTradeNo, turned into a string,
 * URL-encoded and reported through payPresenter.reportResult with a success flag. Any other object
 * is treated as PayData. With code 0 its payload either starts a payment (Alipay order info or
 * WeChat pay data) or carries a final result that sets RESULT_OK and then submits the order or
 * shows the rating dialog. A non-zero code shows the message as a toast, and onPayStart and
 * onPayFinish show and hide the loading view around the whole exchange.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.content.Intent;
import android.util.Log;
import com.galdatro.passenger.R;

import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.mvp.view.PayResultCallback;
import com.galdatro.passenger.pay.model.AliPayData;
import com.galdatro.passenger.pay.model.AliPayResultData;
import com.galdatro.passenger.pay.model.PayData;
import com.galdatro.passenger.pay.model.WXPayResultData;
import com.galdatro.passenger.pay.model.WechatPayData;

import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

class ArriveActivityPayListener implements PayResultCallback {
    final ArriveActivity activity;

    ArriveActivityPayListener(ArriveActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPayResult(Object obj) {
        Timber.d(String.format("ArriveActivity: ----inform--obj:  %s", obj));
        if (obj instanceof Map){
            Map maps = (Map) obj;
            String res = (String) maps.get("resultStatus");
            // Only the status strings 9000, 8000 and 6004 give true; any other value, including
            // null when the key is missing, reports false.
            boolean isSuccess = "9000".equals(res) || "8000".equals(res) || "6004".equals(res);
            // outTradeNo is set when the Alipay set-up data arrives, so this relies on
            // that step having run first.
            maps.put("outTradeNo", activity.outTradeNo);

            String apiStr = CommUtils.mapToJson(maps);
            try {
                // URL-encoding escapes characters such as quotes and braces so the text can be the
                // value of the msg= parameter; if the exception were thrown, apiStr would keep the
                // unencoded text.
                apiStr = URLEncoder.encode(apiStr, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String param = "msg=" +  apiStr;
            // The caller's map is emptied here, after its entries have been encoded, so it holds
            // nothing once this method returns.
            maps.clear();
            Log.i("ArriveActivity", "----inform--aliPay currentTime: " + System.currentTimeMillis());
            activity.payPresenter.reportResult(param, 0, isSuccess);
        }else {
            // Any object that is not a Map is cast to PayData, and a different type would throw
            // ClassCastException at this cast.
            PayData payData = (PayData) obj;
            Object payObj = payData.getData();
            // With code 0 the branches are tried in order, and only the first one whose type test
            // matches runs.
            if (payData.getCode() == 0) {
                if (payObj != null && payObj instanceof AliPayData) {
                    //支付宝支付封装
                    AliPayData aliPayData = (AliPayData) payObj;
                    String orderInfo = aliPayData.retrieveData("orderInfo");
                    activity.outTradeNo = aliPayData.retrieveData("outTradeNo");
                    activity.payPresenter.payByAliPay(activity, orderInfo, true);
                } else if (payData instanceof AliPayResultData) {
                    //支付宝支付结果
                    String res = (String) payData.retrieveDataBean("data");
                    // This branch tests payData itself rather than its payload, and only 9000
                    // counts as paid; every other code, including the 8000 and 6004 that the Map
                    // path counts as success, gets a toast from resultCodeMessage.
                    if ("9000".equals(res)){
                        Intent intent = new Intent();
                        intent.putExtra("update_data", true);
                        // RESULT_OK with update_data=true is what a caller that started this
                        // activity for a result receives when it finishes.
                        activity.setResult(ArriveActivity.RESULT_OK, intent);
                        // isCharge picks the next step after a successful payment: it either
                        // submits the order or asks for a rating.
                        if (activity.isCharge){
                            activity.submitOrder();
                        }else {
                            activity.showRatingDialog();
                        }
                    }else {
                        activity.showToast(resultCodeMessage(res));
                    }
                } else if (payObj != null && payObj instanceof WechatPayData) {
                    //微信支付封装
                    WechatPayData wdata = (WechatPayData) payObj;
                    // payId is static, so the value outlives this activity instance and can be
                    // read by any code that uses ArriveActivity.payId.
                    ArriveActivity.payId = wdata.getOrderPayId();
                    activity.payPresenter.payByWechat(activity, wdata, true);
                } else if (payObj != null && payObj instanceof WXPayResultData) {
                    //微信支付结果
                    WXPayResultData wdata = (WXPayResultData) payObj;
                    String res = wdata.getTradeState();
                    // SUCCESS takes the same path as Alipay's 9000, CANCEL shows the cancel text,
                    // and any other state, including null, shows the failure text.
                    if ("SUCCESS".equals(res)){
                        Intent intent = new Intent();
                        intent.putExtra("update_data", true);
                        activity.setResult(ArriveActivity.RESULT_OK, intent);
                        if (activity.isCharge){
                            activity.submitOrder();
                        }else {
                            Log.i("ArriveActivity", "----inform--aliPay currentTime11: " + System.currentTimeMillis());
                            activity.showRatingDialog();
                        }
                    }else if ("CANCEL".equals(res)){
                        activity.showToast(activity.getString(R.string.str_payalicancel));
                    }else {
                        activity.showToast(activity.getString(R.string.str_payalifailed));
                    }
                }
            } else {
                // When the code is non-zero, the message carried by payData is shown whatever the
                // payload is.
                if (payObj != null && payObj instanceof AliPayData) {
                    activity.showToast(payData.getMsg());
                } else if (payData instanceof PayData) {
                    activity.showToast(payData.getMsg());
                }
            }
        }
    }

    /**
     * onPayStart and onPayFinish bracket a payment call, showing the loading view and then hiding
     * it again.
     */
    @Override
    public void onPayStart() {
        activity.showLoading();
    }

    @Override
    public void onPayFinish() {
        activity.hideLoading();
    }
    /**
     * Example: "8000" or "6004" gives str_payalidoing, "6001" gives str_payalicancel, "5000" gives
     * str_payalirepeat, and null or any other code gives str_payalifailed.
     */
    private String resultCodeMessage(String resultCode) {
        return "8000".equals(resultCode) ? activity.getString(R.string.str_payalidoing) :
                "6004".equals(resultCode) ? activity.getString(R.string.str_payalidoing) :
                        "6001".equals(resultCode) ? activity.getString(R.string.str_payalicancel) :
                                "5000".equals(resultCode) ? activity.getString(R.string.str_payalirepeat) : activity.getString(R.string.str_payalifailed);
    }
}
