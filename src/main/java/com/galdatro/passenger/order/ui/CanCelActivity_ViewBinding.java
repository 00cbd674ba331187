/*
 * Looks up CanCelActivity's views under a root view, stores them in the activity's fields, and
 * attaches a click listener to each of four views, passing each listener this binding and the
 * activity. The four listener views are kept in fields so unbind can detach them. unbind also
 * nulls the activity's fields and may run only once.
 */
package com.galdatro.passenger.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.widget.TitleView;

public class CanCelActivity_ViewBinding implements Unbinder {
  private CanCelActivity target;

  private View viewLeftText;

  private View viewCb;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public CanCelActivity_ViewBinding(final CanCelActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is absent from the layout, and the quoted field or
    // method name appears in the message.
    target.cancels = Utils.findRequiredViewAsType(source, R.id.cancels, "field 'cancels'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'view'", CardView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_text, "method 'onClick'");
    viewLeftText = view;
    view.setOnClickListener(new CanCelBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cb, "method 'onClick'");
    viewCb = view;
    view.setOnClickListener(new CanCelReasonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new CanCelKeepOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new CanCelConfirmClickListener(this, target));
    // List positions follow the argument order: index 0 is r1, index 2 is o1 and index 4 is r3.
    target.list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.r1, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.r2, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.o1, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.o2, "field 'list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.r3, "field 'list'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CanCelActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of touching
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancels = null;
    target.title = null;
    target.view = null;
    target.mainTitle = null;
    target.list = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through their listeners.
    viewLeftText.setOnClickListener(null);
    viewLeftText = null;
    viewCb.setOnClickListener(null);
    viewCb = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
