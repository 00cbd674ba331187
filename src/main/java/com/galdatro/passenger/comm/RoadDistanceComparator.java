/*
 * Orders reverse-geocoded roads by ascending float distance. Float.compare gives NaN a fixed place
 * after every other value.
 */
package com.galdatro.passenger.comm;

import com.amap.api.services.geocoder.RegeocodeRoad;

import java.util.Comparator;

class RoadDistanceComparator implements Comparator<RegeocodeRoad> {
	final BaseMapActivity activity;

	RoadDistanceComparator(BaseMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int compare(RegeocodeRoad first, RegeocodeRoad second) {
		return Float.compare(first.getDistance(), second.getDistance());
	}
}
