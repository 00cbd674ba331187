package com.galdatro.passenger.gaode.route.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import com.galdatro.passenger.route.util.LatLngConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving path: the line along its steps, a marker on each waypoint and, if asked, a
 * marker on each turn. The start and end markers are left to the map view.
 */
public class RouteOverlay extends BaseRouteOverlay {

    private DrivePath drivePath;
    /**
     * May be null, in which case no waypoint markers are drawn.
     */
    private List<LatLonPoint> throughPoints;
    private LatLng startLocation;
    private boolean toStart;
    private boolean dashed;
    private boolean showTurnMarkers = true;

    public RouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                        LatLonPoint end, List<LatLonPoint> throughPoints) {
        super(context);
        this.map = amap;
        this.drivePath = path;
        // Converted once here; render and zoomToSpan both read these fields.
        this.startPoint = LatLngConverter.toLatLng(start);
        this.endPoint = LatLngConverter.toLatLng(end);
        this.throughPoints = throughPoints;
    }

    /**
     * Where the user is; when set, a dotted walking line joins it to the route start.
     */
    public void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }

    /**
     * True for the driver's way to the passenger's start point, drawn in the walk colour; false
     * for the trip itself, drawn in the drive colour.
     */
    public void setToStart(boolean toStart) {
        this.toStart = toStart;
    }

    public void setDashed(boolean dashed) {
        this.dashed = dashed;
    }

    public void setShowTurnMarkers(boolean showTurnMarkers) {
        this.showTurnMarkers = showTurnMarkers;
    }

    /**
     * Clears what this overlay drew before and draws the path again with the current settings.
     */
    public void render() {
        // Clearing first lets render be called again after a setter without leaving the old line
        // and markers behind.
        removeFromMap();
        List<LatLng> points = new ArrayList<LatLng>();
        // The line runs from startPoint through each step's points, in step order, to endPoint.
        points.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLng> stepPoints = LatLngConverter.toLatLngList(step.getPolyline());
            // A step with no points gets no turn marker and adds nothing to the line.
            if (showTurnMarkers && !stepPoints.isEmpty()) {
                // The 0.5, 0.5 anchor centres the turn marker on the step's first point.
                addMarker(new MarkerOptions().position(stepPoints.get(0))
                        .title(step.getAction())
                        .snippet(step.getInstruction()).anchor(0.5f, 0.5f)
                        .visible(markersVisible).icon(getDriveIcon()));
            }
            points.addAll(stepPoints);
        }
        points.add(endPoint);
        // The dashed setting applies only to this main line; its colour follows toStart.
        addPolyLine(new PolylineOptions().addAll(points).width(getRouteWidth())
                .color(toStart ? getWalkColor() : getDriveColor()).setDottedLine(dashed));
        if (startLocation != null) {
            // Always dotted and in the walk colour, whatever dashed and toStart are.
            addPolyLine(new PolylineOptions().add(startLocation, startPoint).width(getRouteWidth())
                    .color(getWalkColor()).setDottedLine(true));
        }
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                addMarker(new MarkerOptions().position(LatLngConverter.toLatLng(point))
                        .title("途经点").visible(markersVisible).icon(getThroughIcon()));
            }
        }
    }
}
