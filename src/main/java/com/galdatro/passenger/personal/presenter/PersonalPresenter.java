/*
 * Loads and updates the passenger's personal info through HttpService. Each result goes to the
 * view's onCacheLoaded, and loading is hidden on completion or error. Both requests are bound to
 * the view's lifecycle so they stop at the activity's PAUSE event, which relies on the view being
 * a LifecycleProvider.
 */
package com.galdatro.passenger.personal.presenter;

import android.util.Log;

import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;

import rx.Subscriber;
import rx.Subscription;

/**
 * 个人信息业务
 */
public class PersonalPresenter extends BasePresenter {

    private Subscription subscription;
    private DataCallback view;
    private HttpService personalModel;

    public PersonalPresenter(DataCallback view) {
        personalModel = HttpService.getInstance();
        this.view = view;
    }

    /**
     * Returns null when the view does not implement LifecycleProvider, and callers below do not check for
     * that.
     */
    protected com.trello.rxlifecycle.LifecycleProvider getTypedView() {
        com.trello.rxlifecycle.LifecycleProvider typeView = null;
        if (view != null
                && view instanceof com.trello.rxlifecycle.LifecycleProvider) {
            typeView = (com.trello.rxlifecycle.LifecycleProvider) view;
        }
        return typeView;
    }


    /**
     * Unlike updateUserInfo, this shows no loading indicator first, yet completion still calls
     * hideLoading.
     */
    public void fetchUserInfo() {
        personalModel.subscribe(personalModel.getPersonalInfo(), new PersonalSubscriber<>(),
                getTypedView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * gender is a boxed Byte and is passed to updatePassenger exactly as given, including null.
     */
    public void updateUserInfo(String name, int age, Byte gender, String work) {
        view.showLoading();
        personalModel.subscribe(personalModel.updatePassenger(name, age,
                gender, work), new PersonalSubscriber<>(), getTypedView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * 个人信息订阅
     */
    private class PersonalSubscriber<T> extends Subscriber<T> {

        @Override
        public void onCompleted() {
            // Hides loading before releasing the stored subscription; onError does the same two
            // steps in the opposite order and then shows the error.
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
            ApiSubscriber.showError(e);
        }

        /**
         * Fetched and updated info both arrive through this same onCacheLoaded callback.
         */
        @Override
        public void onNext(T home) {
            view.onCacheLoaded(home);
        }
    }

    @Override
    public void onDestroy() {
        // Only logs; the view and the HttpService reference are kept.
        Log.i("PersonalPresenter", "-->PersonalPresenter  onDestroy");
    }

    @Override
    public void start() {

    }
}
