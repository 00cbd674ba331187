// Stand-in for AMap's BitmapDescriptor (a marker image, not drawn here): remembers where the
// image came from (resource id, view or default-marker hue).
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;
    final float hue;

    BitmapDescriptor(int resourceId, View view, float hue) {
        this.resourceId = resourceId;
        this.view = view;
        this.hue = hue;
    }

    @Override
    public String toString() {
        return view != null ? "view:" + view : resourceId != 0 ? "resource:" + resourceId : "default:" + hue;
    }
}
