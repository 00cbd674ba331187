/*
 * Starts an asynchronous AMap keyword search for the incoming text in the given city, asking for
 * the first page of 20 results, with the presenter as listener. The new query replaces
 * presenter.poiQuery before the search starts, which lets onPoiSearched drop answers to earlier
 * queries. It returns null because results arrive through the callback.
 */
package com.galdatro.passenger.address.presenter;

import com.amap.api.services.poisearch.PoiSearch;
import com.galdatro.passenger.TravelApplication;

import rx.functions.Func1;

/**
 * poi 搜索关键字
 */
class PoiSearchFunc implements Func1<String, Object> {
    final AddressPresenter presenter;
    final String cityCode;

    PoiSearchFunc(AddressPresenter presenter, String cityCode) {
        this.presenter = presenter;
        this.cityCode = cityCode;
    }

    @Override
    public Object call(String s) {
        presenter.poiQuery = new PoiSearch.Query(s, "", cityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示城市区号或者城市名
        presenter.poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        presenter.poiQuery.setPageNum(1);// 设置查第一页
        // A new PoiSearch is built on every call, using the application context.
        presenter.poiSearch = new PoiSearch(TravelApplication.getContext(), presenter.poiQuery);
        presenter.poiSearch.setOnPoiSearchListener(presenter);
        presenter.poiSearch.searchPOIAsyn();
        return null;
    }
}
