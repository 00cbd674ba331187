// Stand-in for AMap's RouteSearch (a server query, not reachable here): a drive query gets one
// straight path from the start through any waypoints to the end, as a single step; its distance
// is the haversine length and its duration assumes a plain 30 km/h. calculateDriveRouteAsyn
// answers on the main looper with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final double SPEED_METRES_PER_SECOND = 30 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /** Mode, avoid areas and avoid road are kept but do not change the stand-in's straight path. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private OnRouteSearchListener listener;

    /**
     * The context is not kept or used here, and the stub needs no network; AMap's RouteSearch
     * sends the query to its server.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        List<LatLonPoint> line = new ArrayList<>();
        line.add(from);
        if (query.getPassedByPoints() != null) line.addAll(query.getPassedByPoints());
        line.add(to);
        float distance = 0;
        for (int i = 1; i < line.size(); i++) {
            distance += (float) Places.distance(line.get(i - 1).getLatitude(), line.get(i - 1).getLongitude(),
                    line.get(i).getLatitude(), line.get(i).getLongitude());
        }
        // At 30 km/h, about 8.33 m/s, a 5000 m line gives round(600.0) = 600 s; AMap takes its
        // duration from road data instead.
        long duration = Math.round(distance / SPEED_METRES_PER_SECOND);
        DriveStep step = new DriveStep("直行", "沿直线行驶" + Math.round(distance) + "米到达终点", line);
        DrivePath path = new DrivePath(distance, duration, Collections.singletonList(step));
        final DriveRouteResult result = new DriveRouteResult(from, to, Collections.singletonList(path));
        // The whole path is built on the calling thread before this post, and only the listener
        // call is deferred; AMap's own asynchronous search does its work off the caller's thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDriveRouteSearched(result, 1000);
            }
        });
    }
}
