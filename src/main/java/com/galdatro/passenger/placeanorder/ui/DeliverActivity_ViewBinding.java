/*
 * Assigns DeliverActivity's deliver layout, title, main card view and a two-item list of text
 * views from source. Five clickable views all call onClickDeliver through debounced listeners, so
 * that method must switch on the view id. unbind nulls the fields, removes each listener and
 * throws on a repeated call.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.widget.TitleView;

public class DeliverActivity_ViewBinding implements Unbinder {
  private DeliverActivity target;

  private View viewBack;

  private View viewServiceCall;

  private View viewLocation;

  private View viewSafety;

  private View viewCancel;

  @UiThread
  public DeliverActivity_ViewBinding(DeliverActivity target, View source) {
    this.target = target;

    View view;
    target.deliver = Utils.findRequiredViewAsType(source, R.id.deliver, "field 'deliver'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // The main_view id is bound to the field view; the local view variable below holds only the
    // current clickable.
    target.view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'view'", CardView.class);
    // The back view shares its handler with the four other clickables; only the id tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickDeliver'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeliver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daijia, "method 'onClickDeliver'");
    viewServiceCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeliver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dian, "method 'onClickDeliver'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeliver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianli, "method 'onClickDeliver'");
    viewSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeliver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manu, "method 'onClickDeliver'");
    // The manu view is the fifth clickable and is kept so unbind can remove its listener.
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeliver(p0);
      }
    });
    // Index 0 is list_0_d and index 1 is list_1_iv_d, in the order given to listOf.
    target.listText = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.list_0_d, "field 'listText'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.list_1_iv_d, "field 'listText'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    DeliverActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliver = null;
    target.title = null;
    target.view = null;
    target.listText = null;

    // The listeners are removed in the order they were set, and each reference is nulled after its
    // listener is removed.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewServiceCall.setOnClickListener(null);
    viewServiceCall = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSafety.setOnClickListener(null);
    viewSafety = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
