// Stand-in for AMap's RegeocodeRoad (a road near a reverse-geocoded point): holds name, point,
// direction and distance in metres. The stand-in geocoder returns no roads.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeRoad {
    private String name;
    private LatLonPoint latLngPoint;
    private String direction;
    private float distance;

    public String getName() {
        return name;
    }

    public LatLonPoint getLatLngPoint() {
        return latLngPoint;
    }

    public void setLatLngPoint(LatLonPoint latLngPoint) {
        this.latLngPoint = latLngPoint;
    }

    public String getDirection() {
        return direction;
    }

    public float getDistance() {
        return distance;
    }
}
