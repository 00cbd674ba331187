// Stand-in for AMap's RouteRailwayItem (the train part of a transit step): holds train name,
// departure, via and arrival stations.
package com.amap.api.services.route;

import java.io.Serializable;
import java.util.List;

public class RouteRailwayItem implements Serializable {
    private String name;
    private RailwayStationItem departurestop;
    private List<RailwayStationItem> viastops;
    private RailwayStationItem arrivalstop;

    /**
     * Nothing here sets these fields, so every getter gives null.
     */
    public String getName() {
        return name;
    }

    public RailwayStationItem getDeparturestop() {
        return departurestop;
    }

    public List<RailwayStationItem> getViastops() {
        return viastops;
    }

    public RailwayStationItem getArrivalstop() {
        return arrivalstop;
    }
}
