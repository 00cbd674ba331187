/*
 * Checks the active network on each connectivity broadcast and, when there is none or it is not
 * connected, shows a toast through the owning activity.
 */
package com.galdatro.passenger.comm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered by BaseActivity for connectivity changes; tells the user when the network is lost.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	NetworkChangeReceiver(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager counts as no active network, so the toast is shown then
		// too.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			this.activity.showToast("网络连接不可用，请检查网络设置");
		}
	}
}
