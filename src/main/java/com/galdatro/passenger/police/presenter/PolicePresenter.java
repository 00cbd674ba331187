/*
 * Sends an alarm report through the shared HttpService and passes the reply to a DataCallback
 * view. submitAlarm shows loading, subscribes the reportAlarm request with an AlarmSubscriber, and
 * ties it to the view's lifecycle so it ends when the activity pauses. The subscriber hands each
 * emitted value to onCacheLoaded and hides loading on completion or error.
 */
package com.galdatro.passenger.police.presenter;

import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Subscriber;
import rx.Subscription;

public class PolicePresenter extends BasePresenter {
    private DataCallback view;
    private HttpService api;
    private Subscription subscription;

    public PolicePresenter(DataCallback view) {
        this.api = HttpService.getInstance();
        this.view = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner class so it can reach the presenter's view and subscription; its type parameter is
     * unused by the Subscriber it extends.
     */
    public class AlarmSubscriber<T> extends Subscriber {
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
            // Hides loading before showing the error, so the indicator does not stay up on
            // failure.
            ApiSubscriber.showError(e);
        }

        @Override
        public void onNext(Object o) {
            view.onCacheLoaded(o);
        }
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * Returns null when the view is not a LifecycleProvider.
     */
    protected LifecycleProvider getLifecycleView() {
        LifecycleProvider lifecycleView = null;
        if (view != null && view instanceof LifecycleProvider) {
            lifecycleView = (LifecycleProvider) view;
        }
        return lifecycleView;
    }

    /**
     * 提交报警
     *
     * @param alarmPosition  位置
     * @param alarmLongitude 经度
     * @param alarmLatitude  纬度
     * @param alarmType      类型
     */
    @SuppressWarnings("unchecked")
    public void submitAlarm(String alarmPosition, double alarmLongitude, double alarmLatitude, Byte alarmType) {
        view.showLoading();
        // getLifecycleView() is dereferenced here, so the view must be a LifecycleProvider or this
        // call throws NullPointerException.
        api.subscribe(api.reportAlarm(alarmPosition, alarmLongitude, alarmLatitude, alarmType), new AlarmSubscriber<Boolean>(), getLifecycleView().bindUntilEvent(ActivityEvent.PAUSE), true);
    }
}
