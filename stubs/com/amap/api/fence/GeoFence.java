// Stand-in for AMap's GeoFence: one fence (id, type, outline points or centre and radius) as the
// app reads it; the stand-in GeoFenceClient makes none.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

import java.util.List;

public class GeoFence {
    public static final int ADDGEOFENCE_SUCCESS = 0;

    private String fenceId;
    private int type;
    private List<List<DPoint>> pointList;
    private DPoint center;
    private float radius;

    public String getFenceId() {
        return fenceId;
    }

    public int getType() {
        return type;
    }

    public List<List<DPoint>> getPointList() {
        return pointList;
    }

    public DPoint getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }
}
