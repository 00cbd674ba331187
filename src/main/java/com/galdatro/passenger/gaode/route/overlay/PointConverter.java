/*
 * Converts AMap search-service LatLonPoint values into map LatLng values, either one at a time or
 * as a whole list.
 */
package com.galdatro.passenger.gaode.route.overlay;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标点转换、收集工具类。
 */
class PointConverter {

    /**
     * 将界面的坐标点对象转化为高德地图包中的坐标点对象
     *
     * @param point 原坐标点
     * @return 返回转化后的坐标点
     */
    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 将界面的坐标点对象列表数据转化为高德地图包中的坐标点对象列表数据
     *
     * @param latLonPoints 原坐标点列表
     * @return 返回转化后的坐标点列表
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> latLonPoints) {
        // A new list is built in the same order as the input; an empty input gives an empty list.
        ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
        for (LatLonPoint point : latLonPoints) {
            latLngs.add(toLatLng(point));
        }
        return latLngs;
    }

}
