// Stand-in for AMap's PoiResult: holds the query and one page of PoiItems.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private PoiSearch.Query query;
    private ArrayList<PoiItem> pois;

    private PoiResult() {
    }

    /** bound, suggestion keywords and cities, page size and count are not kept by the stand-in. */
    public static PoiResult createPagedResult(PoiSearch.Query query, Object bound, List<String> suggestionKeywords,
                                              List<String> suggestionCities, int pageSize, int pageCount,
                                              ArrayList<PoiItem> pois) {
        PoiResult result = new PoiResult();
        result.query = query;
        result.pois = pois == null ? new ArrayList<PoiItem>() : pois;
        return result;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
