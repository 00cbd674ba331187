package com.galdatro.passenger.gaode.route.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import com.galdatro.passenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: keeps every marker and line a subclass adds to the map, so they can
 * be shown, hidden, fitted into view and removed together.
 */
public class BaseRouteOverlay {

    protected Context context;
    protected AMap map;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * Holds only markers added through addMarker; the start and end markers are kept apart, so
     * refreshMarkers never hides them.
     */
    protected List<Marker> markers = new ArrayList<Marker>();
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    /**
     * Whether the markers a subclass adds are shown; setVisible changes it and refreshMarkers
     * applies it to the markers already added.
     */
    protected boolean markersVisible = true;
    /**
     * Read only when line options are built, so a setWidth call changes lines drawn afterwards,
     * not lines already on the map.
     */
    private float routeWidth = 18f;

    public BaseRouteOverlay(Context context) {
        this.context = context;
    }

    protected void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        // The subclass must set map before drawing. A null result is skipped so the list holds
        // only objects that can be removed later.
        Marker marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * Ends a drawing: adds the start and end markers.
     */
    protected void finishRoute() {
        // startPoint and endPoint must be set first. These fields are overwritten without removing
        // earlier markers, so call removeFromMap before finishing a route again.
        startMarker = map.addMarker(new MarkerOptions().position(startPoint)
                .icon(getStartIcon()).title("起点"));
        endMarker = map.addMarker(new MarkerOptions().position(endPoint)
                .icon(getEndIcon()).title("终点"));
    }

    /**
     * Removes every marker and line this overlay added.
     */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing after removal lets the next drawing start from empty lists and stops remove
        // being called twice on one object.
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /**
     * Moves the camera so the start, the end and every drawn line fit on screen.
     */
    public void zoomToSpan() {
        if (startPoint == null || endPoint == null || map == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        for (Polyline polyline : polylines) {
            // Every vertex of every line is included, so the bounds cover bends that reach outside
            // the start and end.
            for (LatLng point : polyline.getPoints()) {
                builder.include(point);
            }
        }
        // 50 is the padding in pixels left between the bounds and the edge of the map.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    public void setVisible(boolean visible) {
        // Only stores the flag. Markers already added change when refreshMarkers runs; new ones
        // pick it up when a subclass passes it to visible().
        this.markersVisible = visible;
    }

    /**
     * Shows or hides the markers already added, as set by setVisible.
     */
    public void refreshMarkers() {
        for (Marker marker : markers) {
            marker.setVisible(markersVisible);
        }
    }

    public void setWidth(float width) {
        this.routeWidth = width;
    }

    protected float getRouteWidth() {
        return routeWidth;
    }

    protected BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    }

    protected BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoloring);
    }

    protected BitmapDescriptor getBusIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.bus_icon_normal);
    }

    protected BitmapDescriptor getWalkIcon() {
        // Default marker hues are degrees on the colour wheel, from 0 to 360.
        return BitmapDescriptorFactory.defaultMarker(120f); // green
    }

    protected BitmapDescriptor getTaxiIcon() {
        return BitmapDescriptorFactory.defaultMarker(60f); // yellow
    }

    protected BitmapDescriptor getDriveIcon() {
        return BitmapDescriptorFactory.defaultMarker(210f); // azure
    }

    protected BitmapDescriptor getThroughIcon() {
        return BitmapDescriptorFactory.defaultMarker(30f); // orange
    }

    protected int getBusColor() {
        return Color.parseColor("#537edc");
    }

    protected int getWalkColor() {
        return Color.parseColor("#6db74d");
    }

    protected int getRailwayColor() {
        return Color.parseColor("#443511");
    }

    /**
     * Bus and drive lines use the same colour.
     */
    protected int getDriveColor() {
        return Color.parseColor("#537edc");
    }
}
