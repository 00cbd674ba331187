package com.galdatro.passenger.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

/**
 * Connects ServeryActivity to its views. The constructor fills webView and title, then attaches a
 * debounced listener to the back view that calls onClick. unbind reverses these steps so the
 * activity keeps no references to the views.
 */
public class ServeryActivity_ViewBinding implements Unbinder {
  private ServeryActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View backView;

  @UiThread
  public ServeryActivity_ViewBinding(final ServeryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted name appears in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.index, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new ServeryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeryActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an exception further down still leaves the binding marked as
    // released.
    this.target = null;

    target.webView = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
