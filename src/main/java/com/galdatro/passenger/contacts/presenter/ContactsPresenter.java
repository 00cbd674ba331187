/*
 * Used by ModifyActivity to send update and delete requests for an emergency contact. Each request
 * first shows the view's loading state, then subscribes through HttpService with a binding that
 * ends at the activity's PAUSE event. A fresh ContactsSubscriber passes each response to the
 * view's onCacheLoaded, and hides the loading state on completion or error, also showing the error
 * in the second case.
 */
package com.galdatro.passenger.contacts.presenter;

import android.util.Log;

import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;

import rx.Subscriber;
import rx.Subscription;

public class ContactsPresenter extends BasePresenter {

    private DataCallback view;
    private Subscription subscription;
    private HttpService apiManager = HttpService.getInstance();

    public ContactsPresenter(DataCallback view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        Log.i("ContactsPresenter", "-->ContactsPresenter  onDestroy");
    }

    /**
     * Returns the view as a LifecycleProvider when it implements one, otherwise null.
     * updateContact and deleteContact call bindUntilEvent on the result directly, so they need a
     * view that implements LifecycleProvider.
     */
    protected com.trello.rxlifecycle.LifecycleProvider getLifecycleView() {
        if (view != null && view instanceof com.trello.rxlifecycle.LifecycleProvider) {
            return (com.trello.rxlifecycle.LifecycleProvider) this.view;
        }
        return null;
    }

    public void updateContact(long id, String tel, String name) {
        view.showLoading();
        apiManager.subscribe(apiManager.updateContact(id, tel, name),
                new ContactsSubscriber(), getLifecycleView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),true);
    }

    /**
     * 紧急联系人－删除
     */
    public void deleteContact(long id) {
        view.showLoading();
        apiManager.subscribe(apiManager.deleteContact(id),
                new ContactsSubscriber(), getLifecycleView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),true);
    }

    /**
     * One instance is created per request. onNext hands the raw response to the view, while
     * completion and error both end the loading state.
     */
    private class ContactsSubscriber<T> extends Subscriber {
        @Override
        public void onCompleted() {
            view.hideLoading();
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.hideLoading();
            // The error is reported through ApiSubscriber's static helper, only after the loading
            // state has been hidden.
            ApiSubscriber.showError(e);
        }

        @Override
        public void onNext(Object t) {
            view.onCacheLoaded(t);
        }
    }
}
