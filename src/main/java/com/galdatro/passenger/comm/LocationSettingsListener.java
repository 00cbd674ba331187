/*
 * Dialog button handler that closes the dialog and opens the system location settings screen.
 */
package com.galdatro.passenger.comm;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsListener implements DialogInterface.OnClickListener {
	final BaseMapActivity activity;

	LocationSettingsListener(BaseMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
		// Request code 1 lets the activity recognise this return in onActivityResult when the user
		// leaves the settings screen.
		this.activity.startActivityForResult(intent, 1);
	}
}
