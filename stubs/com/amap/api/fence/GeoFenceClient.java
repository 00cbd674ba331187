// Stand-in for AMap's GeoFenceClient (device-side fencing, not run here): the app sets its
// listener, action and pending intent but adds no fence, so there is nothing to watch or report;
// it is never paused.
package com.amap.api.fence;

import android.content.Context;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;

    public GeoFenceClient(Context context) {
    }

    public void createPendingIntent(String action) {
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
    }

    public void setActivateAction(int activateAction) {
    }

    /**
     * Fixed at false here; AMap reports whether fencing has been paused.
     */
    public boolean isPause() {
        return false;
    }

    public void removeGeoFence() {
    }
}
