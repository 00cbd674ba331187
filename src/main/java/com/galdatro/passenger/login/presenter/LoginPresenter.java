/*
 * Sends the login-screen requests (login, SMS code send and check, registration, password reset)
 * through the shared HttpService and hands each result back to the activity that built it. Each
 * request method wraps an HttpService call in a new LoginSubscriber and binds it to the activity
 * lifecycle until pause, so the activity passed in must also be a LifecycleProvider. Results reach
 * the activity through onCacheLoaded. Loading indicators are shown here and hidden by the
 * subscriber when the request completes or fails.
 */
package com.galdatro.passenger.login.presenter;

import android.util.Log;

import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;
import com.galdatro.passenger.comm.util.CommUtils;

import rx.Subscriber;
import rx.Subscription;

public class LoginPresenter extends BasePresenter {


    private HttpService requestManager;
    private DataCallback view;


    private Subscription subscription;


    public LoginPresenter(DataCallback view) {
        // All presenters share the one HttpService instance; the view is kept for the loading
        // calls and for delivering results.
        requestManager=HttpService.getInstance();
        this.view=view;
    }

    @Override
    public void onDestroy() {
        Log.i("LoginPresenter","-->loginPresenter  onDestroy");
    }

    @Override
    public void start() {

    }

    /**
     * Returns the view as a LifecycleProvider, or null when the view is null or is not one. The
     * request methods call bindUntilEvent on the result directly, so they need a view that is one.
     */
    protected com.trello.rxlifecycle.LifecycleProvider getView() {
        if(view==null || !(view instanceof com.trello.rxlifecycle.LifecycleProvider)){
            return null;
        }
        return (com.trello.rxlifecycle.LifecycleProvider)view;
    }


    public void login(String username, String password, String referrer){
        view.showLoading();
        // The plain password is hashed with md5Hex here, so callers pass the typed text;
        // resetPassword instead expects its caller to hash it.
        requestManager.subscribe(requestManager.login(username, CommUtils.md5Hex(password), referrer),
                new LoginSubscriber(),getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),true);
    }


    /**
     * Unlike the other requests this shows no loading indicator, though LoginSubscriber still
     * calls hideLoading when the request completes.
     */
    public void sendCode(String phone,byte type){
        requestManager.subscribe(requestManager.sendVerifyCode(phone,type), new LoginSubscriber(),getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),true);
    }

    public void verifyCode(String phone,String code){
        view.showLoading();
        requestManager.subscribe(requestManager.verifySmsCode(phone,code), new LoginSubscriber(),getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),true);
    }

    public void register(String phone,String password,String code){
        view.showLoading();
        String md5 = CommUtils.md5Hex(password);
        requestManager.subscribe(requestManager.register(phone,md5,code),
                new LoginSubscriber(),getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),true);
    }

    //password is expected to be hashed already
    public void resetPassword(String phone,String password){
        view.showLoading();
        requestManager.subscribe(requestManager.resetPassword(phone, password), new LoginSubscriber(),getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE),true);
    }
    /**
     * Passes each result to the view's onCacheLoaded and hides the loading indicator when the
     * stream ends or fails; on failure, ApiSubscriber.showError reports the throwable.
     */
    private class LoginSubscriber<T> extends Subscriber {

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
            ApiSubscriber.showError(e);
        }

        @Override
        public void onNext(Object t) {
            view.onCacheLoaded(t);
        }
    }





}
