// Stand-in for AMap's PoiSearch (a server query, not reachable here): keyword search over the
// shipped place list (Places / places.txt) within the query's city (name, city code or adcode;
// empty means all cities). A place matches when its name or address contains the keyword.
// searchPOIAsyn answers on the main looper with one page of results and code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Keyword, POI type (ignored here), city, and paging (pages start at 1). */
    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        for (Places.Place p : Places.all()) {
            if (!keyword.isEmpty() && p.kind.equals("poi") && Places.inCity(p, query.city)
                    && (p.name.contains(keyword) || p.address.contains(keyword))) {
                PoiItem item = new PoiItem(null, new LatLonPoint(p.lat, p.lng), p.name, p.address);
                item.setAdCode(p.adCode);
                found.add(item);
            }
        }
        int size = Math.max(1, query.pageSize);
        int from = Math.min(found.size(), Math.max(0, query.pageNum - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
        int pageCount = (found.size() + size - 1) / size;
        final PoiResult result = PoiResult.createPagedResult(query, null, null, null, size, pageCount, page);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, 1000);
            }
        });
    }
}
