package com.galdatro.passenger.model.estimatefarequery;

import java.io.Serializable;

/**
 * A point of a fare estimate, longitude first and latitude second.
 */
public class PointDto implements Serializable {

    private double lng;
    private double lat;

    /**
     * The argument order is lng, lat. Swapping them still compiles.
     */
    public PointDto(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }
}
