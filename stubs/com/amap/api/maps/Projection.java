// Stand-in for AMap's Projection: converts between map points and screen pixels with plain Web
// Mercator (256-pixel tiles) around the camera target, which sits at the map's centre pixel.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final LatLng target;
    private final double scale;
    private final int centerX, centerY;

    Projection(LatLng target, float zoom, int centerX, int centerY) {
        this.target = target;
        this.scale = 256 * Math.pow(2, zoom);
        this.centerX = centerX;
        this.centerY = centerY;
    }

    static double worldX(double lng) {
        return (lng + 180) / 360;
    }

    static double worldY(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }

    /**
     * Ignores tilt and bearing, which AMap's projection follows.
     */
    public Point toScreenLocation(LatLng p) {
        long x = Math.round(centerX + (worldX(p.longitude) - worldX(target.longitude)) * scale);
        long y = Math.round(centerY + (worldY(p.latitude) - worldY(target.latitude)) * scale);
        return new Point((int) x, (int) y);
    }

    public LatLng fromScreenLocation(Point p) {
        double wx = worldX(target.longitude) + (p.x - centerX) / scale;
        double wy = worldY(target.latitude) + (p.y - centerY) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, wx * 360 - 180);
    }
}
