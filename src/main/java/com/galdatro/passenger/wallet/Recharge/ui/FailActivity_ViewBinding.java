/*
 * Connects FailActivity to its layout: the constructor looks up the back and close views under
 * source and gives each its own debounced listener, keeping the views so unbind can detach them.
 * unbind may run once; a second call throws because target is already null.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class FailActivity_ViewBinding implements Unbinder {
  private FailActivity target;

  private View backView;

  private View closeView;

  @UiThread
  public FailActivity_ViewBinding(FailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, naming the bound
    // method in its message.
    view = Utils.findRequiredView(source, R.id.tv_rss_come_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new FailActivityBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_issue_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new FailActivityCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
