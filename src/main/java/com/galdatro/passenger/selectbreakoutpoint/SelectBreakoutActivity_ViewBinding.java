/*
 * Connects SelectBreakoutActivity's fields to views found in the given source view. It attaches
 * click listeners to the breakout city button and, when the layout has one, to the back view, and
 * unbind undoes both steps.
 */
package com.galdatro.passenger.selectbreakoutpoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.widget.TitleView;

public class SelectBreakoutActivity_ViewBinding implements Unbinder {
  private SelectBreakoutActivity target;

  private View breakoutCityView;

  private View backView;

  @UiThread
  public SelectBreakoutActivity_ViewBinding(final SelectBreakoutActivity target, View source) {
    this.target = target;

    View view;
    target.deliver = Utils.findRequiredViewAsType(source, R.id.deliver, "field 'deliver'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.destNodeCardView = Utils.findRequiredViewAsType(source, R.id.dest_node_card_view, "field 'destNodeCardView'", CardView.class);
    target.pointTitle = Utils.findRequiredViewAsType(source, R.id.titles, "field 'pointTitle'", TextView.class);
    target.snippet = Utils.findRequiredViewAsType(source, R.id.snippet, "field 'snippet'", TextView.class);
    // The breakout city view is required and is kept in breakoutCityView so unbind can detach its
    // listener. Utils.castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_breakout_city, "field 'btnBreakoutCity'");
    target.btnBreakoutCity = Utils.castView(view, R.id.btn_breakout_city, "field 'btnBreakoutCity'", Button.class);
    breakoutCityView = view;
    view.setOnClickListener(new BreakoutCityClickListener(target));
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    // The back view is looked up without the required check, so a layout that lacks it leaves
    // backView null and gets no back listener.
    view = source.findViewById(R.id.back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new BackClickListener(target));
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException. Nulling target first
    // marks the bindings as released before the fields are cleared.
    SelectBreakoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliver = null;
    target.title = null;
    target.destNodeCardView = null;
    target.pointTitle = null;
    target.snippet = null;
    target.btnBreakoutCity = null;
    target.mMainTitle = null;

    breakoutCityView.setOnClickListener(null);
    breakoutCityView = null;
    // backView is set only when the view was found, so it needs this null check, while
    // breakoutCityView does not.
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
