package com.galdatro.passenger.model.base;

/**
 * One point of a service area's outline.
 */
public class GeoFencePoint {

    /**
     * Latitude comes first here, unlike PointDto, whose constructor takes longitude first.
     */
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
