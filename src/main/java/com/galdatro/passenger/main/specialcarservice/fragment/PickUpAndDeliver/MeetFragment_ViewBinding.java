/*
 * Connects MeetFragment to its inflated layout. ButterKnife.bind, called from onCreateView,
 * locates this class by name and runs the constructor, which puts tv_xianshi into flightTime and
 * sets a separate debouncing listener on tv_input, tv_huan, tv_xuanze2 and tv_t1. Each listener
 * forwards to MeetFragment.onClickInput, so these ids must stay in step with that method's switch.
 * unbind reverses the wiring and throws if called again.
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
 * Binds flightTime and wires the four clickable views to MeetFragment.onClickInput.
 */
public class MeetFragment_ViewBinding implements Unbinder{
    private MeetFragment target;

    private View addressView;
    private View passengerView;
    private View timePickView;
    private View toastView;


    @UiThread
    public MeetFragment_ViewBinding(MeetFragment fragment, View source) {
        this.target = fragment;

        // Fails at bind time with IllegalStateException, using the quoted text in its message, if
        // tv_xianshi is absent or is not a TextView.
        fragment.flightTime = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'flightTime'", TextView.class);

        //选择地址
        addressView = Utils.findRequiredView(source, R.id.tv_input, "method 'onClickInput'");
        addressView.setOnClickListener(new MeetAddressClickListener(this, fragment));

        //选择乘车人
        passengerView = Utils.findRequiredView(source, R.id.tv_huan, "method 'onClickInput'");
        passengerView.setOnClickListener(new MeetPassengerClickListener(this, fragment));

        //选择时间
        timePickView = Utils.findRequiredView(source, R.id.tv_xuanze2, "method 'onClickInput'");
        timePickView.setOnClickListener(new MeetTimePickClickListener(this, fragment));

        toastView = Utils.findRequiredView(source, R.id.tv_t1, "method 'onClickInput'");
        toastView.setOnClickListener(new MeetToastClickListener(this, fragment));

    }

    @CallSuper
    @Override
    public void unbind() {
        MeetFragment t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target before the view fields means a second call stops at the check above
        // rather than with a NullPointerException.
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
