/*
 * Connects SpecialCarServiceFragment to its inflated layout. The constructor looks up each
 * required view, stores the two CardViews and the tab title and underline lists in the fragment's
 * fields, and attaches one debouncing listener per clickable view, each forwarding to onck. The
 * clickable views are kept in fields so that unbind can detach their listeners and clear the
 * references to the fragment.
 */
package com.galdatro.passenger.main.specialcarservice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class SpecialCarServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SpecialCarServiceFragment target;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View imageView;

  private View closeView;

  private View phoneView;

  private View mapView;

  private View orderImageView;

  @UiThread
  public SpecialCarServiceFragment_ViewBinding(final SpecialCarServiceFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException when an id is missing from the layout,
    // naming the field or method in the message. The AsType variant also fails when the view is of
    // the wrong class.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.CardView, "field 'cardView'", CardView.class);
    target.noOrderCardView = Utils.findRequiredViewAsType(source, R.id.noOrderCardView2, "field 'noOrderCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ttab1, "method 'onck'");
    tab1View = view;
    view.setOnClickListener(new ImmediateTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ttab2, "method 'onck'");
    tab2View = view;
    view.setOnClickListener(new SubscribeTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ttab3, "method 'onck'");
    tab3View = view;
    view.setOnClickListener(new DevelopingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onck'");
    imageView = view;
    view.setOnClickListener(new MainMenuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.closeTv, "method 'onck'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.phone2, "method 'onck'");
    phoneView = view;
    view.setOnClickListener(new DialClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.Map, "method 'onck'");
    mapView = view;
    view.setOnClickListener(new MapClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.orderImage, "method 'onck'");
    orderImageView = view;
    view.setOnClickListener(new OrderClickListener(this, target));
    // ttab1 to ttab3 are both click targets above and members of tabTitles. List positions 0 to 2
    // are the tab indices that selectTab and resetTabs use.
    target.tabTitles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ttab1, "field 'tabTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ttab2, "field 'tabTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ttab3, "field 'tabTitles'", TextView.class));
    target.tabUnderlines = Utils.listOf(
        Utils.findRequiredView(source, R.id.v1, "field 'tabUnderlines'"), 
        Utils.findRequiredView(source, R.id.v2, "field 'tabUnderlines'"), 
        Utils.findRequiredView(source, R.id.v3, "field 'tabUnderlines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCarServiceFragment target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.noOrderCardView = null;
    target.tabTitles = null;
    target.tabUnderlines = null;

    // Listeners are removed before the fields are nulled, so the views no longer hold listeners
    // that point at the fragment.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    imageView.setOnClickListener(null);
    imageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    orderImageView.setOnClickListener(null);
    orderImageView = null;
  }
}
