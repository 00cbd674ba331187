/*
 * Plain mutable holder for one driver's car, record and position details. Each field has a
 * matching getter and setter with no checks or conversion, so the object only carries whatever
 * values its caller puts in.
 */
package com.galdatro.passenger.model.driverInformation;

import java.util.List;

public class Information {

    private String carNumber;//车牌号

    private String carType;//车型名称

    /**
     * Primitive ints default to 0, so an unset service count or rating cannot be told apart from a
     * real zero.
     */
    private int driverCount;//服务次数

    private String driverExperience;//从业经验

    /**
     * Latitude and longitude are primitive doubles, so a driver whose position was never set reads
     * as 0.0, 0.0 rather than as missing.
     */
    private double driverLat;//司机当前位置 纬度

    private double driverLng;//司机当前位置 经度

    private String driverName;//司机名称

    private String driverPhone;//司机联系方式

    private int driverService;//服务态度

    /**
     * The setter stores the caller's list itself and the getter hands back that same reference, so
     * a change made through either side shows up in this object.
     */
    private List<String> lableList;//司机标签

    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String orderSendTime;//抢单时间


    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public int getDriverCount() {
        return driverCount;
    }

    public String getDriverExperience() {
        return driverExperience;
    }

    public double getDriverLat() {
        return driverLat;
    }

    public double getDriverLng() {
        return driverLng;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public int getDriverService() {
        return driverService;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public String getOrderSendTime() {
        return orderSendTime;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDriverCount(int driverCount) {
        this.driverCount = driverCount;
    }

    public void setDriverExperience(String driverExperience) {
        this.driverExperience = driverExperience;
    }

    public void setDriverLat(double driverLat) {
        this.driverLat = driverLat;
    }

    public void setDriverLng(double driverLng) {
        this.driverLng = driverLng;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverService(int driverService) {
        this.driverService = driverService;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public void setOrderSendTime(String orderSendTime) {
        this.orderSendTime = orderSendTime;
    }
}
