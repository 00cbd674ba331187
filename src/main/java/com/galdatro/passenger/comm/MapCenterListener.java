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
		if(((BaseMapActivity)this.activity).fenceDrawn) {
			return;
		}

		int[] ids = this.activity.getMapMarkerIds();
		((BaseMapActivity)this.activity).mapView.getMap().setPointToCenter(ids[0], ids[1]);
		((BaseMapActivity)this.activity).fenceDrawn = true;
	}
}
