/*
 * Mutable record of one scheduled shift: departure and destination names, regions and
 * latitude/longitude pairs, the driver, line and route ids, line mileage and time, price, seat,
 * reservation date and time window, status and tags. Each field has one getter and one setter that
 * pass the value in or out with no checks. Any consistency between fields, such as a start time
 * before its end time or coordinates inside their region, is therefore left to whoever fills the
 * object.
 */
package com.galdatro.passenger.model.shifts;

public class Shifts {
    private String assign;
    private String departure;
    /**
     * Departure latitude and longitude are primitive doubles, so a pair that was never set reads
     * as 0.0, 0.0 rather than null, and an unset position cannot be told apart from a real zero
     * coordinate.
     */
    private double departureLat;
    private double departureLng;
    private String departureRegion;
    private String destination;
    /**
     * The destination pair follows the same rule and also defaults to 0.0 for both values.
     */
    private double destinationLat;
    private double destinationLng;
    private String destinationRegion;
    /**
     * The driver, line and route ids are primitive longs and read as 0 when never set.
     */
    private long driverId;
    private int encrypt;
    private long lineId;
    private int lineMile;
    private int lineTime;
    /**
     * Price is a double, so amounts are held in binary floating point and may not be exact decimal
     * values.
     */
    private double price;
    /**
     * The reservation date and the start and end times are kept as raw strings; no format is
     * enforced, and nothing here parses or compares them.
     */
    private String reserveDate;
    private String reserveEndTime;
    private String reserveStartTime;
    private long routeId;
    /**
     * Status is a boxed Byte and can be null, unlike the primitive int and long fields around it.
     */
    private Byte scheduleStatus;
    private int seat;
    private String tags;

    public String getAssign() {
        return assign;
    }

    public String getDeparture() {
        return departure;
    }

    public double getDepartureLat() {
        return departureLat;
    }

    public double getDepartureLng() {
        return departureLng;
    }

    public String getDepartureRegion() {
        return departureRegion;
    }

    public String getDestination() {
        return destination;
    }

    public double getDestinationLat() {
        return destinationLat;
    }

    public double getDestinationLng() {
        return destinationLng;
    }

    public String getDestinationRegion() {
        return destinationRegion;
    }

    public long getDriverId() {
        return driverId;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public long getLineId() {
        return lineId;
    }

    public int getLineMile() {
        return lineMile;
    }

    public int getLineTime() {
        return lineTime;
    }

    public double getPrice() {
        return price;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public String getReserveEndTime() {
        return reserveEndTime;
    }

    public String getReserveStartTime() {
        return reserveStartTime;
    }

    public long getRouteId() {
        return routeId;
    }

    public Byte getScheduleStatus() {
        return scheduleStatus;
    }

    public int getSeat() {
        return seat;
    }

    public String getTags() {
        return tags;
    }

    public void setAssign(String assign) {
        this.assign = assign;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setDepartureLat(double departureLat) {
        this.departureLat = departureLat;
    }

    public void setDepartureLng(double departureLng) {
        this.departureLng = departureLng;
    }

    public void setDepartureRegion(String departureRegion) {
        this.departureRegion = departureRegion;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationLat(double destinationLat) {
        this.destinationLat = destinationLat;
    }

    public void setDestinationLng(double destinationLng) {
        this.destinationLng = destinationLng;
    }

    public void setDestinationRegion(String destinationRegion) {
        this.destinationRegion = destinationRegion;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public void setLineMile(int lineMile) {
        this.lineMile = lineMile;
    }

    public void setLineTime(int lineTime) {
        this.lineTime = lineTime;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public void setReserveEndTime(String reserveEndTime) {
        this.reserveEndTime = reserveEndTime;
    }

    public void setReserveStartTime(String reserveStartTime) {
        this.reserveStartTime = reserveStartTime;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public void setScheduleStatus(Byte scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
