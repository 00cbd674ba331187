/*
 * Launch screen that, on creation, requests the city list if none is cached, checks the app
 * signature and schedules a jump to MainActivity one second later. The fetched list arrives in
 * onCacheLoaded and is stored as JSON under city_cache. The jump runs through a Handler holding a
 * weak reference to the application context. onDestroy removes that handler's pending messages, so
 * a destroyed splash screen does not start MainActivity.
 */
package com.galdatro.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.galdatro.passenger.address.presenter.AddressPresenter;
import com.galdatro.passenger.comm.BaseCompatActivity;
import com.galdatro.passenger.comm.util.CommPrefs;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.List;

public class SplashActivity extends BaseCompatActivity<AddressPresenter> {

	private DelayedJumpHandler jumpHandler;

	private void checkCityCache() {
		if (TextUtils.isEmpty(CommPrefs.getString(getApplicationContext(), "city_cache"))) {
			presenter.getCity(2, false);
		}
	}

	public void checkSignature() {
		boolean verified;
		try {
			verified = new SignatureChecker(getApplicationContext()).verify();
		} catch (RuntimeException e) {
			// A signature that cannot be read or checked counts as a wrong one.
			verified = false;
		}
		// On a mismatch the activity finishes. onDestroy then runs after onCreate returns, by
		// which point jumpHandler exists and its pending jump is removed.
		if (!verified) {
			ToastUtil.show("签名不正确, 请从正规应用市场下载并安装APP");
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		// The presenter must exist before checkCityCache, which calls it.
		presenter = new AddressPresenter(this);
		checkCityCache();
		checkSignature();
		jumpHandler = new DelayedJumpHandler(getApplicationContext());
		// The handler ignores msg.what and jumps on any message it receives.
		jumpHandler.sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	protected void onDestroy() {
		jumpHandler.removeCallbacksAndMessages(null);
		jumpHandler = null;
		super.onDestroy();
		if (presenter != null) {
			presenter.onDestroy();
		}
	}

	@Override
	public void onCacheLoaded(CommData commData) {
		// A nonzero code shows the server message, but a list payload is still cached.
		if (commData.getCode() != 0) {
			showToast(commData.getMsg());
		}
		if (commData instanceof Data) {
			Object data = ((Data) commData).getData();
			if (data instanceof List) {
				Gson gson = new Gson();
				CommPrefs.putString(getApplicationContext(), "city_cache", gson.toJson(data));
			}
		}
	}

	/**
	 * A weak reference is kept to the context so the handler does not keep it alive.
	 */
	private class DelayedJumpHandler extends Handler {
		WeakReference<Context> contextRef;

		DelayedJumpHandler(Context context) {
			contextRef = new WeakReference<>(context);
		}

		@Override
		public void handleMessage(Message msg) {
			Context context = contextRef.get();
			if (context != null) {
				CommUtils.startActivityWithFlags(context, MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
				// The context here is the application context, not an activity, so
				// FLAG_ACTIVITY_NEW_TASK is needed to start MainActivity. finish closes the outer
				// splash activity.
				finish();
			}
		}
	}
}
