// Stand-in for AMap's GeoFenceClient (device-side fencing, not run here): keeps the polygon fences
// given to addGeoFence, reports their creation to the GeoFenceListener, then watches the position
// reported by the stand-in AMapLocationClient and, when a fence's in/out status changes for an
// activated action, sends the broadcast set up by createPendingIntent with extras "event"
// (1 = entered, 2 = left), "fenceid" and "customId". Point-in-polygon is a ray-casting test.
package com.amap.api.fence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private final Context context;
    private final List<GeoFence> fences = new ArrayList<>();
    private String action;
    private GeoFenceListener listener;
    private int activateAction = GEOFENCE_IN;
    private boolean paused;
    private AMapLocationClient locationClient;
    private int nextId = 1;

    public GeoFenceClient(Context context) {
        this.context = context;
    }

    public void createPendingIntent(String action) {
        this.action = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void setActivateAction(int activateAction) {
        this.activateAction = activateAction;
    }

    public boolean isPause() {
        return paused;
    }

    /** Adds one polygon fence and starts watching the position. */
    public void addGeoFence(List<DPoint> points, String customId) {
        GeoFence fence = new GeoFence(String.valueOf(nextId++), customId, GeoFence.TYPE_POLYGON,
                Collections.singletonList(points), null, 0);
        fences.add(fence);
        if (listener != null) {
            listener.onGeoFenceCreateFinished(new ArrayList<>(Collections.singletonList(fence)), GeoFence.ADDGEOFENCE_SUCCESS, customId);
        }
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    check(location.getLatitude(), location.getLongitude());
                }
            });
        }
        locationClient.startLocation();
    }

    public void removeGeoFence() {
        fences.clear();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void check(double lat, double lng) {
        for (GeoFence fence : fences) {
            boolean inside = false;
            for (List<DPoint> outline : fence.getPointList()) {
                inside |= contains(outline, lat, lng);
            }
            int status = inside ? GeoFence.STATUS_IN : GeoFence.STATUS_OUT;
            int previous = fence.getStatus();
            if (status == previous) continue;
            fence.setStatus(status);
            // Leaving needs a previous "inside"; a first fix outside is no event.
            if (!inside && previous != GeoFence.STATUS_IN) continue;
            if (action == null || (activateAction & (inside ? GEOFENCE_IN : GEOFENCE_OUT)) == 0) continue;
            Bundle extras = new Bundle();
            extras.putInt("event", status);
            extras.putString("fenceid", fence.getFenceId());
            extras.putString("customId", fence.getCustomId());
            Intent intent = new Intent(action);
            intent.setPackage(context.getPackageName());
            intent.putExtras(extras);
            context.sendBroadcast(intent);
        }
    }

    private static boolean contains(List<DPoint> outline, double lat, double lng) {
        boolean inside = false;
        for (int i = 0, j = outline.size() - 1; i < outline.size(); j = i++) {
            DPoint a = outline.get(i), b = outline.get(j);
            if ((a.getLatitude() > lat) != (b.getLatitude() > lat)
                    && lng < (b.getLongitude() - a.getLongitude()) * (lat - a.getLatitude()) / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
