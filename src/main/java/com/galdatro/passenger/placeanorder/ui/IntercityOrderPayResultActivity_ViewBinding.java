/*
 * Connects IntercityOrderPayResultActivity to its layout. The constructor finds each required view
 * in source by id, stores it in the matching field of the activity, and attaches
 * ResultClickListener to the left title view. unbind reverses this by nulling those fields and
 * detaching the listener. The binding must be built once, after the layout exists, and unbound
 * only once.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class IntercityOrderPayResultActivity_ViewBinding implements Unbinder {
    /**
     * target is non-null from construction until unbind; unbind uses a null value to detect that
     * it has already run.
     */
    private IntercityOrderPayResultActivity target;

    private View backView;

    @UiThread
    public IntercityOrderPayResultActivity_ViewBinding(IntercityOrderPayResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.travelGo = Utils.findRequiredViewAsType(source, R.id.rl_intercity_order_go, "field 'travelGo'", RelativeLayout.class);
        target.tvIntercityOrderGoTime = Utils.findRequiredViewAsType(source, R.id.tv_intercity_order_go_time, "field 'tvIntercityOrderGoTime'", TextView.class);
        target.tvIntercityOrderGoStartpoint = Utils.findRequiredViewAsType(source, R.id.tv_intercity_order_go_startpoint, "field 'tvIntercityOrderGoStartpoint'", TextView.class);
        target.tvIntercityOrderGoEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_intercity_order_go_endpoint, "field 'tvIntercityOrderGoEndpoint'", TextView.class);
        target.travelReturn = Utils.findRequiredViewAsType(source, R.id.rl_intercity_order_return, "field 'travelReturn'", RelativeLayout.class);
        target.tvIntercityOrderReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_intercity_order_return_time, "field 'tvIntercityOrderReturnTime'", TextView.class);
        target.tvIntercityOrderReturnStartpoint = Utils.findRequiredViewAsType(source, R.id.tv_intercity_order_return_startpoint, "field 'tvIntercityOrderReturnStartpoint'", TextView.class);
        target.tvIntercityOrderReturnEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_intercity_order_return_endpoint, "field 'tvIntercityOrderReturnEndpoint'", TextView.class);
        target.tvGoTravelPayAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_go_travel_pay_amount_label, "field 'tvGoTravelPayAmountLabel'", TextView.class);
        target.tvGoTravelPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_go_travel_pay_amount, "field 'tvGoTravelPayAmount'", TextView.class);
        target.tvReturnTravelPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_travel_pay_amount, "field 'tvReturnTravelPayAmount'", TextView.class);
        target.rlTravelPayDetail = Utils.findRequiredViewAsType(source, R.id.rl_travel_pay_detail, "field 'rlTravelPayDetail'", RelativeLayout.class);
        target.tvTravelPassengerCount = Utils.findRequiredViewAsType(source, R.id.tv_travel_passenger_count, "field 'tvTravelPassengerCount'", TextView.class);
        target.tvTravelCoupon = Utils.findRequiredViewAsType(source, R.id.tv_travel_coupon, "field 'tvTravelCoupon'", TextView.class);
        target.tvTravelPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_travel_pay_amount, "field 'tvTravelPayAmount'", TextView.class);
        // This view is bound only for its click handler, not stored in a field of the activity, so
        // it is kept in backView to be cleared in unbind.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
        backView = view;
        // Clicks on the left title view go through ResultClickListener, which is built with this
        // binding and the activity.
        view.setOnClickListener(new ResultClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        IntercityOrderPayResultActivity target = this.target;
        // A second call throws here because the first call nulled target; the local copy lets the
        // rest of the method keep clearing fields after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to the layout, so any code that
        // reads these fields after unbinding gets null.
        target.travelGo = null;
        target.tvIntercityOrderGoTime = null;
        target.tvIntercityOrderGoStartpoint = null;
        target.tvIntercityOrderGoEndpoint = null;
        target.travelReturn = null;
        target.tvIntercityOrderReturnTime = null;
        target.tvIntercityOrderReturnStartpoint = null;
        target.tvIntercityOrderReturnEndpoint = null;
        target.tvGoTravelPayAmountLabel = null;
        target.tvGoTravelPayAmount = null;
        target.tvReturnTravelPayAmount = null;
        target.rlTravelPayDetail = null;
        target.tvTravelPassengerCount = null;
        target.tvTravelCoupon = null;
        target.tvTravelPayAmount = null;

        // The listener is detached before the reference is dropped, so the view no longer keeps
        // the listener that was created in the constructor.
        backView.setOnClickListener(null);
        backView = null;
    }
}
