/*
 * Runs address work for a DataCallback view: server calls that add, list and edit addresses and
 * fetch region levels, parsing of city JSON, and keyword POI search through AMap. Server calls
 * share one lazily created HttpService and a PresenterSubscriber built from the calling method's
 * name and arguments, and each call is bound to end at the activity's PAUSE event. POI search is
 * driven by a one-second timer: startCountdown sets running, TickObserver compares the text view
 * with lastText and calls searchPoi, PoiSearchFunc stores the query in poiQuery and starts the
 * search, and onPoiSearched delivers only the result for that query.
 */
package com.galdatro.passenger.address.presenter;

import android.util.Log;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.model.address.Address;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

/**
 * 地址的业务逻辑.
 */

public class AddressPresenter extends BasePresenter implements PoiSearch.OnPoiSearchListener {
    /**
     * Created by the first request method that runs and shared by all later ones.
     */
    private HttpService apiClient;
    String cityName;
    PoiSearch.Query poiQuery;// Poi查询条件类
    PoiSearch poiSearch;// POI搜索
    /**
     * Read by TickObserver on every tick; clearing it stops new searches, not the timer.
     */
    boolean running;

    public AddressPresenter(DataCallback baseView) {
        this.baseView = baseView;
    }

    public void addAddress(Address address, boolean showLoadingView) {
        showLoading(showLoadingView);
        if (apiClient == null)
            apiClient = HttpService.getInstance();
        // The address goes to JSON with Gson, then to a map, then to a query-string form body.
        String body = CommUtils.buildQueryString(CommUtils.jsonToMap(new Gson().toJson(address)));
        // The method name, parameter types and values match this method's own signature and are
        // handed to ApiSubscriber together with this presenter.
        apiClient.subscribe(apiClient.addAddress(body), new PresenterSubscriber("addAddress", new Class[]{Address.class, boolean.class}, new Object[]{address, showLoadingView}), getLifecycleProvider(baseView).bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    public void getAllAddress(long passengerId, boolean showLoadingView) {
        showLoading(showLoadingView);
        if (apiClient == null)
            apiClient = HttpService.getInstance();
        apiClient.subscribe(apiClient.listAddresses(passengerId), new PresenterSubscriber("getAllAddress", new Class[]{long.class, boolean.class}, new Object[]{passengerId, showLoadingView}), getLifecycleProvider(baseView).bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    public void editAddress(Address address, boolean showLoadingView) {
        showLoading(showLoadingView);
        if (apiClient == null)
            apiClient = HttpService.getInstance();
        String body = CommUtils.buildQueryString(CommUtils.jsonToMap(new Gson().toJson(address)));
        apiClient.subscribe(apiClient.editAddress(body), new PresenterSubscriber("editAddress", new Class[]{Address.class, boolean.class}, new Object[]{address, showLoadingView}), getLifecycleProvider(baseView).bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    public void getCity(int id, boolean showloading) {
        showLoading(showloading);
        // Same lazy creation as the other request methods, written as a conditional.
        apiClient = (apiClient == null) ? HttpService.getInstance() : apiClient;
        apiClient.subscribe(apiClient.getLevels(id), new PresenterSubscriber("getCity", new Class[]{int.class, boolean.class}, new Object[]{id, showloading}), getLifecycleProvider(baseView).bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * Parsing runs on the Schedulers.io() scheduler and results come back on AndroidSchedulers.mainThread(), so
     * CityListObserver gets a ready list.
     */
    public void loadCities(String json) {
        Observable.just(json)
                .map(new CityListParser(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CityListObserver(this));
    }

    /**
     * When TickObserver calls this, cityCode holds cityName; the result arrives later through
     * onPoiSearched, not through this chain.
     */
    void searchPoi(final String cityCode, String text) {
        Observable.just(text)
                .map(new PoiSearchFunc(this, cityCode))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PoiSearchObserver(this));
    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        Log.i("SearchPresenter", "stopCountdown-------mRunning: " + running);
        // Codes other than 1000 send nothing to the view.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // The answer to an older query is dropped; only the newest reaches the view.
                if (!result.getQuery().equals(poiQuery)) {
                    return;
                }
            } else {
                // A null result, or one without a query, becomes an empty paged result, so the
                // view still receives data.
                result = PoiResult.createPagedResult(null, null, null, null, 0, 0, null);
            }
            Data<PoiResult> data = new Data<>();
            // This branch only runs for 1000, so the code sent is always 0.
            data.setCode(rCode == 1000 ? 0 : rCode);
            data.setData(result);
            baseView.onSuccess(data);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    String lastText;


    /**
     * Each call starts a new interval that ticks at 1 s, 2 s and so on; the caller owns the
     * returned Subscription and must unsubscribe it to end the ticks.
     */
    public Subscription startCountdown(final TextView textView, boolean mRunning) {
        running = mRunning;

        return Observable.interval(1L, TimeUnit.SECONDS, rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TickObserver(this, textView));
    }

    public void stopCountdown() {
        // Only the flag changes; the interval keeps ticking until its Subscription is
        // unsubscribed.
        running = false;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    private class PresenterSubscriber extends ApiSubscriber {
        public PresenterSubscriber(String methodName, Class[] parameterTypes, Object[] parameters) {
            super(AddressPresenter.class.getName(), methodName, AddressPresenter.this, parameterTypes, parameters);
        }

        @Override
        public void onNext(CommData value) {
            super.onNext(value);
            // A response with code 993 skips onCacheLoaded.
            if (value.getCode() != 993) {
                if (baseView == null) return;

                baseView.onCacheLoaded(value);
            }
        }

        @Override
        public void onCompleted() {
            // The loading view is hidden on completion whether or not the call showed it.
            if (baseView != null) {
                baseView.hideLoading();
            }
            this.unsubscribe();      // 取消订阅
        }

        @Override
        public void onError(Throwable e) {
            if (baseView != null) {
                baseView.hideLoading();
                baseView.onFailure(e.getMessage());
            }
            // A failure while printing or showing the error is caught, so unsubscribe below still
            // runs.
            try {
                e.printStackTrace();
                ApiSubscriber.showError(e);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            this.unsubscribe();      // 取消订阅
        }
    }
}
