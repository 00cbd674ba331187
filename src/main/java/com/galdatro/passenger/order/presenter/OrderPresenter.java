/*
 * Requests one page of order history for a given order type and passes the reply to the view
 * callback given to the constructor. loadOrderList shows the loading state, builds an
 * OrderSubscriber tagged with the order type, and subscribes it to the HttpService request, bound
 * to end at the activity's PAUSE event. The subscriber's onNext writes the type onto a successful
 * list payload before calling onCacheLoaded. onCompleted and onError both hide the loading state
 * and then unsubscribe.
 */
package com.galdatro.passenger.order.presenter;

import android.util.Log;

import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;
import com.galdatro.passenger.model.base.BusListData;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;

public class OrderPresenter extends BasePresenter {

    /**
     * Fetched again from HttpService.getInstance() on every loadOrderList call rather than once in
     * the constructor.
     */
    private HttpService requestManager;

    public OrderPresenter(DataCallback<CommData> baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onDestroy() {
        Log.i("OrderPresenter", "-->OrderPresenter  onDestroy");
    }

    @Override
    public void start() {

    }

    //加载订单
    public void loadOrderList(byte orderType, int pageindex, boolean showLoading) {
        showLoading(showLoading);
        requestManager = HttpService.getInstance();

        // The method name, parameter types and argument values of this call go to ApiSubscriber as
        // parallel arrays, so they must stay in the same order as loadOrderList's signature.
        OrderSubscriber<BusListData> subscriber = new OrderSubscriber<>("loadOrderList", new Class[]{byte.class, int.class, boolean.class},
                new Object[]{orderType, pageindex, showLoading});
        subscriber.setType(orderType);
        requestManager.subscribe(requestManager.getOrderHistory(orderType, pageindex), subscriber,
                getLifecycleProvider(baseView).bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);

    }

    private class OrderSubscriber<T> extends ApiSubscriber {
        /**
         * Stays -1 until setType runs. onNext tags payloads only when type is above 0, so an
         * orderType of 0 or less is never written onto the list.
         */
        private byte type = -1;

        public OrderSubscriber(String methodName, Class[] paramTypes, Object[] params) {
            this(OrderPresenter.class.getName(), methodName, OrderPresenter.this, paramTypes, params);
        }

        public OrderSubscriber(String className, String methodName, Object target, Class[] paramTypes, Object[] params) {
            super(className, methodName, target, paramTypes, params);
        }

        public void setType(byte type) {
            this.type = type;
        }

        @Override
        public void onNext(CommData o) {
            super.onNext(o);
            // 993 signals a socket error
            if (o.getCode() == 993) return;
            if (baseView == null) {
                return;
            }

            // Example: with orderType 2, reply code 0 and a BusListData payload, the payload's
            // type becomes 2 before the view sees it.
            if (type > 0 && o.getCode() == 0) {
                Data data = (Data) o;
                if (data.getData() instanceof BusListData) {
                    BusListData listData = (BusListData) data.getData();
                    listData.setType(type);
                    data.setData(listData);
                }
            }

            baseView.onCacheLoaded(o);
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
            // showError is wrapped so that an exception from it cannot skip the unsubscribe below.
            try {
                e.printStackTrace();
                ApiSubscriber.showError(e);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            unsubscribe();
        }


    }
}
