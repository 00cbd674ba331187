/*
 * Dialog button handler that closes the clicked dialog and does nothing else, whichever button was
 * pressed.
 */
package com.galdatro.passenger.comm;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final BaseMapActivity activity;

	DismissListener(BaseMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
