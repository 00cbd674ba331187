/*
 * Sends the passenger-contact requests for a view and routes their results back to it. Each public
 * method shows a loading state and subscribes to an HttpService call that is bound to end when the
 * activity pauses. It passes a RequestSubscriber, which hands successful data to the view's
 * onCacheLoaded and hides the loading state on completion or error.
 */
package com.galdatro.passenger.passenger.presenter;

import com.trello.rxlifecycle.android.ActivityEvent;

import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.contacts.Contacts;
import com.google.gson.Gson;

public class PassengerPresenter extends BasePresenter {

    private HttpService apiClient;

    public PassengerPresenter(DataCallback baseView) {
        this.baseView = baseView;
    }

    public void loadContacts(long orderId,byte status,boolean isFg){

        showLoading(isFg);

        apiClient = HttpService.getInstance();
        // The subscriber gets this method's name, parameter types and argument values, which
        // mirror loadContacts's own signature, so the two must change together. The PAUSE binding
        // ends the request when the activity pauses, so a later result is not delivered.
        apiClient.subscribe(apiClient.listContacts(orderId, status),
                new RequestSubscriber("loadContacts", new Class[]{long.class,byte.class,boolean.class},new Object[]{orderId,status,isFg}), getLifecycleProvider(
                        baseView).bindUntilEvent(ActivityEvent.PAUSE), true);

    }

    public void addContacts(Contacts contacts,boolean isFg){

        showLoading(isFg);

        apiClient = HttpService.getInstance();

        // Gson turns the contact into JSON, then into a map, then into the query string that
        // addContact sends.
        String params= CommUtils.buildQueryString(CommUtils.jsonToMap(new Gson().toJson(contacts)));
       apiClient.subscribe(apiClient.addContact(params),
               new RequestSubscriber("addContacts",new Class[]{Contacts.class,boolean.class},new Object[]{contacts,isFg}),
               getLifecycleProvider(baseView).bindUntilEvent(ActivityEvent.PAUSE),true);

    }


    private class RequestSubscriber extends ApiSubscriber {

        public RequestSubscriber(String methodName, Class[] parameterTypes, Object[] parameterValues) {
            this(PassengerPresenter.class.getName(), methodName,
                    PassengerPresenter.this, parameterTypes, parameterValues);

        }

        private RequestSubscriber(String className, String methodName, Object target, Class[] parameterTypes, Object[] parameterValues) {
            super(className, methodName, target, parameterTypes, parameterValues);
        }

        @Override
        public void onNext(CommData commData) {
            super.onNext(commData);

            // A response with code 993 stops here, after the base class has seen it, and is not
            // passed to the view.
            if (commData.getCode() == 993) {
                return;
            }

            if (baseView == null) {
                return;
            }
            baseView.onCacheLoaded(commData);
        }


        @Override
        public void onCompleted() {
            if (baseView != null) {
                baseView.hideLoading();
            }
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            if (baseView != null) {
                baseView.hideLoading();
                baseView.onFailure(e.getMessage());
            }
            // showError runs inside try, so an exception it throws is only printed and the
            // unsubscribe below still runs.
            try {
                e.printStackTrace();
                showError(e);
            } catch (Exception error) {
                error.printStackTrace();
            }
            unsubscribe();
        }

    }
}
