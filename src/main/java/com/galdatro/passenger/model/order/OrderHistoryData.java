/*
 * Holds one past order as a summary row: endpoints and their coordinates, type, status, price,
 * time, and the driver and car that served it. Each getter and setter touches a single field with
 * no checks. With no constructor declared, the default one leaves objects at null, 0 or 0.0 until
 * they are populated.
 */
package com.galdatro.passenger.model.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable with no serialVersionUID, so any change to the field set alters the
 * computed id and breaks reading earlier serialized copies.
 */
public class OrderHistoryData implements Serializable{

      private String startPoint;

      private String endPoint;

      private Byte type;

      private Byte orderStatus;

      /**
       * A primitive long, unlike the nullable Long id in the detail record, so assigning a null
       * detail id here through unboxing throws NullPointerException.
       */
      private long id;

      private String orderNo;

      private String orderTime;

      /**
       * BigDecimal here, while the detail record carries price as a String, so converting between
       * them needs a parse or a toString.
       */
      private BigDecimal price;

      private String driverName;
      
      private String carNumber;
      
      private String carType;
      
      /**
       * Spelled servicecore, so its accessors are getServicecore and setServicecore; anything that
       * maps by property name will look for that spelling.
       */
      private int servicecore;
      
      private int driverOrderCount;
      
      private String serviceDetail;
      
      /**
       * Coordinates are primitive doubles here but BigDecimal in the detail record, so copying
       * them over through doubleValue may lose decimal digits.
       */
      private double startLng;

      private double startLat;

      private double endLng;

      private double endLat;
      
      private String driverPhone;

      

	public String getCarNumber() {
		return carNumber;
	}

	public String getCarType() {
		return carType;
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

	public double getEndLat() {
		return endLat;
	}

	public double getEndLng() {
		return endLng;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public long getId() {
		return id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public Byte getOrderStatus() {
		return orderStatus;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public String getServiceDetail() {
		return serviceDetail;
	}

	public int getServicecore() {
		return servicecore;
	}

	public double getStartLat() {
		return startLat;
	}

	public double getStartLng() {
		return startLng;
	}

	public String getStartPoint() {
		return startPoint;
	}

	public Byte getType() {
		return type;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setCarType(String carType) {
		this.carType = carType;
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

	public void setEndLat(double endLat) {
		this.endLat = endLat;
	}

	public void setEndLng(double endLng) {
		this.endLng = endLng;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderStatus(Byte orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setServiceDetail(String serviceDetail) {
		this.serviceDetail = serviceDetail;
	}

	public void setServicecore(int servicecore) {
		this.servicecore = servicecore;
	}

	public void setStartLat(double startLat) {
		this.startLat = startLat;
	}

	public void setStartLng(double startLng) {
		this.startLng = startLng;
	}

	public void setStartPoint(String startPoint) {
		this.startPoint = startPoint;
	}

	public void setType(Byte type) {
		this.type = type;
	}

}
