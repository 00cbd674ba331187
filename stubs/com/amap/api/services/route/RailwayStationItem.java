// Stand-in for AMap's RailwayStationItem: holds a station name and location.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

public class RailwayStationItem implements Serializable {
    private String name;
    private LatLonPoint location;

    /**
     * Always null: nothing here sets these fields.
     */
    public String getName() {
        return name;
    }

    public LatLonPoint getLocation() {
        return location;
    }
}
