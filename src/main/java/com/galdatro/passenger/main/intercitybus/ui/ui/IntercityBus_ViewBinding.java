/*
 * Wires the IntercityBus layout into the fragment's view fields and click handling. The
 * constructor looks up each required view, failing with the given description if it is missing,
 * and casts it into the matching field. Nine views also get a listener built from this binding and
 * the fragment, and those views are held in private fields. unbind clears the eleven fragment
 * fields, detaches the nine listeners and drops the target, so a second call throws.
 * ButterKnife.bind in onCreateView builds it, and onDestroyView calls unbind.
 */
package com.galdatro.passenger.main.intercitybus.ui.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class IntercityBus_ViewBinding implements Unbinder {
  private IntercityBus target;

  /**
   * Views with listeners are kept here, so unbind can detach them even though the fragment fields
   * have already been nulled.
   */
  private View breakoutView;

  private View carpoolingView;

  private View charteredcarView;

  private View selectTimeView;

  private View cardViewView;

  private View drawerView;

  private View mapView;

  private View dialPhoneView;

  private View boardingView;

  @UiThread
  public IntercityBus_ViewBinding(final IntercityBus target, View source) {
    this.target = target;

    // Reused for each clickable lookup; it is then copied into both the fragment field and the
    // held view.
    View view;
    target.boardingpoint = Utils.findRequiredViewAsType(source, R.id.boardingpoint, "field 'boardingpoint'", TextView.class);
    // breakout is both a field and a click target, so a single lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.breakout, "field 'breakout' and method 'xuanze'");
    target.breakout = Utils.castView(view, R.id.breakout, "field 'breakout'", LinearLayout.class);
    breakoutView = view;
    view.setOnClickListener(new BreakoutClickListener(this, target));
    target.breakoutpoints = Utils.findRequiredViewAsType(source, R.id.breakoutpoint, "field 'breakoutpoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carpooling, "field 'carpooling' and method 'xuanze'");
    target.carpooling = Utils.castView(view, R.id.carpooling, "field 'carpooling'", TextView.class);
    carpoolingView = view;
    view.setOnClickListener(new CarpoolingClickListener(this, target));
    // carpoolIndicator is a plain View, so no cast is needed.
    target.carpoolIndicator = Utils.findRequiredView(source, R.id.carpool_indicator, "field 'carpoolIndicator'");
    view = Utils.findRequiredView(source, R.id.charteredcar, "field 'charteredcar' and method 'xuanze'");
    target.charteredcar = Utils.castView(view, R.id.charteredcar, "field 'charteredcar'", TextView.class);
    charteredcarView = view;
    view.setOnClickListener(new CharteredCarClickListener(this, target));
    target.charterIndicatorLeft = Utils.findRequiredView(source, R.id.charter_indicator_left, "field 'charterIndicatorLeft'");
    view = Utils.findRequiredView(source, R.id.select_time, "field 'selectTime' and method 'xuanze'");
    target.selectTime = Utils.castView(view, R.id.select_time, "field 'selectTime'", RelativeLayout.class);
    selectTimeView = view;
    view.setOnClickListener(new SelectTimeClickListener(this, target));
    target.selectTimes = Utils.findRequiredViewAsType(source, R.id.xuanzeShijian, "field 'selectTimes'", TextView.class);
    target.charterIndicatorRight = Utils.findRequiredView(source, R.id.charter_indicator_right, "field 'charterIndicatorRight'");
    view = Utils.findRequiredView(source, R.id.inProgressOrder, "field 'cardView' and method 'xuanze'");
    target.cardView = Utils.castView(view, R.id.inProgressOrder, "field 'cardView'", CardView.class);
    cardViewView = view;
    view.setOnClickListener(new InProgressOrderClickListener(this, target));
    // drawer, map, dialPhone and boarding have no fragment field; only the held view and its
    // listener exist.
    view = Utils.findRequiredView(source, R.id.drawer, "method 'xuanze'");
    drawerView = view;
    view.setOnClickListener(new DrawerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.map, "method 'xuanze'");
    mapView = view;
    view.setOnClickListener(new MapClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dialPhone, "method 'xuanze'");
    dialPhoneView = view;
    view.setOnClickListener(new DialPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.boarding, "method 'xuanze'");
    boardingView = view;
    view.setOnClickListener(new BoardingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IntercityBus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails the check above before touching any
    // view.
    this.target = null;

    target.boardingpoint = null;
    target.breakout = null;
    target.breakoutpoints = null;
    target.carpooling = null;
    target.carpoolIndicator = null;
    target.charteredcar = null;
    target.charterIndicatorLeft = null;
    target.selectTime = null;
    target.selectTimes = null;
    target.charterIndicatorRight = null;
    target.cardView = null;

    // Every listener is detached so the views no longer reference this binding or the fragment.
    breakoutView.setOnClickListener(null);
    breakoutView = null;
    carpoolingView.setOnClickListener(null);
    carpoolingView = null;
    charteredcarView.setOnClickListener(null);
    charteredcarView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    cardViewView.setOnClickListener(null);
    cardViewView = null;
    drawerView.setOnClickListener(null);
    drawerView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    dialPhoneView.setOnClickListener(null);
    dialPhoneView = null;
    boardingView.setOnClickListener(null);
    boardingView = null;
  }
}
