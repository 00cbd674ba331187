/*
 * Connects PassengerActivity to its layout. The constructor finds each required view, stores it
 * into the activity's fields and attaches the click listeners, and unbind undoes all of this once.
 * Views and listeners are released so the layout no longer reaches the activity.
 */
package com.galdatro.passenger.passenger.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class PassengerActivity_ViewBinding implements Unbinder {
  private PassengerActivity target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public PassengerActivity_ViewBinding(final PassengerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field or method in
    // its message.
    target.pRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_passenger_recycler, "field 'pRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_passenger_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.order_passenger_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    // Name comes first and phone second, matching the get(0) and get(1) reads in onClick.
    target.pEditText = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.order_passenger_name, "field 'pEditText'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.order_passenger_phone, "field 'pEditText'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pRecyclerView = null;
    target.pEditText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
