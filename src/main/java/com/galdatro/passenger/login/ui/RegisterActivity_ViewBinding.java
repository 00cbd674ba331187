/*
 * Connects RegisterActivity to its layout. It fills the send field, sets click listeners on six
 * views and keeps each of them for unbind. It also builds the ordered field and button lists the
 * activity reads by index. unbind clears the activity's fields and detaches every listener, and
 * throws IllegalStateException if called twice.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View sendView;

  private View backView;

  private View agreementView;

  private View okView;

  private View userAgreementView;

  private View serviceView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The send view is both a field on the activity and a click target, so it is cast and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.sms_send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.sms_send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new RegisterSendCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.activity_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new RegisterBackClickListener(this, target));
    // The listener is set on the agreement layout, while the agreement button is only bound into
    // registerButtons.
    view = Utils.findRequiredView(source, R.id.register_agreement_layout, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new RegisterAgreeClickListener(this, target));
    // The submit view is looked up here for its listener and again below as index 1 of
    // registerButtons; both use the same id.
    view = Utils.findRequiredView(source, R.id.register_ok_btn, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new RegisterOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new RegisterUserAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new RegisterPrivacyClickListener(this, target));
    // Order sets the indices RegisterActivity reads: phone 0, password 1, SMS code 2.
    target.registerFields = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sms_phone, "field 'registerFields'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.register_pw_et, "field 'registerFields'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.sms_sms, "field 'registerFields'", EditText.class));
    // Agreement button at 0, submit button at 1.
    target.registerButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.register_agreement_btn, "field 'registerButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.register_ok_btn, "field 'registerButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.registerFields = null;
    target.registerButtons = null;

    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    okView.setOnClickListener(null);
    okView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
