/*
 * Draws one AMap transit plan (a BusPath) on the map as polylines and markers. Walking is drawn as
 * dotted lines in the walk colour, bus lines and taxi rides in the bus colour, and trains in the
 * railway colour. drawRoute walks the steps in order. For every step except the last, it first
 * draws dotted connectors between that step's end and the next step's start where the two differ.
 * It then draws the step's own lines and markers. lastLatLng is shared state that drawWalkSteps
 * sets and drawRoute later reads. The inherited helpers addPolyLine, addMarker, the colours and
 * finishRoute do the map work.
 */
package com.galdatro.passenger.gaode.route.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItem;
import com.amap.api.services.route.WalkStep;

import com.galdatro.passenger.route.util.LatLngConverter;

import java.util.ArrayList;
import java.util.List;

public class BusRouteOverlay extends BaseRouteOverlay {

    /**
     * End of the most recently drawn walk step. It stays null until drawWalkSteps has run at least
     * once.
     */
    private LatLng lastLatLng;
    private BusPath busPath;

    /**
     * Only converts and stores the inputs; nothing appears on the map until drawRoute is called.
     */
    public BusRouteOverlay(Context context, AMap amap, BusPath path, LatLonPoint start,
                           LatLonPoint end) {
        super(context);
        this.busPath = path;
        startPoint = LatLngConverter.toLatLng(start);
        endPoint = LatLngConverter.toLatLng(end);
        map = amap;

    }

    /**
     * Draws every walk sub-step as a dotted polyline. It bridges any gap between one sub-step's
     * last point and the next one's first point. Each sub-step polyline must be non-empty, because
     * both index 0 and the last index are read.
     */
    private void drawWalkSteps(BusStep step) {
        List<WalkStep> walks = step.getWalk().getSteps();
        for (int i = 0; i < walks.size(); i++) {
            WalkStep walk = walks.get(i);
            // Only the first sub-step gets a marker, placed at its first point. The marker's
            // snippet holds the summed distance of the whole walk, not of that one sub-step.
            if (i == 0) {
                LatLonPoint walkStart = walk.getPolyline().get(0);
                addWalkMarker(LatLngConverter.toLatLng(walkStart), walk.getRoad(),
                        getWalkDistanceText(walks));

            }
            // 最后一步步的点和下一步第一个点相连
            List<LatLng> walkPolyline = LatLngConverter.toLatLngList(walk.getPolyline());
            // Overwritten on every pass, so after the loop it holds the final point of the last
            // walk sub-step.
            lastLatLng = walkPolyline.get(walkPolyline.size() - 1);
            drawDottedPolyline(walkPolyline);
            if (i < walks.size() - 1) {
                LatLng walkEnd = walkPolyline.get(walkPolyline.size() - 1);
                LatLng nextWalkStart = LatLngConverter
                        .toLatLng(walks.get(i + 1).getPolyline().get(0));
                if (!walkEnd.equals(nextWalkStart)) {
                    drawDottedSegment(walkEnd, nextWalkStart);
                }

            }

        }

    }

    /**
     * Connects the end of a bus line to the next train's departure station with a dotted line when
     * the two points are not equal.
     */
    private void drawBusToRailway(BusStep busStep, BusStep nextStep) {
        LatLonPoint bus = getBusEndPoint(busStep);
        LatLonPoint railwayStart = nextStep.getRailway().getDeparturestop().getLocation();
        if (!bus.equals(railwayStart)) {// 公交最后一位和火车第一站是否重合
            drawPointSegment(bus, railwayStart);
        }
    }

    private void drawBusToWalk(BusStep busStep, BusStep nextStep) {
        LatLonPoint bus = getBusEndPoint(busStep);
        LatLonPoint walk = getWalkStartPoint(nextStep);
        if (!bus.equals(walk)) {// 公交最后一位和步行的第一位是否重合
            drawPointSegment(bus, walk);
        }
    }

    /**
     * Unlike drawBusToBusLine, this compares against a threshold in degrees instead of testing
     * exact equality.
     */
    private void drawBusToBus(BusStep busStep, BusStep nextStep) {
        LatLng bus = LatLngConverter.toLatLng(getBusEndPoint(busStep));
        LatLng nextBus = LatLngConverter.toLatLng(getBusStartPoint(nextStep));
        // The differences are signed, so only a next start lying more than 0.0001 degrees north or
        // east of this end draws a line. For example, a latitude delta of 0.0002 draws a line, but
        // -0.0002 does not.
        if ((nextBus.latitude - bus.latitude > 0.0001
                || nextBus.longitude - bus.longitude > 0.0001)) {// 下一段公交起点与本段终点的坐标差超过阈值时连线
            drawLatLngSegment(bus,nextBus);
        }
    }

