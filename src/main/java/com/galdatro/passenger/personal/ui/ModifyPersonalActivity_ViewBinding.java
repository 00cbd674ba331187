/*
 * Connects ModifyPersonalActivity's view fields and click handling to its layout. The constructor
 * finds each required view by id, assigns the five view fields and gives each of six clickable
 * views its own listener built with this binding and the activity. unbind removes those listeners
 * and clears the fields. ButterKnife.bind in onCreate creates this object, and unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.galdatro.passenger.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ModifyPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ModifyPersonalActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View genderView;

  private View workView;

  private View ageView;

  private View cancelView;

  private View iconView;

  private View changeView;

  @UiThread
  public ModifyPersonalActivity_ViewBinding(final ModifyPersonalActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView methods throw IllegalStateException naming the field when the id is
    // missing from the layout, so a layout change fails at bind time.
    target.name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'name'", EditText.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.pn_roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
    // p_gender is both a field and a click target, so the view is looked up once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.p_gender, "field 'pGender' and method 'onClickEdit'");
    target.pGender = Utils.castView(view, R.id.p_gender, "field 'pGender'", TextView.class);
    genderView = view;
    view.setOnClickListener(new ModifyPersonalGenderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.p_work, "field 'pWork' and method 'onClickEdit'");
    target.pWork = Utils.castView(view, R.id.p_work, "field 'pWork'", TextView.class);
    workView = view;
    view.setOnClickListener(new ModifyPersonalWorkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.p_age, "field 'pAge' and method 'onClickEdit'");
    target.pAge = Utils.castView(view, R.id.p_age, "field 'pAge'", TextView.class);
    ageView = view;
    view.setOnClickListener(new ModifyPersonalAgeClickListener(this, target));
    // p_cancle, p_icon and p_change are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.p_cancle, "method 'onClickEdit'");
    cancelView = view;
    view.setOnClickListener(new ModifyPersonalCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.p_icon, "method 'onClickEdit'");
    iconView = view;
    view.setOnClickListener(new ModifyPersonalIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.p_change, "method 'onClickEdit'");
    changeView = view;
    view.setOnClickListener(new ModifyPersonalSaveClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPersonalActivity target = this.target;
    // A second unbind throws instead of clearing already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.roundedImageView = null;
    target.pGender = null;
    target.pWork = null;
    target.pAge = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // finished activity.
    genderView.setOnClickListener(null);
    genderView = null;
    workView.setOnClickListener(null);
    workView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
