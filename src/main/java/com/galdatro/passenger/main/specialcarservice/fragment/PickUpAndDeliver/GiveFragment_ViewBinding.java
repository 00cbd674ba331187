/*
 * Wires GiveFragment's views at run time. ButterKnife.bind in onCreateView finds this class by
 * name and calls its constructor, which stores the TextView tv_xianshi into flightTime and gives
 * each of tv_input, tv_huan, tv_xuanze2 and tv_t1 its own debouncing listener. Every listener
 * calls GiveFragment.onClickInput, so these ids must match the cases of that method's switch.
 * unbind undoes all of it and may run only once.
 */
package com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

/**
 * Binds flightTime and routes the four clickable views to GiveFragment.onClickInput, and it must stay in
 * step with the ids used there.
 */
public class GiveFragment_ViewBinding implements Unbinder{
    private GiveFragment target;

    private View addressView;
    private View passengerView;
    private View timePickView;
    private View toastView;


    @UiThread
    public GiveFragment_ViewBinding(GiveFragment fragment, View source) {
        this.target = fragment;

        // Throws IllegalStateException, naming the quoted member, if the layout lacks tv_xianshi
        // or that view is not a TextView, so a layout mismatch fails at bind time.
        fragment.flightTime = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'flightTime'", TextView.class);

        //选择地址
        addressView = Utils.findRequiredView(source, R.id.tv_input, "method 'onClickInput'");
        addressView.setOnClickListener(new GiveAddressClickListener(this, fragment));

        //选择乘车人
        passengerView = Utils.findRequiredView(source, R.id.tv_huan, "method 'onClickInput'");
        passengerView.setOnClickListener(new GivePassengerClickListener(this, fragment));

        //选择时间
        timePickView = Utils.findRequiredView(source, R.id.tv_xuanze2, "method 'onClickInput'");
        timePickView.setOnClickListener(new GiveTimePickClickListener(this, fragment));

        toastView = Utils.findRequiredView(source, R.id.tv_t1, "method 'onClickInput'");
        toastView.setOnClickListener(new GiveToastClickListener(this, fragment));

    }

    @CallSuper
    @Override
    public void unbind() {
        GiveFragment t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so a repeated call throws above instead of dereferencing the view fields
        // nulled below.
        this.target = null;

        t.flightTime = null;

        addressView.setOnClickListener(null);
        addressView = null;
        passengerView.setOnClickListener(null);
        passengerView = null;
        timePickView.setOnClickListener(null);
        timePickView = null;
        toastView.setOnClickListener(null);
        toastView = null;
    }
}