    /**
     * The later width call replaces width(3), so the segment uses the route width in the bus
     * colour.
     */
    public void drawLatLngSegment(LatLng bus, LatLng nextBus) {
        addPolyLine(new PolylineOptions().add(bus,nextBus).width(3)
                .color(getBusColor()).width(getRouteWidth()));
    }

    /**
     * The last point of the bus line's polyline stands in for the alighting point. An empty
     * polyline throws, and drawRoute catches the error.
     */
    private LatLonPoint getBusEndPoint(BusStep busStep) {

        List<LatLonPoint> stationList = busStep.getBusLine().getPolyline();
        return stationList.get(stationList.size() - 1);
    }

    private LatLonPoint getBusStartPoint(BusStep busStep) {

        List<LatLonPoint> stationList = busStep.getBusLine().getPolyline();
        return stationList.get(0);
    }

    /**
     * Takes the last point of the last walk sub-step, so both lists must be non-empty.
     */
    private LatLonPoint getWalkEndPoint(BusStep busStep) {
        List<WalkStep> walks = busStep.getWalk().getSteps();
        List<LatLonPoint> walkPolyline = walks.get(walks.size() - 1).getPolyline();
        return walkPolyline.get(walkPolyline.size() - 1);
    }

    /**
     * Takes the first point of the first walk sub-step; it throws if the walk has no sub-steps.
     */
    private LatLonPoint getWalkStartPoint(BusStep busStep) {
        List<WalkStep> walks = busStep.getWalk().getSteps();

        return walks.get(0).getPolyline().get(0);
    }

    /**
     * Dotted link from the train's arrival station to the taxi origin, skipped when they coincide.
     */
    private void drawRailwayToTaxi(BusStep railwayStep, BusStep taxiStep) {
        LatLonPoint railwayEnd = railwayStep.getRailway().getArrivalstop().getLocation();
        LatLonPoint taxiStart = taxiStep.getTaxi().getOrigin();
        if (!railwayEnd.equals(taxiStart)) {
            drawPointSegment(railwayEnd, taxiStart);
        }
    }

    /**
     * Dotted link from the train's arrival station to the start of the following walk, skipped
     * when they coincide.
     */
    private void drawRailwayToWalk(BusStep railwayStep, BusStep walkStep) {
        LatLonPoint railwayEnd = railwayStep.getRailway().getArrivalstop().getLocation();
        LatLonPoint walkStart = getWalkStartPoint(walkStep);
        if (!railwayEnd.equals(walkStart)) {
            drawPointSegment(railwayEnd, walkStart);
        }
    }

