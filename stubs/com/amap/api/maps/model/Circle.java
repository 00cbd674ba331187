// Stand-in for AMap's Circle (drawn by the renderer, not here): the app keeps nothing of it.
package com.amap.api.maps.model;

public final class Circle {
}
