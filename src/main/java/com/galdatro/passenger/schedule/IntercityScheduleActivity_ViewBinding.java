/*
 * Wires IntercityScheduleActivity to its layout. The constructor fills the activity's eight
 * TextView fields and attaches a debouncing listener to each of six clickable views; every
 * listener forwards to the activity's onClick. unbind reverses this by nulling those fields and
 * detaching the listeners, and it may run only once.
 */
package com.galdatro.passenger.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class IntercityScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private IntercityScheduleActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View backView;
  private View passengerView;
  private View locationView;
  private View submitView;
  private View shiftsView;
  private View quickToAddressView;

  @UiThread
  public IntercityScheduleActivity_ViewBinding(IntercityScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or is not a TextView, and the
    // description string names the field in that error.
    target.mDateTimeTo = Utils.findRequiredViewAsType(source, R.id.date_time_to, "field 'mDateTimeTo'", TextView.class);
    target.mStartAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'mStartAddress'", TextView.class);
    target.mEndAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'mEndAddress'", TextView.class);
    target.mReturnDatetime = Utils.findRequiredViewAsType(source, R.id.return_datetime, "field 'mReturnDatetime'", TextView.class);
    target.mReturnStartAddress = Utils.findRequiredViewAsType(source, R.id.return_start_address, "field 'mReturnStartAddress'", TextView.class);
    target.mReturnEndAddress = Utils.findRequiredViewAsType(source, R.id.return_end_address, "field 'mReturnEndAddress'", TextView.class);
    target.mReplaceNum = Utils.findRequiredViewAsType(source, R.id.replace_num, "field 'mReplaceNum'", TextView.class);
    target.mPressageNums = Utils.findRequiredViewAsType(source, R.id.pressage_nums, "field 'mPressageNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    // Each listener gets both the binding and the target, and each simply calls target.onClick,
    // which switches on the view id.
    view.setOnClickListener(new CancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.psg_ll, "method 'onClick'");
    passengerView = view;
    view.setOnClickListener(new PassengerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.location_ll, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new RouteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_shifts, "method 'onClick'");
    shiftsView = view;
    view.setOnClickListener(new ShiftsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.quick_to_address_ll, "method 'onClick'");
    quickToAddressView = view;
    view.setOnClickListener(new QuickToAddressClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IntercityScheduleActivity target = this.target;
    // A second unbind throws instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.mDateTimeTo = null;
    target.mStartAddress = null;
    target.mEndAddress = null;
    target.mReturnDatetime = null;
    target.mReturnStartAddress = null;
    target.mReturnEndAddress = null;
    target.mReplaceNum = null;
    target.mPressageNums = null;

    // Removing each listener drops the view's reference to it, and through it to the activity.
    backView.setOnClickListener(null);
    backView = null;
    passengerView.setOnClickListener(null);
    passengerView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    shiftsView.setOnClickListener(null);
    shiftsView = null;
    quickToAddressView.setOnClickListener(null);
    quickToAddressView = null;
  }
}
