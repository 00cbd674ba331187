// Stand-in for AMap's Circle (drawn by the renderer, not here): keeps centre and radius.
package com.amap.api.maps.model;

public final class Circle {
    private final LatLng center;
    private final double radius;
    private boolean removed;

    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void remove() {
        removed = true;
    }
}
