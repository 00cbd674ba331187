// Stand-in for AMap's DistrictSearch (a server query, not reachable here): looks the keyword up
// among the cities and districts of the shipped place list (Places / places.txt; 南昌 matches
// 南昌市). A city comes back with its districts as sub-districts. searchDistrictAnsy answers on
// the main looper; the result's exception carries code 1000 (an empty list when nothing matches).
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAnsy() {
        String keyword = query == null || query.getKeywords() == null ? "" : query.getKeywords().trim();
        ArrayList<DistrictItem> items = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (keyword.isEmpty() || p.kind.equals("poi") || !p.name.startsWith(keyword)) continue;
            DistrictItem item = toItem(p);
            if (p.kind.equals("city")) {
                for (Places.Place d : Places.all()) {
                    if (d.kind.equals("district") && d.city.equals(p.city)) item.getSubDistrict().add(toItem(d));
                }
            }
            items.add(item);
        }
        final DistrictResult result = new DistrictResult(items, new AMapException("success", 1000));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDistrictSearched(result);
            }
        });
    }

    private static DistrictItem toItem(Places.Place p) {
        return new DistrictItem(p.name, p.adCode, p.kind, new LatLonPoint(p.lat, p.lng));
    }
}
