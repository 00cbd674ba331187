/*
 * Carries one order's full detail for display or transfer: route endpoints and coordinates,
 * timing, status, price, the assigned driver and vehicle, the rider, and a list of Position
 * records. Every accessor reads or writes one field directly, with no validation or conversion, so
 * callers own format and consistency, such as the text form of price and whatever encoding the
 * time fields hold. Boxed fields start as null and primitive ones as 0. A reader can therefore
 * tell an unset id, type or status from a real value, but cannot do so for an unset driverId or
 * routeId.
 */
package com.galdatro.passenger.model.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes the id from the
 * class structure; adding, removing or retyping a field changes it and makes earlier serialized
 * forms fail to load.
 */
public class OrderDetailsData implements Serializable {

    /**
     * Kept as a String, unlike the BigDecimal price in the history record, so any arithmetic needs
     * a parse by the caller.
     */
    private String price;

    private long appointmentTime;

    /**
     * A single route as a primitive long, alongside the routeIds text further down; nothing here
     * keeps the two in step.
     */
    private long routeId;

    private String startPoint;

    private String endPoint;
    private String endPointName;

    private BigDecimal startLng;

    private BigDecimal startLat;

    private BigDecimal endLng;

    private BigDecimal endLat;

    private Byte type;

    /**
     * Boxed Long, as is remainTime, so null can mark a time that was not supplied.
     */
    private Long allowTime;

    private Long remainTime;

    private Long id;

    private String orderNo;

    private String orderTime;

    private Byte orderStatus;

    private String driverName;

    /**
     * The driver id is a primitive long while passengerId below is a String, so the two ids cannot
     * be compared or swapped without conversion.
     */
    private long driverId;

    private String passengerId;
    
    private String carType;
    
    private String carNumber;
    
    private Byte vehicleType;
    
    private int servicescore;
    
    /**
     * Capitalised Lat and Lng are a second coordinate pair beside the start and end pairs; their
     * accessors are getLat, getLng, setLat and setLng.
     */
    private BigDecimal Lat;
    private BigDecimal Lng;
    
    private int avgServiceScore;
    
    private String driverPhone;
    
    /**
     * The setter stores the caller's list itself, so later changes to that list show through this
     * object and the other way round.
     */
    private List<Position> positionList;
    
    private String startCityCode;
    private String endCityCode;
    private String regionCode;
    private int driverOrderCount;
    private String orderSendTime;
    private String routeIds;
    private String rider;
    private String riderPhone;
    private String driverExperience;
    private long contactId;
    private int passengerNum;
    
    
    
    
    /**
     * Explicit no-argument constructor; as the only one declared, it leaves every field at null, 0
     * or false until setters fill them.
     */
    public OrderDetailsData() {
		super();
	}

	public Long getAllowTime() {
		return allowTime;
	}

	public long getAppointmentTime() {
		return appointmentTime;
	}

	public int getAvgServiceScore() {
		return avgServiceScore;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public String getCarType() {
		return carType;
	}

	public long getContactId() {
		return contactId;
	}

	public String getDriverExperience() {
		return driverExperience;
	}

	public long getDriverId() {
		return driverId;
	}

	public String getDriverName() {
		return driverName;
	}

	public int getDriverOrderCount() {
		return driverOrderCount;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

	public String getEndCityCode() {
		return endCityCode;
	}

	public BigDecimal getEndLat() {
		return endLat;
	}

	public BigDecimal getEndLng() {
		return endLng;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public String getEndPointName() {
		return endPointName;
	}

	public Long getId() {
		return id;
	}

	public BigDecimal getLat() {
		return Lat;
	}

	public BigDecimal getLng() {
		return Lng;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderSendTime() {
		return orderSendTime;
	}

	public Byte getOrderStatus() {
		return orderStatus;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getPassengerId() {
		return passengerId;
	}

	public int getPassengerNum() {
		return passengerNum;
	}

	public List<Position> getPositionList() {
		return positionList;
	}

	public String getPrice() {
		return price;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public Long getRemainTime() {
		return remainTime;
	}

	public String getRider() {
		return rider;
	}

	public String getRiderPhone() {
		return riderPhone;
	}

	public long getRouteId() {
		return routeId;
	}

	public String getRouteIds() {
		return routeIds;
	}

	public int getServicescore() {
		return servicescore;
	}

	public String getStartCityCode() {
		return startCityCode;
	}

	public BigDecimal getStartLat() {
		return startLat;
	}

	public BigDecimal getStartLng() {
		return startLng;
	}

	public String getStartPoint() {
		return startPoint;
	}

	public Byte getType() {
		return type;
	}

	public Byte getVehicleType() {
		return vehicleType;
	}

	public void setAllowTime(Long allowTime) {
		this.allowTime = allowTime;
	}

	public void setAppointmentTime(long appointmentTime) {
		this.appointmentTime = appointmentTime;
	}

	public void setAvgServiceScore(int avgServiceScore) {
		this.avgServiceScore = avgServiceScore;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public void setDriverExperience(String driverExperience) {
		this.driverExperience = driverExperience;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setDriverOrderCount(int driverOrderCount) {
		this.driverOrderCount = driverOrderCount;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}

	public void setEndCityCode(String endCityCode) {
		this.endCityCode = endCityCode;
	}

	public void setEndLat(BigDecimal endLat) {
		this.endLat = endLat;
	}

	public void setEndLng(BigDecimal endLng) {
		this.endLng = endLng;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public void setEndPointName(String endPointName) {
		this.endPointName = endPointName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * No this prefix is needed because the field Lat differs in case from the parameter lat;
	 * renaming either to match would make this line assign the parameter to itself.
	 */
	public void setLat(BigDecimal lat) {
		Lat = lat;
	}

	public void setLng(BigDecimal lng) {
		Lng = lng;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderSendTime(String orderSendTime) {
		this.orderSendTime = orderSendTime;
	}

	public void setOrderStatus(Byte orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPassengerId(String passengerId) {
		this.passengerId = passengerId;
	}

	public void setPassengerNum(int passengerNum) {
		this.passengerNum = passengerNum;
	}

	public void setPositionList(List<Position> positionList) {
		this.positionList = positionList;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public void setRemainTime(Long remainTime) {
		this.remainTime = remainTime;
	}

	public void setRider(String rider) {
		this.rider = rider;
	}

	public void setRiderPhone(String riderPhone) {
		this.riderPhone = riderPhone;
	}

	public void setRouteId(long routeId) {
		this.routeId = routeId;
	}

	public void setRouteIds(String routeIds) {
		this.routeIds = routeIds;
	}

	public void setServicescore(int servicescore) {
		this.servicescore = servicescore;
	}

	public void setStartCityCode(String startCityCode) {
		this.startCityCode = startCityCode;
	}

	public void setStartLat(BigDecimal startLat) {
		this.startLat = startLat;
	}

	public void setStartLng(BigDecimal startLng) {
		this.startLng = startLng;
	}

	public void setStartPoint(String startPoint) {
		this.startPoint = startPoint;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public void setVehicleType(Byte vehicleType) {
		this.vehicleType = vehicleType;
	}
}
