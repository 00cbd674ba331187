/*
 * Drives payment requests for one view. Each request method tells the view a payment started,
 * recreates the PayModel if it was cleared, and subscribes a model observable with a PaySubscriber
 * that reports finish, errors and results back to the view. Alipay and WeChat SDK calls run on the
 * io scheduler through OnSubscribe helpers, and their results are observed on the main thread.
 * Result reports can be delayed by a countdown: an interval stream runs for count seconds, then
 * its subscriber calls the same report method with scheduled false, which sends the real request.
 * onDestroy drops the view and model, so later callbacks that check the view are ignored.
 */
package com.galdatro.passenger.pay.presenter;

import android.app.Activity;

import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.subscriber.ApiSubscriber;
import com.galdatro.passenger.comm.util.CommPrefs;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.mvp.model.PayModel;
import com.galdatro.passenger.mvp.view.PayResultCallback;
import com.galdatro.passenger.pay.model.PayData;
import com.galdatro.passenger.pay.model.WechatPayData;

import rx.Observable;

import timber.log.Timber;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 支付功能
 */
public class PayPresenter extends BasePresenter {
    /**
     * The view of this instance; onDestroy clears it, and the nested subscriber checks it for null.
     */
    private PayResultCallback view;
    /**
     * Each request method resets this from PayModel.getInstance() first, because onDestroy sets it
     * to null.
     */
    private PayModel payModel;

    public PayPresenter(PayResultCallback view) {
        this.view = view;
        this.payModel = PayModel.getInstance();
    }

    public void requestAliPay(String orderNo) {
        Timber.d(String.format("PayPresenter: ---requestAlipay--content:  %s", orderNo));
        view.onPayStart();
        if (payModel == null) {
            payModel = PayModel.getInstance();
        }
        // ApiSubscriber receives this presenter together with the method name, parameter types and
        // argument values of this call.
        payModel.subscribe(payModel.createAliPay(orderNo), new PaySubscriber(this, "requestAliPay",
                new Class[]{String.class}, new Object[]{orderNo}));
    }

    public void requestWXPay(final String orderInfo) {
        Timber.d(String.format("PayPresenter: ---requestWXPay--content:  %s", orderInfo));
        view.onPayStart();
        if (payModel == null) {
            payModel = PayModel.getInstance();
        }
        // For WeChat the loading state is left to the view: with showLoading false, onCompleted
        // skips onPayFinish, and only onError still calls it.
        payModel.subscribe(payModel.createWxPay(orderInfo),
                new PaySubscriber(this, "requestWXPay",
                        new Class[]{String.class}, new Object[]{orderInfo})
                .setShowLoading(false));
    }

    public void requestWechatPay(String orderInfo) {
        Timber.d(String.format("PayPresenter: ---requestWechatPay--content:  %s", orderInfo));
        view.onPayStart();
        if (payModel == null) {
            payModel = PayModel.getInstance();
        }
        payModel.subscribe(payModel.createWechatPay(orderInfo),
                new PaySubscriber(this, "requestWechatPay",
                        new Class[]{String.class}, new Object[]{orderInfo})
                        .setShowLoading(false));
    }

    @Override
    public void onDestroy() {
        payModel = null;
        view = null;
    }

    /**
     * Only releases the model; the result map is not read.
     */
    public void dispatchResult(Map<String, String> result) {
        payModel.release();
    }

    public void requestAliPayOrder(String orderInfo) {
        Timber.d(String.format("PayPresenter: ---requestAliPay--content:  %s", orderInfo));
        view.onPayStart();
        if (payModel == null) {
            payModel = PayModel.getInstance();
        }
        payModel.subscribe(payModel.createAliPayOrder(orderInfo), new PaySubscriber(this, "requestAliPayOrder",
                new Class[]{String.class}, new Object[]{orderInfo}));
    }

