/*
 * Connects ForgetPasswordActivity to its layout. It looks up each required view, fills the
 * activity's fields and sets a click listener on the send, reset and back views. It keeps those
 * views so unbind can detach the listeners and clear the fields. Construction must run after the
 * layout is set, and unbind may run only once.
 */
package com.galdatro.passenger.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View sendView;

  private View resetView;

  private View backView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string when the id is missing from the layout,
    // so a renamed id breaks at bind time.
    view = Utils.findRequiredView(source, R.id.sms_send, "field 'send' and method 'onClickReset'");
    target.send = Utils.castView(view, R.id.sms_send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new ForgetPasswordSendCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_forget_password_reset, "field 'reset' and method 'onClickReset'");
    target.reset = Utils.castView(view, R.id.layout_forget_password_reset, "field 'reset'", Button.class);
    resetView = view;
    view.setOnClickListener(new ForgetPasswordResetClickListener(this, target));
    // The back view is kept only for its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.activity_back, "method 'onClickReset'");
    backView = view;
    view.setOnClickListener(new ForgetPasswordBackClickListener(this, target));
    // Argument order fixes the list indices: phone at 0, SMS code at 1.
    target.phoneAndCodeFields = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sms_phone, "field 'phoneAndCodeFields'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.sms_sms, "field 'phoneAndCodeFields'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.reset = null;
    target.phoneAndCodeFields = null;

    sendView.setOnClickListener(null);
    sendView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
