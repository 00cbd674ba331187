// Stand-in for AMap's TaxiItem (the taxi part of a transit step): holds origin, destination and
// the origin's name.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

public class TaxiItem implements Serializable {
    private LatLonPoint origin;
    private LatLonPoint destination;
    private String mSname;

    /**
     * Nothing here sets these fields, so every getter gives null.
     */
    public LatLonPoint getOrigin() {
        return origin;
    }

    public LatLonPoint getDestination() {
        return destination;
    }

    public String getmSname() {
        return mSname;
    }
}