    public void reportWXPayResult(final String content, int count, boolean scheduled) {
        Timber.d(String.format("PayPresener: ----reportWXPayResult--count:  %s", count));
        if (scheduled) {
            view.onPayStart();
            // interval(0, 1s).take(count + 1) emits its first tick immediately. With count 3,
            // ticks 0 to 3 arrive at 0, 1, 2 and 3 seconds, mapped to 3 down to 0, and
            // ReportWxResultSubscriber then calls back here with count 0 and scheduled false.
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(count + 1)
                    .map(new WxCountdownMapper(this, count))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ReportWxResultSubscriber(this, content));
        } else {
            // The non-scheduled path sends the report at once, and the PaySubscriber records all
            // three arguments, including scheduled false.
            if (payModel == null) {
                payModel = PayModel.getInstance();
            }
            payModel.subscribe(payModel.reportWxPayResult(content), new PaySubscriber(this, "reportWXPayResult",
                    new Class[]{String.class, int.class, boolean.class}, new Object[]{content, count, scheduled}));
        }

    }

    /**
     * Same countdown-then-report flow as reportWXPayResult, but it uses CountdownMapper,
     * ReportResultSubscriber and the model's reportPayResult request.
     */
    public void reportResult(final String orderInfo, int count, boolean scheduled) {
        if (scheduled) {
            view.onPayStart();
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(count + 1)
                    .map(new CountdownMapper(this, count))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ReportResultSubscriber(this, orderInfo));
        } else {
            if (payModel == null) {
                payModel = PayModel.getInstance();
            }
            payModel.subscribe(payModel.reportPayResult(orderInfo), new PaySubscriber(this, "reportResult",
                    new Class[]{String.class, int.class, boolean.class}, new Object[]{orderInfo, count, scheduled}));
        }

    }

    @Override
    public void start() {

    }


    /**
     * The subscriber is built with forwardNext false, so the result map reaches view.onPayResult
     * without passing through ApiSubscriber.onNext, which casts its item to CommData.
     */
    public void payByAliPay(final Activity activity, final String orderInfo, final boolean showPay) {
        if (!showPay) {
            view.onPayStart();
        }
        Observable.create(new AliPayOnSubscribe(this, activity, orderInfo, showPay))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PaySubscriber<Map<String, String>>(false).setShowLoading(false));
    }


    public void payByWechat(final Activity activity, final WechatPayData payData, final boolean showPay) {
        // The app id is stored through CommPrefs under the key appId before the request is sent.
        CommPrefs.putString(activity.getApplicationContext(), "appId", payData.getAppId());
        if (!showPay) {
            view.onPayStart();
        }
        // Uses the same threading as payByAliPay: the SDK request is built and sent on the io
        // scheduler.
        Observable.create(new WechatPayOnSubscribe(this, activity, payData))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PaySubscriber<Map<String, String>>(false).setShowLoading(false));
    }

    /**
     * 支付请求订阅者
     */
    private class PaySubscriber<T> extends ApiSubscriber {

        /**
         * When true, onNext first hands the item to ApiSubscriber.onNext as a CommData. The
         * constructors that take a method description always set it to true.
         */
        private boolean forwardNext = true;
        /**
         * Governs only the onPayFinish call in onCompleted; onError calls onPayFinish regardless.
         */
        private boolean showLoading = true;

        public PaySubscriber setShowLoading(boolean show) {
            this.showLoading = show;
            return this;
        }

        /**
         * Used for raw SDK result streams, which carry no method description for ApiSubscriber.
         */
        public PaySubscriber(boolean forwardNext) {
            this.forwardNext = forwardNext;
        }

        /**
         * Fills in PayPresenter's class name, so ApiSubscriber gets this class plus the given
         * method name and arguments.
         */
        public PaySubscriber(Object presenter, String methodName, Class[] parameterTypes, Object[] parameterValues) {
            this(PayPresenter.class.getName(), methodName, presenter, parameterTypes, parameterValues);
            forwardNext = true;
        }

        public PaySubscriber(String className, String methodName, Object presenter, Class[] parameterTypes, Object[] parameterValues) {
            super(className, methodName, presenter, parameterTypes, parameterValues);
        }

        @Override
        public void onCompleted() {
            // Unsubscribes before the view check, so the subscription is released even after
            // onDestroy.
            this.unsubscribe();
            if (null == view) {
                return;
            }
            if (showLoading) {
                view.onPayFinish();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (null == view) {
                return;
            }
            view.onPayFinish();
            // Wrapping the logging and showError means an exception from either still lets the
            // unsubscribe below run.
            try {
                e.printStackTrace();
                ApiSubscriber.showError(e);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            this.unsubscribe();
        }

        @Override
        public void onNext(Object o) {
            Timber.d(String.format("PayPresenter: ----onNext--obj: %s", o));
            // The base onNext runs even when the view is gone or the code is 993; only the view
            // callback is skipped in those cases.
            if (forwardNext) {
                super.onNext((CommData) o);
            }
            // pay results with code 993 are not passed on to the view
            if (o instanceof PayData && ((PayData) o).getCode() == 993) {
                return;
            }
            if (null == view) {
                return;
            }
            view.onPayResult(o);
        }
    }

}