    /**
     * Entry point that draws the whole plan and then calls finishRoute. Several connector checks
     * below can match the same pair of steps, and each matching one draws.
     */
    public void drawRoute() {
        try {
            List<BusStep> buses = busPath.getSteps();
            for (int i = 0; i < buses.size(); i++) {
                BusStep busStep = buses.get(i);
                // Connectors need a following step, so the last step only draws its own parts.
                if (i < buses.size() - 1) {
                    BusStep nextStep = buses.get(i + 1);
                    // A step holding both a walk and a bus line is linked inside itself, from the
                    // walk's end to the bus line's start.
                    if (busStep.getWalk() != null &&
                            busStep.getBusLine() != null) {

                        drawWalkToBus(busStep);
                    }
                    // The size check is needed because getWalkStartPoint reads index 0 of the next
                    // step's walk.
                    if (busStep.getBusLine() != null && nextStep.getWalk() != null
                            && nextStep.getWalk().getSteps().size() > 0) {
                        drawBusToWalk(busStep, nextStep);
                    }

                    if (busStep.getBusLine() != null && nextStep.getWalk() == null
                            && nextStep.getBusLine() != null) {
                        drawBusToBusLine(busStep, nextStep);
                    }

                    // Same condition as the check above, so a bus-to-bus transfer runs both
                    // drawBusToBusLine and drawBusToBus.
                    if (busStep.getBusLine() != null && nextStep.getWalk() == null
                            && nextStep.getBusLine() != null) {
                        drawBusToBus(busStep, nextStep);
                    }

                    if (busStep.getBusLine() != null && nextStep.getRailway() != null) {
                        drawBusToRailway(busStep, nextStep);
                    }

                    // Train followed by a non-empty walk; the size check again guards the read of
                    // index 0.
                    if (nextStep.getWalk() != null && nextStep.getWalk().getSteps().size() > 0
                            && busStep.getRailway() != null) {
                        drawRailwayToWalk(busStep, nextStep);
                    }

                    // Two consecutive trains are joined from the first one's arrival station to
                    // the second one's departure station.
                    if (nextStep.getRailway() != null && busStep.getRailway() != null) {
                        drawRailwayTransfer(busStep, nextStep);
                    }

                    if (busStep.getRailway() != null && nextStep.getTaxi() != null) {
                        drawRailwayToTaxi(busStep, nextStep);
                    }

                }

                // 绘制每一步的部件
                if(busStep.getWalk()!=null && busStep.getWalk().getSteps().size() > 0) {
                    // A step with an empty walk and no bus, train or taxi takes the else branch.
                    // It draws a dotted line from lastLatLng to the route end.
                    drawWalkSteps(busStep);
                }else if(busStep.getBusLine()==null && busStep.getRailway()==null &&
                        busStep.getTaxi()==null){
                    drawDottedSegment(lastLatLng, endPoint);
                }

                // 画公交线
                if (busStep.getBusLine() != null) {
                    RouteBusLineItem busLine = busStep.getBusLine();
                    drawBusLine(busLine);
                    drawBusStationMarker(busLine);
                    //如果最后一段是公交线路
                    if (i == buses.size() - 1) {
                        // When the plan ends on a bus, a dotted line closes the gap from the bus
                        // line's last point to endPoint.
                        drawDottedSegment(LatLngConverter.toLatLng(getBusEndPoint(busStep)), endPoint);
                    }
                }


                // 画火车
                if (busStep.getRailway() != null) {
                    drawRailwayLine(busStep.getRailway());
                    drawRailwayMarkers(busStep.getRailway());
                    //如果最后一段是火车
                    if (i == buses.size() - 1) {
                        // When the plan ends on a train, a dotted line runs from its arrival
                        // station to endPoint.
                        drawDottedSegment(
                                LatLngConverter.toLatLng(
                                        busStep.getRailway().getArrivalstop().getLocation()),
                                endPoint);
                    }
                }

                // A taxi step draws a straight line from origin to destination, plus a marker at
                // the origin.
                if (busStep.getTaxi() != null) {
                    // 画taxi图标（打车路线）
                    drawTaxiLine(busStep.getTaxi());
                    drawTaxiMarker(busStep.getTaxi());
                }
            }
            // Reached only if every step drew without throwing.
            finishRoute();
        } catch (Throwable e) {
            // Any error, such as an empty polyline or a missing part, stops the loop at that step,
            // and finishRoute is then skipped.
            e.printStackTrace();
        }
    }


    /**
     * The train line is a straight-segment path through the station locations only: departure
     * first, then each via stop, then arrival.
     */
    private void drawRailwayLine(RouteRailwayItem lineItem) {
        List<LatLng> railway = new ArrayList<>();
        List<RailwayStationItem> railwayStationItems = new ArrayList<RailwayStationItem>();
        railwayStationItems.add(lineItem.getDeparturestop());
        railwayStationItems.addAll(lineItem.getViastops());
        railwayStationItems.add(lineItem.getArrivalstop());
        for (int i = 0; i < railwayStationItems.size(); i++) {
            railway.add(LatLngConverter.toLatLng(railwayStationItems.get(i).getLocation()));
        }
        drawRailwayPolyline(railway);
    }

    private void drawDottedPolyline(List<LatLng> walk) {
        addPolyLine(new PolylineOptions().addAll(walk)
                .color(getWalkColor()).width(getRouteWidth()).setDottedLine(true));
    }




    /**
     * Adds up the float distances, so the number prints with a decimal. For example, sub-steps of
     * 200 and 150 produce "350.0" between the two text fragments.
     */
    private String getWalkDistanceText(List<WalkStep> walks) {
        float walkDistance = 0;
        for (WalkStep walkStep : walks) {
            walkDistance += walkStep.getDistance();
        }
        return "步行" + walkDistance + "米";
    }

    /**
     * 绘制公交线路出发站点的Marker
     */
    private void drawBusStationMarker(RouteBusLineItem busLine) {
        LatLng latlng = LatLngConverter.toLatLng(busLine.getDepartureBusStation().getLatLonPoint());
        String title = busLine.getBusLineName();
        String snippet = getBusLineDescription(busLine);
        addMarker(new MarkerOptions()
                .position(latlng).title(title).snippet(snippet)
                .anchor(0.5f, 0.5f).visible(markersVisible)
                .icon(getBusIcon()));
    }

    /**
     * The station count shown is getPassStationNum plus one; for example, 4 gives 5.
     */
    private String getBusLineDescription(RouteBusLineItem busLine) {
        return "(" + busLine.getDepartureBusStation().getBusStationName() + "-->" +
                busLine.getArrivalBusStation().getBusStationName() + ") " +
                "经过" + (busLine.getPassStationNum() + 1) + "站";
    }

    private void drawBusLine(RouteBusLineItem busline) {
        drawPolyline(busline.getPolyline());
    }

