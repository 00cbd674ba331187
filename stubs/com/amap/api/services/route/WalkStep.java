// Stand-in for AMap's WalkStep: holds road name, distance (metres) and polyline.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;
import java.util.List;

public class WalkStep implements Serializable {
    private final String road;
    private final float distance;
    private final List<LatLonPoint> polyline;

    public WalkStep(String road, float distance, List<LatLonPoint> polyline) {
        this.road = road;
        this.distance = distance;
        this.polyline = polyline;
    }

    public String getRoad() {
        return road;
    }

    public float getDistance() {
        return distance;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
