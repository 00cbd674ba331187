/*
 * Connects PersonalActivity to its layout. The constructor gives p_cancle and p_change click
 * listeners built with this binding and the activity, and builds listText from four required
 * TextViews in the order p_icon, user_gender, user_age, user_work, which onCacheLoaded indexes 0
 * to 3. unbind removes both listeners and clears listText, and throws if it is called a second
 * time.
 */
package com.galdatro.passenger.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a repeated unbind is detected.
   */
  private PersonalActivity target;

  private View cancelView;

  private View changeView;

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // A missing required id throws at bind time with a message naming the method.
    view = Utils.findRequiredView(source, R.id.p_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new PersonalBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.p_change, "method 'onClick'");
    changeView = view;
    view.setOnClickListener(new PersonalEditClickListener(this, target));
    // The argument order fixes the listText indexes used by onCacheLoaded.
    target.listText = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.p_icon, "field 'listText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'listText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_age, "field 'listText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_work, "field 'listText'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
