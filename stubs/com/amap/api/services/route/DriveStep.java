// Stand-in for AMap's DriveStep: holds the action (e.g. 直行), the instruction text and the polyline.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveStep {
    private String action;
    private String instruction;
    private List<LatLonPoint> polyline = new ArrayList<>();

    public DriveStep() {
    }

    public DriveStep(String action, String instruction, List<LatLonPoint> polyline) {
        this.action = action;
        this.instruction = instruction;
        this.polyline = polyline;
    }

    public String getAction() {
        return action;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
