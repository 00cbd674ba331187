/*
 * Attaches WalletActivity's views and click handlers to a source view and detaches them in unbind.
 * The constructor fills the activity's balance text and switch fields, then finds each of the four
 * buttons, keeps a reference to it and installs a debouncing listener that calls the activity's
 * onClick. unbind nulls the activity fields and removes every listener. It can run only once,
 * because a second call finds target null and throws.
 */
package com.galdatro.passenger.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.suke.widget.SwitchButton;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private WalletActivity target;

  private View backView;

  private View rechargeView;

  private View secondaryView;

  private View tertiaryView;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // The button is kept so unbind can remove its listener without searching the layout again.
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new RechargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_secondary, "method 'onClick'");
    secondaryView = view;
    view.setOnClickListener(new SecondaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_tertiary, "method 'onClick'");
    tertiaryView = view;
    view.setOnClickListener(new TertiaryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other clearing, so a repeated or overlapping call hits the guard
    // above.
    this.target = null;

    target.tvWalletBalance = null;
    target.switchButton = null;

    backView.setOnClickListener(null);
    backView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
    tertiaryView.setOnClickListener(null);
    tertiaryView = null;
  }
}
