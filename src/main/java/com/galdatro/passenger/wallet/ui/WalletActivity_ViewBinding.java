package com.galdatro.passenger.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.suke.widget.SwitchButton;

/**
 * Assigns WalletActivity's view fields and click listeners from source; unbind undoes both.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View view2131297195;

  private View view2131297233;

  private View view2131297234;

  private View view2131297224;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has the wrong type, and the error names
    // the field or method.
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131297195 = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    view2131297233 = view;
    view.setOnClickListener(new RechargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_secondary, "method 'onClick'");
    view2131297234 = view;
    view.setOnClickListener(new SecondaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_tertiary, "method 'onClick'");
    view2131297224 = view;
    view.setOnClickListener(new TertiaryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletBalance = null;
    target.switchButton = null;

    // Removing the listeners drops their references to the activity, so a view that outlives it
    // does not keep it reachable.
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
  }
}
