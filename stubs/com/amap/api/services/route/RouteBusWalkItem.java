// Stand-in for AMap's RouteBusWalkItem (the walking part of a transit step): holds walk steps.
package com.amap.api.services.route;

import java.io.Serializable;
import java.util.List;

public class RouteBusWalkItem implements Serializable {
    private final List<WalkStep> steps;

    public RouteBusWalkItem(List<WalkStep> steps) {
        this.steps = steps;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
