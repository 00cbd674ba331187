/*
 * Connects the SelectCityActivity layout to the activity. The cRecycler view is looked up and cast
 * into pRecyclerView, and the back view gets a SelectCityClickListener that calls the activity's
 * onClick. unbind nulls the field, detaches the listener and drops the target, so a second call
 * throws. onCreate keeps this object in the base activity's unbinder.
 */
package com.galdatro.passenger.main.intercitybus.ui.selectcity.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View backView;

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.pRecyclerView = Utils.findRequiredViewAsType(source, R.id.cRecycler, "field 'pRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new SelectCityClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
