/*
 * Serializable holder of three private strings: start address, end address and travel time.
 */
package com.galdatro.passenger.model.travel;

import java.io.Serializable;

public class TravelData implements Serializable {
    private String endAddress;
    private String startAddress;
    private String travelTime;


}
