/*
 * Sends order, fare, geofence and city requests through the shared HttpService and hands each
 * reply to the DataCallback view through ResultSubscriber. Every subscription is bound to the
 * lifecycle until the PAUSE event, so replies arriving after a pause are not delivered. The
 * subscriber stamps its method name on the CommData, letting one view tell which call a reply
 * answers.
 */
package com.galdatro.passenger.main.presenter;

import android.support.v4.app.Fragment;

import com.galdatro.passenger.comm.BaseCompatActivity;
import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.estimatefarequery.EstimateFareQuery;

public class MainPresenter extends BasePresenter<CommData> {

    private DataCallback<CommData> baseView;
    private HttpService httpManager = HttpService.getInstance();


    public MainPresenter(DataCallback<CommData> baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }

    // 加载数据
    public void loadData() {
        // This subscriber is built with no method name or arguments, so it passes no call details
        // to ApiSubscriber.
        httpManager.subscribe(
                httpManager.getCurrentOrder(),
                new ResultSubscriber(),
                resolveLifecycle()
                        .bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),
                true);
    }

    // 解析声明周期
    protected com.trello.rxlifecycle.LifecycleProvider resolveLifecycle() {
        // If baseView is a Fragment, its host activity replaces the view as the lifecycle source.
        // Null is returned when baseView is null or when it is neither kind, and the callers then
        // call bindUntilEvent on that null.
        com.trello.rxlifecycle.LifecycleProvider pLifecycle = null;
        if (null == baseView ){
            // do nothing
        }else if (baseView instanceof com.trello.rxlifecycle.LifecycleProvider) {
            pLifecycle = (com.trello.rxlifecycle.LifecycleProvider) baseView;
        }
        if (null == baseView) {
            // do nothing
        } else if (baseView instanceof Fragment) {
            pLifecycle = (BaseCompatActivity) ((Fragment) baseView).getActivity();
        }
        return pLifecycle;
    }

    public void loadOrderDetails(String orderNo) {

        httpManager.subscribe(
                httpManager.getOrderDetails(orderNo),
                new ResultSubscriber(),
                resolveLifecycle()
                        .bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),
                true);
    }

    public void confirmOnCar(EstimateFareQuery param) {

        // The class name, the method name, this presenter and the argument list describe this call
        // to ApiSubscriber; the name confirmOnCar is later set on the reply.
        httpManager.subscribe(
                httpManager.queryFareEstimate(param),
                new ResultSubscriber("confirmOnCar", new Class[]{EstimateFareQuery.class}, new Object[]{param}),
                resolveLifecycle()
                        .bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),
                true);
    }

    /**
     * Shared result handler: it forwards data to the view, hides the loading state on completion
     * or error, and unsubscribes itself at the end.
     */
    private class ResultSubscriber<T> extends ApiSubscriber {

        public ResultSubscriber() {
        }

        /**
         * Fills in the presenter's own class name and instance as the target, so callers give only
         * the method name and its argument types and values.
         */
        public ResultSubscriber(String methodName, Class[] parameterTypes, Object[] args) {
            this(MainPresenter.class.getName(), methodName, MainPresenter.this, parameterTypes, args);
        }

        public ResultSubscriber(String className, String methodName, Object target, Class[] parameterTypes, Object[] args) {
            super(className, methodName, target, parameterTypes, args);
        }

        @Override
        public void onNext(CommData commData) {
            super.onNext(commData);
            // A reply with code 993 stops here after the base handling, so the view never sees it;
            // a null view is skipped too.
            if (commData.getCode() == 993) {
                return;
            } else if (null == baseView) {
                return;
            }
            // methodName is stamped on the data so a single onCacheLoaded can tell replies to
            // different requests apart.
            commData.setRequestMethod(methodName);
            baseView.onCacheLoaded(commData);
        }

        @Override
        public void onCompleted() {
            if (null != baseView) baseView.hideLoading();
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            if (null != baseView) {
                baseView.hideLoading();
                baseView.onFailure(e.getMessage());
            }
            // Errors thrown while showing the error are caught and printed, so the unsubscribe
            // below still runs.
            try {
                e.printStackTrace();
                showError(e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            unsubscribe();
        }
    }

    public void loadGeoFences(String cityCode, boolean isLoading) {
        // Unlike the requests above, these two show loading first and take their lifecycle from
        // getLifecycleProvider rather than resolveLifecycle.
        showLoading(isLoading);
        this.httpManager = HttpService.getInstance();
        // The types String and Boolean.TYPE match this method's (String, boolean) signature, with
        // isLoading boxed as the matching argument.
        this.httpManager.subscribe(this.httpManager.getRailList(cityCode), new ResultSubscriber("loadGeoFences", new Class[]{String.class, Boolean.TYPE}, new Object[]{cityCode, Boolean.valueOf(isLoading)}), getLifecycleProvider(this.baseView).bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    public void loadCityCarRegions(boolean isLoading) {
        showLoading(isLoading);
        this.httpManager = HttpService.getInstance();
        // Here the call is described by Boolean.TYPE alone, matching the single boolean parameter.
        this.httpManager.subscribe(this.httpManager.listCities(), new ResultSubscriber("loadCityCarRegions", new Class[]{Boolean.TYPE}, new Object[]{Boolean.valueOf(isLoading)}), getLifecycleProvider(this.baseView).bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }
}
