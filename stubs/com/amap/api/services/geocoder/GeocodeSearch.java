// Stand-in for AMap's GeocodeSearch (a server query, not reachable here): reverse geocoding over
// the shipped place list (Places / places.txt). getFromLocationAsyn answers on the main looper
// with the places nearest the query point (nearest first) and code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int MAX_POIS = 10;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, regeocode(query.getPoint()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, 1000);
            }
        });
    }

    /** The address of the nearest named place, with the nearest places as its POIs and no roads. */
    static RegeocodeAddress regeocode(LatLonPoint point) {
        double lat = point.getLatitude(), lng = point.getLongitude();
        List<Places.Place> nearest = Places.nearest(lat, lng, "poi");
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place p : nearest.subList(0, Math.min(MAX_POIS, nearest.size()))) {
            PoiItem item = new PoiItem(null, new LatLonPoint(p.lat, p.lng), p.name, p.address);
            item.setAdCode(p.adCode);
            item.setDistance((int) Math.round(Places.distance(lat, lng, p.lat, p.lng)));
            pois.add(item);
        }
        Places.Place first = nearest.get(0);
        return new RegeocodeAddress(first.address + first.name, first.city, first.adCode,
                pois, new ArrayList<RegeocodeRoad>());
    }
}
