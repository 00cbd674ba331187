/*
 * Connects IntercityBusConfirmActivity's annotated fields and its click method to the views under
 * source. The constructor looks up each required view, stores the plain fields on the activity,
 * and attaches one debouncing listener per clickable id, each forwarding to onClickConfirm. It
 * keeps those clickable views so that unbind can later remove their listeners. unbind clears
 * everything once; a second call throws IllegalStateException.
 */
package com.galdatro.passenger.main.intercitybus.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class IntercityBusConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IntercityBusConfirmActivity target;

  /**
   * The six View fields below each hold a clickable view so unbind can detach its listener.
   */
  private View customerServiceView;

  private View locationView;

  private View callView;

  private View deliverView;

  private View firstTabView;

  private View secondTabView;

  @UiThread
  public IntercityBusConfirmActivity_ViewBinding(final IntercityBusConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.cat = Utils.findRequiredViewAsType(source, R.id.cat, "field 'cat'", LinearLayout.class);
    target.peopleLayout = Utils.findRequiredViewAsType(source, R.id.b, "field 'peopleLayout'", RelativeLayout.class);
    // The text names the handler method in the error thrown when R.id.tem is missing.
    view = Utils.findRequiredView(source, R.id.tem, "method 'onClickConfirm'");
    customerServiceView = view;
    view.setOnClickListener(new ConfirmCustomerServiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tem1, "method 'onClickConfirm'");
    locationView = view;
    view.setOnClickListener(new ConfirmLocationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tem2, "method 'onClickConfirm'");
    callView = view;
    view.setOnClickListener(new ConfirmCallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_money, "method 'onClickConfirm'");
    deliverView = view;
    view.setOnClickListener(new ConfirmDeliverClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.list1, "method 'onClickConfirm'");
    firstTabView = view;
    view.setOnClickListener(new ConfirmFirstTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.list2, "method 'onClickConfirm'");
    secondTabView = view;
    view.setOnClickListener(new ConfirmSecondTabClickListener(this, target));
    // The order passed to listOf fixes the list indices that loadOrderInfo relies on.
    target.orderInfoTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.list, "field 'orderInfoTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lists, "field 'orderInfoTexts'", TextView.class));
    // list1 and list2 are bound both as click targets and as the tabs entries.
    target.tabs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.list1, "field 'tabs'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.list2, "field 'tabs'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the activity's fields are still
    // reachable.
    IntercityBusConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cat = null;
    target.peopleLayout = null;
    target.orderInfoTexts = null;
    target.tabs = null;

    // Removing each listener drops its reference to the activity before the view field itself is
    // cleared.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    callView.setOnClickListener(null);
    callView = null;
    deliverView.setOnClickListener(null);
    deliverView = null;
    firstTabView.setOnClickListener(null);
    firstTabView = null;
    secondTabView.setOnClickListener(null);
    secondTabView = null;
  }
}
