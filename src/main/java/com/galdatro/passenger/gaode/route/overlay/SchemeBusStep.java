/*
 * A BusStep copy that carries extra display flags: first, last, hidden, dotted, selected and
 * visible. All flags start false, and plain setters change them.
 */
package com.galdatro.passenger.gaode.route.overlay;

import com.amap.api.services.route.BusStep;

/**
 * 附带显示状态标记的公交路段
 */
public class SchemeBusStep extends BusStep {
    private boolean firstStep = false;
    private boolean lastStep = false;
    private boolean hidden = false;
    private boolean dotted = false;
    private boolean selected = false;
    private boolean visible = false;

    public SchemeBusStep(BusStep busStep) {
        // With a null argument, the step keeps all four parts unset and only the flags exist.
        if (busStep != null) {
            // The bus line, walk, railway and taxi are taken from the given step through its
            // getters.
            setBusLine(busStep.getBusLine());
            setWalk(busStep.getWalk());
            setRailway(busStep.getRailway());
            setTaxi(busStep.getTaxi());
        }
    }

    public boolean isLastStep(){
        return lastStep;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
    }
    public boolean isDotted() {
        return dotted;
    }

    public boolean isFirstStep() {
        return firstStep;
    }


    public void setDotted(boolean dotted) {
        this.dotted = dotted;
    }

    public void setFirstStep(boolean firstStep) {
        this.firstStep = firstStep;
    }

    public void setLastStep(boolean lastStep) {
        this.lastStep = lastStep;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
