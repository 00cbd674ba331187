/*
 * Assigns ConfirmActivity's money text, confirm layout, title, main card view and two ordered
 * lists of text views from source. Five clickable views, the back view and four others, all call
 * onClickSub through debounced listeners, so that method has to tell the clicks apart by view id.
 * unbind nulls every field, removes each listener and throws if it is called twice.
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

public class ConfirmActivity_ViewBinding implements Unbinder {
  private ConfirmActivity target;

  private View viewBack;

  private View viewServiceCall;

  private View viewLocation;

  private View viewSafety;

  private View viewConfirm;

  @UiThread
  public ConfirmActivity_ViewBinding(ConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.confirms = Utils.findRequiredViewAsType(source, R.id.confirms, "field 'confirms'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // The main_view id is bound to the field named view, which is distinct from the local variable
    // view used for the clickables.
    target.view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'view'", CardView.class);
    // The description string names the method so that a missing view produces a readable error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickSub'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSub(p0);
      }
    });
    // This listener and the three that follow are identical apart from the view; the view id alone
    // says which control was pressed.
    view = Utils.findRequiredView(source, R.id.confirm_daijia, "method 'onClickSub'");
    viewServiceCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSub(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_dian, "method 'onClickSub'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSub(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_dianli, "method 'onClickSub'");
    viewSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSub(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickSub'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSub(p0);
      }
    });
    // listOf keeps the argument order, so index 0 is list_0 and index 1 is list_1.
    target.list = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.list_0, "field 'list'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.list_1, "field 'list'", TextView.class));
    // There are three entries, indexed 0 to 2 in the order of list_0_order, list_1_order and
    // list_2_order.
    target.listOrder = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.list_0_order, "field 'listOrder'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.list_1_order, "field 'listOrder'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.list_2_order, "field 'listOrder'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfirmActivity target = this.target;
    // Unbinding twice throws, because target has already been nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.confirms = null;
    target.title = null;
    target.view = null;
    target.list = null;
    target.listOrder = null;

    // Every listener set in the constructor is removed here, which matters when a view outlives
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewServiceCall.setOnClickListener(null);
    viewServiceCall = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSafety.setOnClickListener(null);
    viewSafety = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
