/*
 * Sends a logout request through the shared HttpService and passes each emitted result to the
 * DataCallback view's onCacheLoaded. The loading view is shown before the call and hidden on
 * completion or on error. The request is tied to the activity lifecycle through the view.
 */
package com.galdatro.passenger.setting.presenter;

import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;

import rx.Subscriber;
import rx.Subscription;

public class SettingPresenter extends BasePresenter {

    private DataCallback view;
    private HttpService apiClient = HttpService.getInstance();
    private Subscription subscription;

    public SettingPresenter(DataCallback view) {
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

    /**
     * Returns null when the view does not implement LifecycleProvider. logout calls bindUntilEvent(...) on the
     * result, so the view must implement it.
     */
    protected com.trello.rxlifecycle.LifecycleProvider getSettingView() {
        if (view != null && view instanceof com.trello.rxlifecycle.LifecycleProvider)
            return (com.trello.rxlifecycle.LifecycleProvider) view;

        return null;
    }

    /**
     * Subscribes to apiClient.logout(); showLoadingView is passed on to showLoading.
     */
    public void logout(boolean showLoadingView) {
        showLoading(showLoadingView);

        // The subscription is tied to the activity's PAUSE event, so a logout that is still
        // running when the activity pauses is cut off.
        apiClient.subscribe(apiClient.logout(),
                new SettingSubscriber(),
                getSettingView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * A raw subscriber that forwards each result to the view unchanged and hides the loading view
     * on either terminal call.
     */
    private class SettingSubscriber<T> extends Subscriber {

        @Override
        public void onCompleted() {
            view.hideLoading();
            if(subscription != null){
                subscription.unsubscribe();
            }

        }

        @Override
        public void onError(Throwable e) {
            // On error the loading view is hidden before ApiSubscriber.showError reports the
            // failure.
            if(subscription != null){
                subscription.unsubscribe();
            }
            view.hideLoading();
            ApiSubscriber.showError(e);

        }

        @Override
        public void onNext(Object message) {
            view.onCacheLoaded(message);
        }
    }

}
