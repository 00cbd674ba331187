/*
 * Holds the inputs of a fare estimate: start and end points, region code, business type,
 * appointment time and vehicle types, each behind a plain getter and setter. Because it implements
 * Serializable, Java serialization of a query with non-null points only succeeds if PointDto is
 * serializable too.
 */
package com.galdatro.passenger.model.estimatefarequery;

import java.io.Serializable;
import java.util.List;

public class EstimateFareQuery implements Serializable {

    /**
     * Boxed types stay null when unset, so an absent appointment time or business type can be told
     * apart from zero.
     */
    private Long appointmentTime;
    private Integer businessType;
    private PointDto endPoint;
    private String regionCode;
    private PointDto startPoint;
    /**
     * The list reference is stored and returned as given, with no copy.
     */
    private List<Integer> vehicleType;

    public Long getAppointmentTime() {
        return appointmentTime;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public PointDto getEndPoint() {
        return endPoint;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public PointDto getStartPoint() {
        return startPoint;
    }

    public List<Integer> getVehicleType() {
        return vehicleType;
    }

    public void setAppointmentTime(Long appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setEndPoint(PointDto endPoint) {
        this.endPoint = endPoint;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setStartPoint(PointDto startPoint) {
        this.startPoint = startPoint;
    }

    public void setVehicleType(List<Integer> vehicleType) {
        this.vehicleType = vehicleType;
    }
}
