/*
 * Cycles the dialog's dot label through one, two and three dots. It re-posts message 1 every 300
 * ms while the dialog is showing and resets the count once it is not.
 */
package com.galdatro.loading_view.dialog;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
	final LoadingDialog dialog;
	private int dotCount = 0;

	LoadingHandler(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		if (1 == msg.what) {
			StringBuilder sb = new StringBuilder();
			// The count wraps after three: 1, 2, 3, 1, and so on.
			if (dotCount >= 3) {
				dotCount = 0;
			}
			dotCount++;
			for (int i = 0; i < dotCount; i++) {
				sb.append('.');
			}
			dialog.pointText.setText(sb.toString());
			if (dialog.isShowing()) {
				dialog.dotHandler.sendEmptyMessageDelayed(1, 300);
			} else {
				dotCount = 0;
			}
		}
	}
}
