/*
 * Returns no custom view from either callback for any marker, so the map SDK decides how the info
 * window looks.
 */
package com.galdatro.passenger.route.adapter;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

}
