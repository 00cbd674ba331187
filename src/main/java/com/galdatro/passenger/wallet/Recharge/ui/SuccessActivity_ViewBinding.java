/*
 * Binds SuccessActivity's back view and confirm button to debounced listeners that both call
 * clearSuccess, keeping references to the two views so unbind can remove the listeners and drop
 * them. The target field doubles as the bound flag: unbind nulls it, and a repeated unbind throws
 * IllegalStateException instead of touching already-cleared views.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View backView;

  private View sureView;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_rss_come_back, "method 'clearSuccess'");
    backView = view;
    view.setOnClickListener(new SuccessActivityCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel_issue_btn_sure, "method 'clearSuccess'");
    sureView = view;
    view.setOnClickListener(new SuccessActivityDoneClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
