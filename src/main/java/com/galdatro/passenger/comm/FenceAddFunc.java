/*
 * Draws fences reported by GeoFenceClient, skipping any already drawn; it ignores its input and
 * uses the constructor's list.
 */
package com.galdatro.passenger.comm;

import com.amap.api.fence.GeoFence;

import java.util.List;

class FenceAddFunc implements rx.functions.Func1<List<GeoFence>, Object> {
	final BaseMapActivity activity;
	final List fences;

	FenceAddFunc(BaseMapActivity baseMapActivity, List fenceList) {
		this.activity = baseMapActivity;
		this.fences = fenceList;
	}

	@Override
	public Object call(List<GeoFence> input) {
		synchronized (activity.lock) {
			if (fences == null || fences.isEmpty())
				return null;
			for (GeoFence geoFence : (List<GeoFence>) fences) {
				// The same fence id is drawn once, because the id is recorded in addedFences after
				// drawing, under lock.
				if (activity.addedFences.containsKey(geoFence.getFenceId()))
					continue;
				activity.dispatchFenceEvent(geoFence);
				activity.addedFences.put(geoFence.getFenceId(), geoFence);
			}
		}
		return null;
	}
}
