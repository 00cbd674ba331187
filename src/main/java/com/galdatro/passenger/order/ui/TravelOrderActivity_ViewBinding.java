/*
 * Binds TravelOrderActivity's views from a root view and attaches its click listeners, mixing
 * lookups that must succeed with lookups that may find nothing. Required lookups throw when their
 * id is missing. Optional lookups leave the field null and skip the listener, so one binding class
 * can serve layouts that leave out some views. The listener views are kept in fields so unbind can
 * detach them: unbind nulls every activity field, then removes the listeners, null-checking
 * exactly those views that may have been absent.
 */
package com.galdatro.passenger.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.widget.TitleView;
import com.yzcx.squareprogressbar.SquareProgressView;

public class TravelOrderActivity_ViewBinding implements Unbinder {
  private TravelOrderActivity target;

  /**
   * Each view field below holds a view that received a listener and is kept only so unbind can
   * remove it. The confirmOrder, ordercancel, orderscancel and popcancel views are always set
   * after construction; the rest may stay null.
   */
  private View viewConfirmOrder;

  private View viewOpr;

  private View viewOrderCancel;

  private View viewOrdersCancel;

  private View viewCancelOrder;

  private View viewPopCancel;

  private View viewLeftText;

  private View viewAppointment;

  private View viewInstant;

  private View viewAirport;

  private View viewDispatch;

  private View viewNowEffect;

  private View viewSelect;

  private View viewSearch;

  private View viewHigh;

  private View viewNow;

