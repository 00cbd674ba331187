/*
 * Connects LoginActivity to its layout. It sets click listeners on the back, login, register and
 * forgot-password views, keeps each view so unbind can remove its listener, and builds the list of
 * the two input fields. unbind may run once; a second call throws IllegalStateException.
 */
package com.galdatro.passenger.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View backView;

  private View loginView;

  private View registerView;

  private View forgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method that needed the view. It appears in the
    // error findRequiredView raises when the id is absent.
    view = Utils.findRequiredView(source, R.id.activity_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new LoginBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.forgetPassword, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new LoginForgetPasswordClickListener(this, target));
    // The phone field must come first and the password field second, since LoginActivity reads
    // them by index.
    target.loginFields = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.activity_phoneNumberEditText, "field 'loginFields'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_passwordEditText, "field 'loginFields'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field list is cleared on the activity; the clickable views have no activity fields
    // and are released below.
    target.loginFields = null;

    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
