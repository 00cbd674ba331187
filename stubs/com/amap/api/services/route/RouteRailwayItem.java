// Stand-in for AMap's RouteRailwayItem (the train part of a transit step): holds train name,
// departure, via and arrival stations.
package com.amap.api.services.route;

import java.io.Serializable;
import java.util.List;

public class RouteRailwayItem implements Serializable {
    private final String name;
    private final RailwayStationItem departurestop;
    private final List<RailwayStationItem> viastops;
    private final RailwayStationItem arrivalstop;

    public RouteRailwayItem(String name, RailwayStationItem departurestop, List<RailwayStationItem> viastops,
                            RailwayStationItem arrivalstop) {
        this.name = name;
        this.departurestop = departurestop;
        this.viastops = viastops;
        this.arrivalstop = arrivalstop;
    }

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
