/*
 * Binds MadifyadrActivity's two address TextViews and attaches debounced listeners to the back,
 * home address and company address views, each of which forwards to onClick. unbind clears the
 * fields and detaches all three listeners.
 */
package com.galdatro.passenger.setting.madifyaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class MadifyadrActivity_ViewBinding implements Unbinder {
  private MadifyadrActivity target;

  private View backView;

  private View homeAddressView;

  private View companyAddressView;

  @UiThread
  public MadifyadrActivity_ViewBinding(final MadifyadrActivity target, View source) {
    this.target = target;

    View view;
    target.madify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'madify'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    // All three click views are required here, so each view field is non-null after construction
    // and unbind can detach them without null checks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new MadifyBackClickListener(target));
    view = Utils.findRequiredView(source, R.id.home_address, "method 'onClick'");
    homeAddressView = view;
    view.setOnClickListener(new HomeAddressClickListener(target));
    view = Utils.findRequiredView(source, R.id.company_address, "method 'onClick'");
    companyAddressView = view;
    view.setOnClickListener(new CompanyAddressClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MadifyadrActivity target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.madify = null;
    target.company = null;

    backView.setOnClickListener(null);
    backView = null;
    homeAddressView.setOnClickListener(null);
    homeAddressView = null;
    companyAddressView.setOnClickListener(null);
    companyAddressView = null;
  }
}
