package com.galdatro.passenger.comm;

import android.view.ViewTreeObserver;

class MapCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BaseMapActivity activity;

	MapCenterListener(BaseMapActivity activity) {
		super();
		this.activity = activity;
		
	}

	// Centers the map on the given point once, after the first layout pass.
	@Override
	public void onGlobalLayout() {
		// Global layout fires on every layout pass, so this flag keeps later passes from moving
		// the map again.
		if(this.activity.mapCentered) {
			return;
		}

		// Needs an array with at least two entries.
		int[] ids = this.activity.getMapMarkerIds();
		this.activity.mapView.getMap().setPointToCenter(ids[0], ids[1]);
		this.activity.mapCentered = true;
	}
}
