/*
 * Forwards the fences from a successful creation to addFences; on any error code nothing is drawn.
 */
package com.galdatro.passenger.comm;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceListener;

import java.util.List;

class GeoFenceCreateListener implements GeoFenceListener {
	final BaseMapActivity activity;

	GeoFenceCreateListener(BaseMapActivity baseMapActivity) {
		this.activity = baseMapActivity;
	}

	@Override
	public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
		if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
			activity.addFences(geoFenceList);
		}
	}
}
