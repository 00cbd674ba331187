// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android, which is then left out of the
// build): the real payV2 goes to the network and then waits, with no time limit, for an Alipay
// activity that never answers here. There is no Alipay here, so every payment answers that the
// user cancelled (resultStatus "6001") unless a test has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String STATUS_CANCELLED = "6001";

    // The answer a test has set; null means cancelled.
    private static volatile Map<String, String> sAnswerForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * @return resultStatus, result and memo of the payment: "6001" (cancelled), or what a test set.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and isShowPayLoading are ignored here; Alipay sends the order and shows
        // loading by the flag.
        Map<String, String> answer = sAnswerForTest;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /**
     * For tests only: the answer every later payV2 gives (e.g. "9000" for paid), or null to go
     * back to cancelled.
     */
    public static void setAnswerForTest(String resultStatus, String result, String memo) {
        if (resultStatus == null) {
            sAnswerForTest = null;
            return;
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result == null ? "" : result);
        answer.put("memo", memo == null ? "" : memo);
        sAnswerForTest = answer;
    }
}
