/*
 * Requests one page of shifts for a start city, end city and date through the shared HttpService,
 * and reports back to a DataCallback view. loadShifts shows the loading state first.
 * ResultSubscriber then passes each result to view.onCacheLoaded and hides the loading state on
 * completion or on error; errors are also shown through ApiSubscriber.showError. The request is
 * bound to the view's PAUSE lifecycle event.
 */
package com.galdatro.passenger.shifts.presenter;

import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;

import rx.Subscriber;
import rx.Subscription;

public class ShiftsPresenter extends BasePresenter {

    private HttpService networkManager;
    private DataCallback view;
    private Subscription subscription;


    public ShiftsPresenter(DataCallback view) {
        this.networkManager = HttpService.getInstance();
        this.view = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void start() {
        super.start();

    }

    protected com.trello.rxlifecycle.LifecycleProvider asLifecycleProvider() {
        // Yields null when the view is not that type, and loadShifts calls bindUntilEvent() on the result
        // without a check.
        return view != null && view instanceof com.trello.rxlifecycle.LifecycleProvider ? (com.trello.rxlifecycle.LifecycleProvider) view : null;
    }


    /**
     * 按起止城市和日期分页加载班车信息
     */
    public void loadShifts(String startCityCode, String endCityCode, String queryDate,int pageNum) {
        // The indicator shown here is hidden only by ResultSubscriber's onCompleted or onError.
        view.showLoading();
        networkManager.subscribe(networkManager.getShifts(startCityCode, endCityCode, queryDate, pageNum),
                    new ResultSubscriber<>(),
                    asLifecycleProvider().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),
                    true
            );

    }



    /**
     * An inner class, so its callbacks reach the enclosing presenter's view; it forwards results
     * untyped, and SelectShiftsActivity.onCacheLoaded checks their types.
     */
    public class ResultSubscriber<T> extends Subscriber {
        @Override
        public void onCompleted() {
            ShiftsPresenter.this.view.hideLoading();
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            ShiftsPresenter.this.view.hideLoading();
            ApiSubscriber.showError(e);
        }

        @Override
        public void onNext(Object object) {
            ShiftsPresenter.this.view.onCacheLoaded(object);
        }
    }


}
