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
	public int compare(PoiItem object, PoiItem object1) {
		return object.getDistance() - object1.getDistance();
	}
}
