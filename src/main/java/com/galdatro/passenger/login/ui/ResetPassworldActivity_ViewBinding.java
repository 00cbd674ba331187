/*
 * Binds ResetPassworldActivity to its layout. The constructor finds views in source by id, stores
 * the determine button and a two-element passwordFields list on the target, and gives the
 * determine and tu views debounced listeners that both call onClickResetPass. unbind undoes this.
 */
package com.galdatro.passenger.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galdatro.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResetPassworldActivity_ViewBinding implements Unbinder {
  private ResetPassworldActivity target;

  private View determineView;

  private View tuView;

  @UiThread
  public ResetPassworldActivity_ViewBinding(ResetPassworldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClickResetPass'");
    target.determine = Utils.castView(view, R.id.determine, "field 'determine'", Button.class);
    determineView = view;
    view.setOnClickListener(new ResetPasswordConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tu, "method 'onClickResetPass'");
    tuView = view;
    view.setOnClickListener(new ResetPasswordBackClickListener(this, target));
    // List order sets the indices: reEt is 0 and neEt is 1, as ResetPasswordTextWatcher reads
    // them.
    target.passwordFields = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.reEt, "field 'passwordFields'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.neEt, "field 'passwordFields'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassworldActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.determine = null;
    target.passwordFields = null;

    // Detaching the listeners drops their references to the activity.
    determineView.setOnClickListener(null);
    determineView = null;
    tuView.setOnClickListener(null);
    tuView = null;
  }
}
