package com.galdatro.passenger.model.base;

import java.util.List;

/**
 * A service area (电子围栏) of a region: its id and the points of its outline.
 */
public class GeoFenceData {

    private long id;
    /**
     * Null when the answer has no outline points.
     */
    private List<GeoFencePoint> railDetailDtoList;

    public long getId() {
        return id;
    }

    public List<GeoFencePoint> getRailDetailDtoList() {
        return railDetailDtoList;
    }
}
