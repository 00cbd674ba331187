/*
 * Orders POI search results by ascending distance, using the int difference of the two getDistance
 * values; for example, 120 against 300 gives -180.
 */
package com.galdatro.passenger.comm;

import com.amap.api.services.core.PoiItem;

import java.util.Comparator;

class PoiDistanceComparator implements Comparator<PoiItem> {
	final BaseMapActivity activity;

	PoiDistanceComparator(BaseMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int compare(PoiItem first, PoiItem second) {
		return first.getDistance() - second.getDistance();
	}
}
