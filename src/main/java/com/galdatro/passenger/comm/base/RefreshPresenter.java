/*
 * Refreshes the session token through the shared HttpService singleton. The subscriber given to
 * the constructor receives the result on the Android main thread.
 */
package com.galdatro.passenger.comm.base;

import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;

import timber.log.Timber;

public class RefreshPresenter extends BasePresenter {

    private HttpService httpService = HttpService.getInstance();
    private ApiSubscriber subscriber;

    public RefreshPresenter(ApiSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void start() {

    }

    /**
     * The phone number goes under the "phone" key, e.g. "phone=42&refreshToken=abc". Values are
     * concatenated as given, with no encoding.
     */
    public void refreshToken(String phone, String refreshToken) {
        Timber.d(String.format("MLSubscriber","------refreshToken--userId: %s --refreshToken: %s", phone, refreshToken));
        // No transformer is passed and cancellable is false, so subscribe only schedules the call
        // and hands results to the stored subscriber.
        httpService.subscribe(httpService.refreshToken("phone=" + phone + "&refreshToken=" + refreshToken),  subscriber, null, false);
    }

    /**
     * Overridden to do nothing, so unlike the base class this presenter keeps its baseView
     * reference after destroy.
     */
    @Override
    public void onDestroy() {

    }

}
