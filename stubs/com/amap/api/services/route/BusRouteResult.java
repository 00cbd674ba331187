// Stand-in for AMap's BusRouteResult (the stand-in plans no transit routes; the app only reads
// one): holds the transit paths. Serializable so it can go into an Intent.
package com.amap.api.services.route;

import java.io.Serializable;
import java.util.List;

public class BusRouteResult implements Serializable {
    private final List<BusPath> paths;

    public BusRouteResult(List<BusPath> paths) {
        this.paths = paths;
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
