/*
 * Binds ArriveActivity's five text fields and its pay button to views in source, and sends clicks
 * on the pay and back views to onClick through debounced listeners that drop rapid repeat clicks.
 * unbind clears the fields and the listeners, and a second call throws.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class ArriveActivity_ViewBinding implements Unbinder {
  private ArriveActivity target;

  private View viewPay;

  private View viewBack;

  @UiThread
  public ArriveActivity_ViewBinding(ArriveActivity target, View source) {
    this.target = target;

    View view;
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.orderArrive = Utils.findRequiredViewAsType(source, R.id.order_arrive, "field 'orderArrive'", TextView.class);
    target.orderPayment = Utils.findRequiredViewAsType(source, R.id.order_payment, "field 'orderPayment'", TextView.class);
    target.orderAmountView = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmountView'", TextView.class);
    target.realPayAmountView = Utils.findRequiredViewAsType(source, R.id.real_pay_amount, "field 'realPayAmountView'", TextView.class);
    // Lookup and cast are separate because this view is both a field and a click target; the
    // description text is what the error names if the view is missing.
    view = Utils.findRequiredView(source, R.id.button_pay, "field 'payButton' and method 'onClick'");
    target.payButton = Utils.castView(view, R.id.button_pay, "field 'payButton'", Button.class);
    // The clickable views are kept so that unbind can remove their listeners.
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ArriveActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTitle = null;
    target.orderArrive = null;
    target.orderPayment = null;
    target.orderAmountView = null;
    target.realPayAmountView = null;
    target.payButton = null;

    // Removing the listeners drops the inner classes' hold on the activity.
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
