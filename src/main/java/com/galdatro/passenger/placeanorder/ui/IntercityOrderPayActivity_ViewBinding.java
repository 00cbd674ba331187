/*
 * Binds each @BindView field of IntercityOrderPayActivity to its view inside source and sends
 * clicks on the pay-amount text, back, continue-pay and serve-call views to target.onClick. Each
 * click view is kept in a field so unbind can detach its listener. unbind nulls the activity
 * fields and the listeners in turn, and it may run only once per binding.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.widget.TitleView;

public class IntercityOrderPayActivity_ViewBinding implements Unbinder {
    private IntercityOrderPayActivity target;

    /**
     * The four click sources are kept so unbind can detach their listeners.
     */
    private View viewTravelPayAmount;
    private View viewBack;
    private View viewContinuePay;
    private View viewServeCall;

    @UiThread
    public IntercityOrderPayActivity_ViewBinding(final IntercityOrderPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or has another type, and the message
        // names the field so the fault can be traced.
        target.tvIntercityOrderPay = Utils.findRequiredViewAsType(source, R.id.tvIntercityOrderPay, "field 'tvIntercityOrderPay'", TitleView.class);
        target.travelGo = Utils.findRequiredViewAsType(source, R.id.travel_go, "field 'travelGo'", RelativeLayout.class);
        target.tvIntercityOrderGoTime = Utils.findRequiredViewAsType(source, R.id.tvIntercityOrderGoTime, "field 'tvIntercityOrderGoTime'", TextView.class);
        target.tvIntercityOrderGoStartpoint = Utils.findRequiredViewAsType(source, R.id.tvIntercityOrderGoStartpoint, "field 'tvIntercityOrderGoStartpoint'", TextView.class);
        target.tvIntercityOrderGoEndpoint = Utils.findRequiredViewAsType(source, R.id.tvIntercityOrderGoEndpoint, "field 'tvIntercityOrderGoEndpoint'", TextView.class);
        target.travelReturn = Utils.findRequiredViewAsType(source, R.id.travel_return, "field 'travelReturn'", RelativeLayout.class);
        target.tvIntercityOrderReturnTime = Utils.findRequiredViewAsType(source, R.id.tvIntercityOrderReturnTime, "field 'tvIntercityOrderReturnTime'", TextView.class);
        target.tvIntercityOrderReturnStartpoint = Utils.findRequiredViewAsType(source, R.id.tvIntercityOrderReturnStartpoint, "field 'tvIntercityOrderReturnStartpoint'", TextView.class);
        target.tvIntercityOrderReturnEndpoint = Utils.findRequiredViewAsType(source, R.id.tvIntercityOrderReturnEndpoint, "field 'tvIntercityOrderReturnEndpoint'", TextView.class);
        target.tvTravelAmount = Utils.findRequiredViewAsType(source, R.id.tvTravelAmount, "field 'tvTravelAmount'", TextView.class);
        target.tvTravelPassengerCount = Utils.findRequiredViewAsType(source, R.id.tvTravelPassengerCount, "field 'tvTravelPassengerCount'", TextView.class);
        target.tvTravelCoupon = Utils.findRequiredViewAsType(source, R.id.tvTravelCoupon, "field 'tvTravelCoupon'", TextView.class);
        // tvTravelPayAmount is both a bound field and a click source, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tvTravelPayAmount, "field 'tvTravelPayAmount' and method 'onClick'");
        target.tvTravelPayAmount = Utils.castView(view, R.id.tvTravelPayAmount, "field 'tvTravelPayAmount'", TextView.class);
        viewTravelPayAmount = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it,
        // which blocks double taps that would start two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlPayDetail = Utils.findRequiredViewAsType(source, R.id.rlPayDetail, "field 'rlPayDetail'", RelativeLayout.class);
        target.tvGoTravelPayAmountLabel = Utils.findRequiredViewAsType(source, R.id.tvGoTravelPayAmountLabel, "field 'tvGoTravelPayAmountLabel'", TextView.class);
        target.tvGoTravelPayAmount = Utils.findRequiredViewAsType(source, R.id.tvGoTravelPayAmount, "field 'tvGoTravelPayAmount'", TextView.class);
        target.tvReturnTravelPayAmount = Utils.findRequiredViewAsType(source, R.id.tvReturnTravelPayAmount, "field 'tvReturnTravelPayAmount'", TextView.class);
        target.mMethodRV = Utils.findRequiredViewAsType(source, R.id.mMethodRV, "field 'mMethodRV'", RecyclerView.class);
        // The back, continue-pay and serve-call views are bound only for clicks and have no
        // activity field.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnContinuePay, "method 'onClick'");
        viewContinuePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvServeCall, "method 'onClick'");
        viewServeCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntercityOrderPayActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIntercityOrderPay = null;
        target.travelGo = null;
        target.tvIntercityOrderGoTime = null;
        target.tvIntercityOrderGoStartpoint = null;
        target.tvIntercityOrderGoEndpoint = null;
        target.travelReturn = null;
        target.tvIntercityOrderReturnTime = null;
        target.tvIntercityOrderReturnStartpoint = null;
        target.tvIntercityOrderReturnEndpoint = null;
        target.tvTravelAmount = null;
        target.tvTravelPassengerCount = null;
        target.tvTravelCoupon = null;
        target.tvTravelPayAmount = null;
        target.rlPayDetail = null;
        target.tvGoTravelPayAmountLabel = null;
        target.tvGoTravelPayAmount = null;
        target.tvReturnTravelPayAmount = null;
        target.mMethodRV = null;

        // Removing the listeners drops their references to the activity.
        viewTravelPayAmount.setOnClickListener(null);
        viewTravelPayAmount = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewContinuePay.setOnClickListener(null);
        viewContinuePay = null;
        viewServeCall.setOnClickListener(null);
        viewServeCall = null;
    }
}
