/*
 * Wires RechargeActivity to its layout by assigning its three annotated view fields and attaching
 * debounced click listeners to the input field and back view. The activity reads rbWalletSelect
 * and etWalletInput in onCreate right after binding, so this constructor must fill them first.
 * unbind clears fields and listeners once; a second call throws.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.widget.RadioGroup;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View inputView;

  private View backView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.rgWalletSelectnumber = Utils.findRequiredViewAsType(source, R.id.rg_wallet_selectnumber, "field 'rgWalletSelectnumber'", RadioGroup.class);
    // The input view is looked up once and serves both as the etWalletInput field and as a click
    // target, so its description names both; castView then throws if it is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_wallet_input, "field 'etWalletInput' and method 'onClick'");
    target.etWalletInput = Utils.castView(view, R.id.et_wallet_input, "field 'etWalletInput'", EditText.class);
    inputView = view;
    view.setOnClickListener(new RechargeActivityInputClickListener(this, target));
    target.rbWalletSelect = Utils.findRequiredViewAsType(source, R.id.rb_wallet_select, "field 'rbWalletSelect'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_rss_come_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new RechargeActivityCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first, because the field is nulled before the activity's view
    // fields are cleared through it.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgWalletSelectnumber = null;
    target.etWalletInput = null;
    target.rbWalletSelect = null;

    inputView.setOnClickListener(null);
    inputView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
