// Stand-in for AMap's AMap (the map model behind a MapView; a renderer, not run here): keeps the
// camera, the markers, lines and polygons put on it, the listeners and settings, and the
// location fixes its LocationSource reports, drawing nothing. Camera moves are applied at once and
// reported to the OnCameraChangeListener (change, then finish); a map-loaded listener is called
// on the main looper as soon as it is set.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers, lines and polygons are only listed and nothing is hit-tested, so the drag and
 * info-window listeners kept here are never called, while the real map calls them on user
 * gestures.
 */
public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(Places.DEFAULT_LAT, Places.DEFAULT_LNG), 10, 0, 0);
    private Point pointToCenter;
    OnMapTouchListener touchListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerDragListener markerDragListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private MyLocationStyle myLocationStyle;
    private CustomMapStyleOptions customMapStyle;
    private int mapTextZIndex;

    AMap(MapView view) {
        this.view = view;
    }

    // ---- camera and projection

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        if (update.bounds != null) {
            target = new LatLng((update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2,
                    (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
            zoom = fitZoom(update);
        }
        camera = new CameraPosition(target, Math.max(3, Math.min(20, zoom)), camera.tilt, camera.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The largest zoom at which the bounds fit the view less padding (1080 x 1920 before layout). */
    private float fitZoom(CameraUpdate update) {
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1920;
        double dx = Projection.worldX(update.bounds.northeast.longitude) - Projection.worldX(update.bounds.southwest.longitude);
        double dy = Projection.worldY(update.bounds.southwest.latitude) - Projection.worldY(update.bounds.northeast.latitude);
        double zx = dx <= 0 ? 20 : Math.log(Math.max(1, w - 2 * update.padding) / (256 * dx)) / Math.log(2);
        double zy = dy <= 0 ? 20 : Math.log(Math.max(1, h - 2 * update.padding) / (256 * dy)) / Math.log(2);
        return (float) Math.min(zx, zy);
    }

    public Projection getProjection() {
        int x = pointToCenter != null ? pointToCenter.x : view.getWidth() / 2;
        int y = pointToCenter != null ? pointToCenter.y : view.getHeight() / 2;
        return new Projection(camera.target, camera.zoom, x, y);
    }

    /** Puts the camera target at this screen pixel instead of the view centre. */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    // ---- things put on the map

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers added and not removed. */
    public List<Marker> getMapScreenMarkers() {
        // Gives every marker not removed, wherever it lies, while the real call gives only the
        // markers within the current screen.
        List<Marker> list = new ArrayList<>();
        for (Marker m : markers) {
            if (!m.isRemoved()) list.add(m);
        }
        return list;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        // The circle is neither kept nor drawn, and the Circle returned holds none of the options,
        // unlike the real map, which draws it and returns a handle to it.
        return new Circle();
    }

    // ---- listeners

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // ---- location layer

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turning the layer on activates the LocationSource; its fixes become getMyLocation(). */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    boolean first = myLocation == null;
                    myLocation = location;
                    // Types 2 to 4 (follow, rotate) centre the camera on every fix, type 1 (locate) on the first.
                    int type = myLocationStyle == null ? 4 : myLocationStyle.getMyLocationType();
                    // Only the camera target follows the fix, and bearing and tilt are kept, so
                    // types 3 and 4 rotate nothing here, unlike the SDK.
                    if (location != null && (type >= 2 && type <= 4 || type == 1 && first))
                        moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    // ---- settings

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public void setMapTextZIndex(int zIndex) {
        mapTextZIndex = zIndex;
    }
}
