/*
 * Binds EndActivity's rating bar, its left text view and nine detail text views from a root view,
 * and attaches click listeners to the back, call-driver and service-call views. Every lookup here
 * is required, so a layout missing any of these ids fails at bind time. unbind clears the
 * activity's fields, detaches the three listeners, and throws if called a second time.
 */
package com.galdatro.passenger.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class EndActivity_ViewBinding implements Unbinder {
  private EndActivity target;

  private View viewLeftText;

  private View viewCallDriver;

  private View viewCall;

  @UiThread
  public EndActivity_ViewBinding(final EndActivity target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftText'", TextView.class);
    // left_text is looked up only for its click listener; the activity's leftText field is the
    // separate left_tv view.
    view = Utils.findRequiredView(source, R.id.left_text, "method 'onClick'");
    viewLeftText = view;
    view.setOnClickListener(new EndBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.call_driver, "method 'onClick'");
    viewCallDriver = view;
    view.setOnClickListener(new EndCallDriverClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mCall, "method 'onClick'");
    viewCall = view;
    view.setOnClickListener(new EndServiceCallClickListener(this, target));
    // These nine views must stay in the same order that fillViews reads them, by index 0 to 8.
    target.list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_region_code, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EndActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.leftText = null;
    target.list = null;

    // Removing the listeners stops any further clicks from reaching the activity after unbind.
    viewLeftText.setOnClickListener(null);
    viewLeftText = null;
    viewCallDriver.setOnClickListener(null);
    viewCallDriver = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
