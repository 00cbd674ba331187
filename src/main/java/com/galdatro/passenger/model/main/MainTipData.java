/*
 * Holds eight integer counters with a getter and setter each and no logic between them. They cover
 * tag binding and unbinding, shelving up and down, in-store, out-store, pallets and sampling.
 */
package com.galdatro.passenger.model.main;

public class MainTipData {


    /**
     * bindTagCount : 1
     * downShellCount : 1
     * instoreCount : 1
     * outstoreCount : 3
     * palletCount : 1
     * samplingCount : 1
     * unBindTagCount : 2
     * upShellCount : 1
     */

    private int bindTagCount;
    /**
     * All counters are primitive ints, so a key missing from the source data leaves 0, which
     * cannot be told apart from a real zero. Nothing here rejects negative values.
     */
    private int downShellCount;
    private int instoreCount;
    private int outstoreCount;
    private int palletCount;
    private int samplingCount;
    private int unBindTagCount;
    private int upShellCount;

    /**
     * No totals are derived here, so a caller who needs, say, bound plus unbound tags must add
     * them itself: 1 and 2 give 3.
     */
    public int getBindTagCount() {
        return bindTagCount;
    }

    public int getDownShellCount() {
        return downShellCount;
    }

    public int getInstoreCount() {
        return instoreCount;
    }

    public int getOutstoreCount() {
        return outstoreCount;
    }

    public int getPalletCount() {
        return palletCount;
    }

    public int getSamplingCount() {
        return samplingCount;
    }

    public int getUnBindTagCount() {
        return unBindTagCount;
    }

    public int getUpShellCount() {
        return upShellCount;
    }

    /**
     * Setters take any int and store it unchanged.
     */
    public void setBindTagCount(int bindTagCount) {
        this.bindTagCount = bindTagCount;
    }

    public void setDownShellCount(int downShellCount) {
        this.downShellCount = downShellCount;
    }

    public void setInstoreCount(int instoreCount) {
        this.instoreCount = instoreCount;
    }

    public void setOutstoreCount(int outstoreCount) {
        this.outstoreCount = outstoreCount;
    }

    public void setPalletCount(int palletCount) {
        this.palletCount = palletCount;
    }

    public void setSamplingCount(int samplingCount) {
        this.samplingCount = samplingCount;
    }

    public void setUnBindTagCount(int unBindTagCount) {
        this.unBindTagCount = unBindTagCount;
    }

    public void setUpShellCount(int upShellCount) {
        this.upShellCount = upShellCount;
    }
}
