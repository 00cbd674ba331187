/*
 * Receives WeChat payment results. onCreate builds the WeChat API with an app id read from
 * preferences and passes the launching intent to it, and onNewIntent does the same for later
 * intents. onResp repackages the response as a broadcast limited to this app's package, with the
 * full response bundle and the error code as extras, then finishes.
 */
package com.galdatro.passenger.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galdatro.passenger.comm.util.CommPrefs;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 给微信开放平台的Key赋值
        String appId = CommPrefs.getString(getApplicationContext(), "appId");
        // The app id must already be stored under "appId". handleIntent parses the intent and
        // calls back onReq or onResp on this activity.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent this reused activity is now handling.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        Bundle bundle = new Bundle();
        resp.toBundle(bundle);

        Intent intent = new Intent("com.galdatro.passenger.ACTION_WECHAT_PAY_RESULT");
        // Restricting the broadcast to this package means only this app's receivers can get the
        // payment result.
        intent.setPackage(getPackageName());
        intent.putExtra("wx_pay_result", bundle);
        // The error code is sent as its own extra as well as inside the bundle, so a receiver can
        // branch on it without unpacking the response.
        intent.putExtra("wechat_pay_code", resp.errCode);
        sendBroadcast(intent);

        // The activity sets no content view and closes once the result has been forwarded.
        finish();
    }
}