    private void drawPolyline(List<LatLonPoint> busline) {
        // An empty point list draws nothing instead of adding an empty polyline.
        if (busline.size() < 1) {
            return;
        }
        addPolyLine(new PolylineOptions()
                .width(getRouteWidth()).color(getBusColor())
                .addAll(LatLngConverter.toLatLngList(busline)));
    }

    private void addWalkMarker(LatLng latlng, String title, String snippet) {
        addMarker(new MarkerOptions()
                .position(latlng).title(title).snippet(snippet)
                .anchor(0.5f, 0.5f).visible(markersVisible)
                .icon(getWalkIcon()));
    }

    /**
     * Uses the walk's very last point and the bus line's first point from the same step.
     */
    private void drawWalkToBus(BusStep busStep) {
        LatLonPoint walk = getWalkEndPoint(busStep);
        LatLonPoint bus = getBusStartPoint(busStep);
        if (!walk.equals(bus)) {// 步行最后一位和公交的第一位是否重合
            drawPointSegment(walk, bus);
        }
    }

    private void drawTaxiMarker(TaxiItem taxi) {
        LatLng latlng = LatLngConverter.toLatLng(taxi.getOrigin());
        String title = taxi.getmSname() + "打车";
        String snippet = "到终点";
        addMarker(new MarkerOptions()
                .position(latlng).title(title).snippet(snippet)
                .anchor(0.5f, 0.5f).visible(markersVisible)
                .icon(getTaxiIcon()));
    }

    /**
     * Converts both service points to map points and draws them as a dotted walk-coloured segment.
     */
    private void drawPointSegment(LatLonPoint p1, LatLonPoint p2) {
        drawDottedSegment(LatLngConverter.toLatLng(p1), LatLngConverter.toLatLng(p2));
    }

    /**
     * Shared helper for every dotted connector; all of them use the walk colour and the route
     * width.
     */
    private void drawDottedSegment(LatLng p1, LatLng p2) {
        addPolyLine(new PolylineOptions()
                .add(p1, p2)
                .width(getRouteWidth())
                .color(getWalkColor())
                .setDottedLine(true));
    }

    private void drawRailwayPolyline(List<LatLng> railway) {
        addPolyLine(new PolylineOptions()
                .addAll(railway).color(getRailwayColor()).width(getRouteWidth()));
    }

    private void drawTaxiLine(TaxiItem taxi) {
        LatLng taxiStart = LatLngConverter.toLatLng(taxi.getOrigin());
        LatLng taxiEnd = LatLngConverter.toLatLng(taxi.getDestination());
        addPolyLine(new PolylineOptions()
                .width(getRouteWidth()).color(getBusColor())
                .add(taxiStart, taxiEnd));
    }

    /**
     * Adds two markers with the bus icon, one at the departure station and one at the arrival
     * station, both using the train name as snippet.
     */
    private void drawRailwayMarkers(RouteRailwayItem lineItem) {
        LatLng latlng = LatLngConverter.toLatLng(lineItem.getDeparturestop().getLocation());
        String title = lineItem.getDeparturestop().getName() + "上车";
        String snippet = lineItem.getName();
        addMarker(new MarkerOptions()
                .position(latlng).title(title).snippet(snippet)
                .anchor(0.5f, 0.5f).visible(markersVisible)
                .icon(getBusIcon()));
        latlng = LatLngConverter.toLatLng(lineItem
                .getArrivalstop().getLocation());
        title = lineItem.getArrivalstop().getName() + "下车";
        snippet = lineItem.getName();
        addMarker(new MarkerOptions()
                .position(latlng).title(title).snippet(snippet)
                .anchor(0.5f, 0.5f).visible(markersVisible)
                .icon(getBusIcon()));
    }

    /**
     * busStep is the earlier train; its arrival is compared with the departure of railwayStep.
     */
    private void drawRailwayTransfer(BusStep busStep, BusStep railwayStep) {
        LatLonPoint railwayEnd = busStep.getRailway().getArrivalstop().getLocation();
        LatLonPoint railwayStart = railwayStep.getRailway().getDeparturestop().getLocation();
        if (!railwayEnd.equals(railwayStart)) {// 火车终点和下一段火车起点是否重合
            drawPointSegment(railwayEnd, railwayStart);
        }
    }

    private void drawBusToBusLine(BusStep busStep, BusStep nextStep) {
        LatLng bus = LatLngConverter.toLatLng(getBusEndPoint(busStep));
        LatLng nextBus = LatLngConverter.toLatLng(getBusStartPoint(nextStep));
        // This check uses exact LatLng equality, so any difference at all draws a line.
        if (!bus.equals(nextBus)) {// 本段公交终点和下一段公交起点是否重合
            drawLatLngSegment(bus, nextBus);
        }
    }


}
