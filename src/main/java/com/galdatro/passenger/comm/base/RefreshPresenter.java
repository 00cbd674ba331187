package com.galdatro.passenger.comm.base;

import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;

import timber.log.Timber;

public class RefreshPresenter extends BasePresenter {

    /**
     * All presenters share the one HttpService instance.
     */
    private HttpService httpService = HttpService.getInstance();
    private ApiSubscriber callback;

    public RefreshPresenter(ApiSubscriber callback) {
        this.callback = callback;
    }

    @Override
    public void start() {

    }

    /**
     * The user id goes under the "phone" key, e.g. "phone=42&refreshToken=abc". Values are
     * concatenated as given, with no encoding.
     */
    public void refreshToken(String userId, String refreshToken) {
        Timber.d(String.format("MLSubscriber","------refreshToken--userId: %s --refreshToken: %s", userId, refreshToken));
        // The null transformer and false flag are passed through to subscribe.
        httpService.subscribe(httpService.refreshToken("phone=" + userId + "&refreshToken=" + refreshToken),  callback, null, false);
    }

    /**
     * This empty override keeps baseView set, unlike BasePresenter.onDestroy.
     */
    @Override
    public void onDestroy() {

    }

}
