// Stand-in for AMap's DistrictSearch (a server query, not reachable here): looks the keyword up
// among the cities and districts of the shipped place list (Places / places.txt; 南昌 matches
// 南昌市). searchDistrictAnsy answers on the main looper; the result's exception carries code
// 1000 (an empty list when nothing matches).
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
            items.add(new DistrictItem(new LatLonPoint(p.lat, p.lng)));
        }
        final DistrictResult result = new DistrictResult(items, new AMapException("success", 1000));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDistrictSearched(result);
            }
        });
    }
}
