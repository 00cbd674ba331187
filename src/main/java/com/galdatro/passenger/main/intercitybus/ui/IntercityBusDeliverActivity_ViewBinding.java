/*
 * Attaches debounced click listeners to the four clickable views of IntercityBusDeliverActivity,
 * each forwarding to onClickTemprary, and keeps those views so unbind can remove the listeners.
 * There are no field bindings, so unbind only clears the listeners and its own references.
 */
package com.galdatro.passenger.main.intercitybus.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class IntercityBusDeliverActivity_ViewBinding implements Unbinder {
  private IntercityBusDeliverActivity target;

  private View customerServiceView;

  private View locationView;

  private View callView;

  private View sheetView;

  @UiThread
  public IntercityBusDeliverActivity_ViewBinding(final IntercityBusDeliverActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.im is absent; the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.im, "method 'onClickTemprary'");
    customerServiceView = view;
    view.setOnClickListener(new DeliverCustomerServiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.im2, "method 'onClickTemprary'");
    locationView = view;
    view.setOnClickListener(new DeliverLocationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.im3, "method 'onClickTemprary'");
    callView = view;
    view.setOnClickListener(new DeliverCallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.order, "method 'onClickTemprary'");
    sheetView = view;
    view.setOnClickListener(new DeliverSheetClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops its reference to the activity before the view field is
    // cleared.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    callView.setOnClickListener(null);
    callView = null;
    sheetView.setOnClickListener(null);
    sheetView = null;
  }
}
