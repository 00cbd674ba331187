// Stand-in for AMap's RegeocodeAddress: holds the formatted address, city, ad code, the nearby
// POIs and roads of a reverse-geocode answer.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String adCode;
    private final List<PoiItem> pois;
    private final List<RegeocodeRoad> roads;

    public RegeocodeAddress(String formatAddress, String city, String adCode,
                            List<PoiItem> pois, List<RegeocodeRoad> roads) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.adCode = adCode;
        this.pois = pois;
        this.roads = roads;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public List<RegeocodeRoad> getRoads() {
        return roads;
    }
}