  @UiThread
  public TravelOrderActivity_ViewBinding(final TravelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is not in the inflated layout, so the activity must
    // null-check these fields before using them.
    target.travelTimeView = Utils.findOptionalViewAsType(source, R.id.travel_time_view, "field 'travelTimeView'", TextView.class);
    target.passengerNameView = Utils.findOptionalViewAsType(source, R.id.passenger_name_view, "field 'passengerNameView'", TextView.class);
    target.priceView = Utils.findOptionalViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
    target.confirmDispatchOrderView = Utils.findOptionalViewAsType(source, R.id.confirm_dispatchorder_view, "field 'confirmDispatchOrderView'", RelativeLayout.class);
    target.pCarNumber = Utils.findOptionalViewAsType(source, R.id.p_car_number, "field 'pCarNumber'", TextView.class);
    target.pDriverName = Utils.findOptionalViewAsType(source, R.id.p_driver_name, "field 'pDriverName'", TextView.class);
    target.pCarType = Utils.findOptionalViewAsType(source, R.id.p_car_type, "field 'pCarType'", TextView.class);
    target.pDriverExperience = Utils.findOptionalViewAsType(source, R.id.p_driver_experience, "field 'pDriverExperience'", TextView.class);
    target.receivedOrdersView = Utils.findOptionalViewAsType(source, R.id.received_orders_view, "field 'receivedOrdersView'", TextView.class);
    // The pTitle field is bound to the R.id.mainTitle view, and this lookup is required.
    target.pTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'pTitle'", TextView.class);
    target.order = Utils.findOptionalViewAsType(source, R.id.order, "field 'order'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'view'", CardView.class);
    // The same view serves as both the typed confirmOrder field and the listener target, so one
    // lookup covers both.
    view = Utils.findRequiredView(source, R.id.confirm_order, "field 'confirmOrder'");
    target.confirmOrder = Utils.castView(view, R.id.confirm_order, "field 'confirmOrder'", Button.class);
    viewConfirmOrder = view;
    view.setOnClickListener(new TravelConfirmOrderClickListener(this, target));
    // opr is looked up without the required check. When it is absent, the field is assigned from a
    // null view and no listener is attached.
    view = source.findViewById(R.id.opr);
    target.opr = Utils.castView(view, R.id.opr, "field 'opr'", TextView.class);
    if (view != null) {
      viewOpr = view;
      view.setOnClickListener(new TravelCallDriverClickListener(this, target));
    }
    // rv is assigned straight from findViewById with no missing-id error, so it stays null in
    // layouts without R.id.rv.
    target.rv = source.findViewById(R.id.rv);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
    // ordercancel and orderscancel are separate required views, each with its own listener class.
    view = Utils.findRequiredView(source, R.id.ordercancel, "field 'ordercancel'");
    target.ordercancel = Utils.castView(view, R.id.ordercancel, "field 'ordercancel'", RelativeLayout.class);
    viewOrderCancel = view;
    view.setOnClickListener(new TravelOrderCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.orderscancel, "field 'orderscancel'");
    target.orderscancel = Utils.castView(view, R.id.orderscancel, "field 'orderscancel'", RelativeLayout.class);
    viewOrdersCancel = view;
    view.setOnClickListener(new TravelOrdersCancelClickListener(this, target));
    // cancel_order follows the same optional pattern as opr, unlike the required ordercancel and
    // orderscancel views.
    view = source.findViewById(R.id.cancel_order);
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    if (view != null) {
      viewCancelOrder = view;
      view.setOnClickListener(new TravelCancelOrderClickListener(this, target));
    }
    target.squareProgress = Utils.findRequiredViewAsType(source, R.id.square_progress, "field 'squareProgress'", SquareProgressView.class);
    view = Utils.findRequiredView(source, R.id.popcancel, "field 'popcancel'");
    target.popcancel = Utils.castView(view, R.id.popcancel, "field 'popcancel'", TextView.class);
    viewPopCancel = view;
    view.setOnClickListener(new TravelPopCancelClickListener(this, target));
    // titles, appointmentTime, passenger and timeLoading are optional as well, so these fields may
    // be null in some layouts.
    target.titles = Utils.findOptionalViewAsType(source, R.id.titles, "field 'titles'", LinearLayout.class);
    target.appointmentTime = Utils.findOptionalViewAsType(source, R.id.appointment_time, "field 'appointmentTime'", TextView.class);
    target.passenger = Utils.findOptionalViewAsType(source, R.id.passenger, "field 'passenger'", RelativeLayout.class);
    target.timeLoading = Utils.findOptionalViewAsType(source, R.id.time_loading, "field 'timeLoading'", Chronometer.class);
    // From here on every clickable view is optional: each listener is attached only if
    // findViewById found its view.
    view = source.findViewById(R.id.left_text);
    if (view != null) {
      viewLeftText = view;
      view.setOnClickListener(new TravelBackClickListener(this, target));
    }
    // appointment and instant each get their own listener class, but both views are optional and
    // handled the same way here.
    view = source.findViewById(R.id.appointment);
    if (view != null) {
      viewAppointment = view;
      view.setOnClickListener(new TravelAppointmentClickListener(this, target));
    }
    // The instant and high listeners both forward to the activity's onClickUpper, so that method
    // receives either clicked view and must handle both.
    view = source.findViewById(R.id.instant);
    if (view != null) {
      viewInstant = view;
      view.setOnClickListener(new TravelInstantClickListener(this, target));
    }
    view = source.findViewById(R.id.airport);
    if (view != null) {
      viewAirport = view;
      view.setOnClickListener(new TravelAirportClickListener(this, target));
    }
    view = source.findViewById(R.id.dispatch);
    if (view != null) {
      viewDispatch = view;
      view.setOnClickListener(new TravelDispatchClickListener(this, target));
    }
    view = source.findViewById(R.id.noweffect);
    if (view != null) {
      viewNowEffect = view;
      view.setOnClickListener(new TravelNowEffectClickListener(this, target));
    }
    view = source.findViewById(R.id.select);
    if (view != null) {
      viewSelect = view;
      view.setOnClickListener(new TravelSelectClickListener(this, target));
    }
    view = source.findViewById(R.id.search);
    if (view != null) {
      viewSearch = view;
      view.setOnClickListener(new TravelSearchClickListener(this, target));
    }
    view = source.findViewById(R.id.high);
    if (view != null) {
      viewHigh = view;
      view.setOnClickListener(new TravelHighClickListener(this, target));
    }
    view = source.findViewById(R.id.now);
    if (view != null) {
      viewNow = view;
      view.setOnClickListener(new TravelNowClickListener(this, target));
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelOrderActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed; both steps only drop references and do not
    // depend on each other's order.
    target.travelTimeView = null;
    target.passengerNameView = null;
    target.priceView = null;
    target.confirmDispatchOrderView = null;
    target.pCarNumber = null;
    target.pDriverName = null;
    target.pCarType = null;
    target.pDriverExperience = null;
    target.receivedOrdersView = null;
    target.pTitle = null;
    target.order = null;
    target.title = null;
    target.view = null;
    target.confirmOrder = null;
    target.opr = null;
    target.rv = null;
    target.countdown = null;
    target.ordercancel = null;
    target.orderscancel = null;
    target.cancelOrder = null;
    target.squareProgress = null;
    target.popcancel = null;
    target.titles = null;
    target.appointmentTime = null;
    target.passenger = null;
    target.timeLoading = null;

    // Required listener views need no null check, because construction would have thrown without
    // them; the optional views below are guarded.
    viewConfirmOrder.setOnClickListener(null);
    viewConfirmOrder = null;
    if (viewOpr != null) {
      viewOpr.setOnClickListener(null);
      viewOpr = null;
    }
    viewOrderCancel.setOnClickListener(null);
    viewOrderCancel = null;
    viewOrdersCancel.setOnClickListener(null);
    viewOrdersCancel = null;
    if (viewCancelOrder != null) {
      viewCancelOrder.setOnClickListener(null);
      viewCancelOrder = null;
    }
    viewPopCancel.setOnClickListener(null);
    viewPopCancel = null;
    // The remaining optional views follow the same pattern: each is detached only if the
    // constructor found it.
    if (viewLeftText != null) {
      viewLeftText.setOnClickListener(null);
      viewLeftText = null;
    }
    if (viewAppointment != null) {
      viewAppointment.setOnClickListener(null);
      viewAppointment = null;
    }
    if (viewInstant != null) {
      viewInstant.setOnClickListener(null);
      viewInstant = null;
    }
    if (viewAirport != null) {
      viewAirport.setOnClickListener(null);
      viewAirport = null;
    }
    if (viewDispatch != null) {
      viewDispatch.setOnClickListener(null);
      viewDispatch = null;
    }
    if (viewNowEffect != null) {
      viewNowEffect.setOnClickListener(null);
      viewNowEffect = null;
    }
    if (viewSelect != null) {
      viewSelect.setOnClickListener(null);
      viewSelect = null;
    }
    if (viewSearch != null) {
      viewSearch.setOnClickListener(null);
      viewSearch = null;
    }
    if (viewHigh != null) {
      viewHigh.setOnClickListener(null);
      viewHigh = null;
    }
    if (viewNow != null) {
      viewNow.setOnClickListener(null);
      viewNow = null;
    }
  }
}
