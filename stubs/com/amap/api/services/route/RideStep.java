// Stand-in for AMap's RideStep (a cycling step; the stand-in plans no cycling routes): holds
// action and instruction.
package com.amap.api.services.route;

public class RideStep {
    private String action;
    private String instruction;

    /**
     * Always null: nothing here sets these fields.
     */
    public String getAction() {
        return action;
    }

    public String getInstruction() {
        return instruction;
    }
}
