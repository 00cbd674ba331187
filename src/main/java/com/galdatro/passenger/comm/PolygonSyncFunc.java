/*
 * Redraws the cached fence outlines while holding the activity's lock, so it cannot interleave
 * with FenceAddFunc changing the polygons.
 */
package com.galdatro.passenger.comm;

import com.amap.api.maps.model.LatLng;

import java.util.List;
import java.util.Map;

class PolygonSyncFunc implements rx.functions.Func1<Map<String, List<LatLng>>, Object> {
    final BaseMapActivity activity;

    PolygonSyncFunc(BaseMapActivity baseMapActivity) {
        activity = baseMapActivity;
    }

    @Override
    public Object call(Map<String, List<LatLng>> fenceMap) {
        synchronized (activity.lock) {
            activity.drawFenceAreas(activity.mapView.getMap(), fenceMap);
        }
        return null;
    }
}
