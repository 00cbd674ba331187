/*
 * Turns payment callbacks into the next step of an intercity order payment and drives the payment
 * UI, calling back into IntercityOrderPayActivity for its fields, presenter and views. onPayResult
 * takes one of two shapes. A raw result Map is serialised, URL-encoded and reported through the
 * presenter. A PayData object either starts an Alipay or WeChat payment with the server's order
 * data, or handles that payment's result by opening IntercityOrderPayResultActivity or showing a
 * toast. onPayStart and onPayFinish show and hide the activity's loading indicator around each
 * call.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.content.Intent;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.mvp.view.PayResultCallback;
import com.galdatro.passenger.pay.model.AliPayData;
import com.galdatro.passenger.pay.model.AliPayResultData;
import com.galdatro.passenger.pay.model.PayData;
import com.galdatro.passenger.pay.model.WXPayResultData;
import com.galdatro.passenger.pay.model.WechatPayData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Holds no state of its own: outTradeNo, payId and the receiver params it writes live on the
 * activity, so they persist between callbacks.
 */
class IntercityOrderPayResultListener implements PayResultCallback {
    final IntercityOrderPayActivity activity;

    IntercityOrderPayResultListener(IntercityOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(Object obj) {
        // Calls Timber.d with the formatted callback object; the message is labelled
        // ArriveActivity although it runs from this listener.
        timber.log.Timber.d(String.format("ArriveActivity: ----inform--obj:  %s", obj));
        // A Map result is handled only by reporting it; no screen change or toast happens in this
        // branch.
        if (obj instanceof Map) {
            Map result = (Map) obj;
            String resultStatus = (String) result.get("resultStatus");
            boolean success = false;
            int status = 0;
            // Status 9000, 8000 or 6004 is reported with status 3 and success true; any other
            // value, including a missing one, is reported with 0 and false.
            if ("9000".equals(resultStatus) || "8000".equals(resultStatus) || "6004".equals(resultStatus)) {
                status = 3;
                success = true;
            }
            // The outTradeNo is the one the AliPayData branch stored before payByAliPay ran, so a
            // report only carries it if that branch ran first in this activity.
            result.put("outTradeNo", activity.outTradeNo);
            String params = CommUtils.mapToJson(result);
            try {
                // If encoding throws, the stack trace is printed and params stays the raw JSON.
                params = URLEncoder.encode(params, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params = "msg=".concat(params);
            // Clearing happens after mapToJson, so params already holds the content, but the
            // caller's map is left empty.
            result.clear();
            activity.payPresenter.reportResult(params, status, success);
        } else {
            PayData payData = (PayData) obj;
            Object paybackData = payData.getData();
            // A non-zero code skips every payment branch and only shows the server message.
            if (payData.getCode() == 0) {
                if (paybackData != null && (paybackData instanceof com.galdatro.passenger.pay.model.AliPayData)) {
                    AliPayData aliPayData = (AliPayData) paybackData;
                    // orderInfo goes to payByAliPay, and outTradeNo is saved on the activity for
                    // the later Map report.
                    String orderInfo = aliPayData.retrieveData("orderInfo");
                    activity.outTradeNo = aliPayData.retrieveData("outTradeNo");
                    activity.payPresenter.payByAliPay(activity,orderInfo,true);
                } else if (payData instanceof AliPayResultData) {
                    // The status is taken from the result's "data" bean; only "9000", the case
                    // marked as paid, leads to the result screen.
                    Object resultStatus = payData.retrieveDataBean("data");
                    if ("9000".equals(resultStatus)) {
                        //支付成功
                        Intent intent = new Intent(activity.getApplicationContext(), IntercityOrderPayResultActivity.class);
                        intent.putExtra("travel_go", activity.goOrder);
                        intent.putExtra("travel_back", activity.returnOrder);
                        intent.putExtra("go_amount", activity.tvGoTravelPayAmount.getText());
                        intent.putExtra("back_amount", activity.tvReturnTravelPayAmount.getText());
                        intent.putExtra("pay_amount", activity.tvTravelPayAmount.getText());
                        intent.putExtra("passengerNum", activity.tvTravelPassengerCount.getText());
                        activity.startActivity(intent);
                        activity.finishWithResult(true);
                    } else {
                        // Every other status becomes a toast; for example "6001" maps to the
                        // cancel string in resolveAliPayMessage.
                        activity.showToast(resolveAliPayMessage((String) resultStatus));
                    }
                } else if (paybackData != null && paybackData instanceof WechatPayData) {
                    WechatPayData wechatPayData = (WechatPayData) paybackData;
                    // payId is static on the activity, and the receiver gets its "payId=" params
                    // before payByWechat starts.
                    IntercityOrderPayActivity.payId = wechatPayData.getOrderPayId();
                    activity.wxPayReceiver.setPayParams("payId=" + IntercityOrderPayActivity.payId);
                    activity.payPresenter.payByWechat(activity, wechatPayData, true);
                } else if (paybackData != null && paybackData instanceof WXPayResultData) {
                    String tradeState = ((WXPayResultData) paybackData).getTradeState();
                    // SUCCESS opens the same result screen as the Alipay path with the same six
                    // extras; CANCEL and every other state only show a toast.
                    if ("SUCCESS".equals(tradeState)) {
                        Intent intent = new Intent(activity.getApplicationContext(), IntercityOrderPayResultActivity.class);
                        intent.putExtra("travel_go", activity.goOrder);
                        intent.putExtra("travel_back", activity.returnOrder);
                        intent.putExtra("go_amount", activity.tvGoTravelPayAmount.getText());
                        intent.putExtra("back_amount", activity.tvReturnTravelPayAmount.getText());
                        intent.putExtra("pay_amount", activity.tvTravelPayAmount.getText());
                        intent.putExtra("passengerNum", activity.tvTravelPassengerCount.getText());
                        activity.startActivity(intent);
                        activity.finishWithResult(true);
                    } else if ("CANCEL".equals(tradeState)) {
                        activity.showToast(activity.getString(R.string.str_paywechatcancel));
                    } else {
                        activity.showToast(activity.getString(R.string.str_paywechatfailed));
                    }
                }
            } else if (paybackData != null && paybackData instanceof AliPayData) {
                activity.showToast(payData.getMsg());
            } else if (payData instanceof PayData) {
                activity.showToast(payData.getMsg());
            }
        }
    }


    @Override
    public void onPayStart() {
        activity.showLoading();
    }

    @Override
    public void onPayFinish() {
        activity.dismissLoading();
    }

    /**
     * Defaults to the failure string, so any status not listed here, null included, shows it; 8000
     * and 6004 share the in-progress string.
     */
    private String resolveAliPayMessage(String status) {
        String message = activity.getString(R.string.str_paywechatfailed);
        if ("8000".equals(status)) {
            message = activity.getString(R.string.str_payalidoing);
        } else if ("6004".equals(status)) {
            message = activity.getString(R.string.str_payalidoing);
        } else if ("6001".equals(status)) {
            message = activity.getString(R.string.str_paywechatcancel);
        } else if ("5000".equals(status)) {
            message = activity.getString(R.string.str_payalirepeat);
        }
        return message;
    }
}
