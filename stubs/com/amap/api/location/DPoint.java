// Stand-in for AMap's DPoint (a fence coordinate): a latitude/longitude pair as the app reads it.
package com.amap.api.location;

public class DPoint {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
