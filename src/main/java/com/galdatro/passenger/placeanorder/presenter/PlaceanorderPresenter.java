/*
 * Sends ride-order requests through HttpService and reports their results to the DataCallback view
 * held in baseView. Each request method builds an HttpService call, wraps it in an OrderSubscriber
 * and binds it to the view's lifecycle so it ends at activity PAUSE; results reach the view
 * through onCacheLoaded and failures through onFailure. Most methods show loading first, and
 * OrderSubscriber hides it on completion or error. Two timers run outside that lifecycle binding,
 * a countdown handed to CountdownSubscriber and a ten-second driver-position poll gated by the
 * running field, and each runs until the Subscription it returns is unsubscribed.
 */
package com.galdatro.passenger.placeanorder.presenter;

import android.widget.TextView;

import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.http.HttpService;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlaceanorderPresenter extends BasePresenter{
    /**
     * Starts as HttpService.getInstance(); the payment and driver-position methods assign the
     * result of that same call again before use.
     */
    private HttpService orderService = HttpService.getInstance();
    public PlaceanorderPresenter(DataCallback view) {
        baseView = view;
    }

    /**
     * Returns null when the view is not that type, and every request below then throws on the call
     * to bindUntilEvent.
     */
    protected com.trello.rxlifecycle.LifecycleProvider getView() {
        if(baseView!=null&&baseView instanceof com.trello.rxlifecycle.LifecycleProvider) {
            return (com.trello.rxlifecycle.LifecycleProvider) baseView;
        }else{
            return null;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 费用估算
     */
    public void estimateFare(OrderDetailsData orderDetailsData){
        // The coordinate getters return BigDecimal and are unboxed with doubleValue, so a null
        // coordinate throws NullPointerException after showLoading and before any request is made.
        baseView.showLoading();
        orderService.subscribe(orderService.saveCityOrder(
                orderDetailsData.getStartPoint(),
                orderDetailsData.getStartLat().doubleValue(),
                orderDetailsData.getStartLng().doubleValue(),
                orderDetailsData.getStartCityCode(),
                orderDetailsData.getEndPoint(),
                orderDetailsData.getEndLat().doubleValue(),
                orderDetailsData.getEndLng().doubleValue(),
                orderDetailsData.getEndCityCode(),
                orderDetailsData.getContactId(),
                orderDetailsData.getType(),
                orderDetailsData.getVehicleType(),
                orderDetailsData.getAppointmentTime(),
                orderDetailsData.getPassengerNum(),
                orderDetailsData.getRouteIds()),
                new OrderSubscriber(),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    public void queryPassengerNum(String routeIds){
        baseView.showLoading();
        orderService.subscribe(orderService.getPassengerNumByRoute(routeIds),
                new OrderSubscriber(),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * Shows no loading indicator; the result reaches onCacheLoaded tagged "confirmOnCarById", and
     * ApiSubscriber also receives this presenter, the method's parameter types and dictCode.
     */
    public void confirmOnCarById(String dictCode){
        orderService.subscribe(orderService.getDictItems(dictCode),
                new OrderSubscriber("confirmOnCarById", new Class[]{String.class},new Object[] { dictCode }),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * Read by PollingSubscriber on every poll tick, which arrives on the main thread; startPolling
     * sets it from its flag and stopPolling clears it.
     */
    boolean running;//是否在轮询司机位置


    /**
     * 倒计时
     */
    public Subscription startCountdown(final TextView txtCount,long time) {
        // time is in milliseconds and integer division drops the remainder, e.g. 3500 becomes 3;
        // take(3 + 1) lets ticks 0, 1, 2, 3 through, mapped to 3, 2, 1, 0, the first at once and
        // the last about three seconds later.
        final int remainingSeconds = (int) (time / 1000);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(remainingSeconds + 1)
                .map(new RemainingSecondsMapper(this, remainingSeconds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownSubscriber(this, txtCount));
    }

    /**
     * Only stops further position requests; the interval from startPolling keeps ticking until its
     * Subscription is unsubscribed.
     */
    public void stopPolling() {
        running = false;
    }

    /**
     * No loading indicator is shown, but onCompleted and onError still call hideLoading.
     */
    public void loadOrderDetails(String orderNo){
        orderService.subscribe(orderService.getOrderDetails(orderNo),
                new OrderSubscriber(),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }
    /**
     * 乘客确定上车点
     */
    public void confirmOnCar(String orderid,double lat,double lng,String address,boolean flag){
        baseView.showLoading();
        // passengerOnCar takes longitude before latitude, so lat and lng swap places here, while
        // the arguments recorded in OrderSubscriber keep this method's own lat, lng order.
        orderService.subscribe(orderService.passengerOnCar(
                orderid,
                lng,
                lat,
                address),
                new OrderSubscriber("confirmOnCar", new Class[]{String.class, double.class, double.class, String.class, boolean.class},new Object[] { orderid, lat, lng, address, Boolean.valueOf(flag) }),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    public void queryCurrentOrder(){
        baseView.showLoading();
        orderService.subscribe(orderService.getCurrentOrder(),
                new OrderSubscriber(),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * 查询未完成订单取消信息
     */
    public void loadCancelInfo(String orderNo) {
        baseView.showLoading();
        orderService.subscribe(orderService.getOrderCancelInfo(orderNo),
                new OrderSubscriber(),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * onNext forwards each result to the view, onCompleted hides loading, and onError hides
     * loading and reports the message; both terminal paths unsubscribe. The named constructors
     * pass ApiSubscriber this presenter's class name, the method name, this presenter, and the
     * call's parameter types and arguments; the no-argument constructor passes none of these.
     */
    private class OrderSubscriber<T> extends ApiSubscriber {
        public OrderSubscriber(String methodName, Class[] parameterTypes, Object[] args) {
            this(PlaceanorderPresenter.class.getName(),methodName,PlaceanorderPresenter.this,parameterTypes,args);
        }

        public OrderSubscriber(String className,String methodName,Object target,Class[] parameterTypes, Object[] args) {
            super(className, methodName,target,parameterTypes,args);
        }

        public OrderSubscriber() {
        }

        @Override
        public void onNext(CommData commData) {
            // The base class sees every result first, including those stopped by the next check.
            super.onNext(commData);
            // A result with code 993 is not forwarded to the view; loading is still hidden later
            // in onCompleted.
            if(commData.getCode() == 993) {
                return;
            }

            if(baseView ==null) {
                return;
            }
            // The result is tagged with methodName so one onCacheLoaded can tell the requests apart;
            // the no-argument constructor sets none.
            commData.setRequestMethod(methodName);
            baseView.onCacheLoaded(commData);
        }

        @Override
        public void onCompleted() {
            if(baseView !=null) {
                baseView.hideLoading();
            }
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            if(baseView !=null) {
                baseView.hideLoading();
                baseView.onFailure(e.getMessage());
            }
            // showError runs inside try so a failure while reporting cannot escape onError;
            // e.getMessage() may be null, and that null is what onFailure receives.
            try {
                e.printStackTrace();
                ApiSubscriber.showError(e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            unsubscribe();
        }
    }
    /**
     * 10s轮询一次司机位置
     */
    public Subscription startPolling(final long orderNo,boolean flag) {
        // The interval ticks on the io scheduler with no initial delay and is observed on the main
        // thread, so with flag true a position request goes out at 0, 10, 20 seconds and so on;
        // with flag false ticks arrive but send nothing until running becomes true.
        running = flag;
        return Observable.interval(0, 10, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PollingSubscriber(this, orderNo));

    }
    /**
     * 取消订单
     */
    public void cancelOrders(List<Long> orderNos, boolean flag) {
        showLoading(flag);
        // Gson serializes the list as a JSON array, so orderNos [101, 102] is sent as the string
        // "[101,102]".
        orderService.subscribe(orderService.cancelOrders(new Gson().toJson(orderNos)),
                new OrderSubscriber("cancelOrders", new Class[]{List.class, boolean.class},new Object[] { orderNos, Boolean.valueOf(flag) }),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }
    /**
     * 取消订单
     */
    public void cancelOrderAt(String orderNo,BigDecimal lng,BigDecimal lat){
        // The BigDecimal coordinates pass through unconverted, longitude first, and the result is
        // untagged because the no-argument OrderSubscriber is used.
        baseView.showLoading();
        orderService.subscribe(orderService.cancelOrder(orderNo,lng,lat),
                new OrderSubscriber(),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * 预约下单
     */
    public void placeRouteOrder(OrderDetailsData orderDetailsData){
        baseView.showLoading();
        // Unlike estimateFare, this sends the end point name, a region code and a single route id
        // instead of the two city codes and routeIds.
        orderService.subscribe(orderService.createOrder(
                orderDetailsData.getStartPoint(),
                orderDetailsData.getStartLat().doubleValue(),
                orderDetailsData.getStartLng().doubleValue(),
                orderDetailsData.getEndPoint(),
                orderDetailsData.getEndPointName(),
                orderDetailsData.getEndLat().doubleValue(),
                orderDetailsData.getEndLng().doubleValue(),
                orderDetailsData.getContactId(),
                orderDetailsData.getType(),
                orderDetailsData.getRegionCode(),
                orderDetailsData.getVehicleType(),
                orderDetailsData.getAppointmentTime(),
                orderDetailsData.getPassengerNum(),
                orderDetailsData.getRouteId()),
                new OrderSubscriber(),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * 评价 | 支付
     */
    public void payOrder(String sn,int score,long vehicleId,int tag){
        baseView.showLoading();
        // Sends submitEvaluation with the score and tag; the result is tagged "payOrder".
        orderService.subscribe(orderService.submitEvaluation(
                sn,
                score,
                vehicleId,
                tag),
                new OrderSubscriber("payOrder", new Class[]{String.class, int.class, long.class, int.class},new Object[] { sn, score, vehicleId, tag }),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    /**
     * 订单支付
     */
    public void retrievePayMethod(long orderNo, byte payType) {
        // Reassigns the field from HttpService.getInstance() before use, so this and later
        // requests run on whatever instance that call returns.
        orderService = HttpService.getInstance();
        orderService.subscribe(orderService.payOrder(orderNo, payType),
                new OrderSubscriber("retrievePayMethod", new Class[]{long.class, byte.class},new Object[] { orderNo, Byte.valueOf(payType) }),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }

    public void retrievePayMethods(List<Long> orderNos, byte payType) {
        orderService = HttpService.getInstance();

        orderService.subscribe(orderService.payOrders(new Gson().toJson(orderNos), payType),
                new OrderSubscriber("retrievePayMethods", new Class[]{List.class, byte.class},new Object[] { orderNos, Byte.valueOf(payType) }),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }


    /**
     * 获取订单详情
     */
    public void retrieveDriverCurrentPosition(long orderNo, boolean flag) {
        // Called by PollingSubscriber with flag false; there is no showLoading here, and flag only
        // travels in the recorded arguments, not into the request.
        orderService = HttpService.getInstance();
        orderService.subscribe(orderService.getDriverPosition(orderNo),
                new OrderSubscriber("retrieveDriverCurrentPosition", new Class[]{long.class, boolean.class},new Object[] { orderNo, Boolean.valueOf(flag) }),
                getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.PAUSE), true);
    }
}
