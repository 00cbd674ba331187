// Stand-in for AMap's LocationSource: the app's location provider for the map's location layer;
// AMap activates it when the layer is enabled and keeps the fixes it is given.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
