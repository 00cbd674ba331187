/*
 * Connects AddrenActivity to its layout. The cancel and confirm buttons each get a debouncing
 * listener that forwards to onClickRight, and the name and phone EditTexts are collected into
 * contactFields. unbind reverses all of this and can run only once; a second call throws
 * IllegalStateException.
 */
package com.galdatro.passenger.contacts.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class AddrenActivity_ViewBinding implements Unbinder {

    private AddrenActivity target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public AddrenActivity_ViewBinding(final AddrenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and its error message
        // includes the description string.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickRight'");
        cancelView = view;
        view.setOnClickListener(new AddrenCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClickRight'");
        confirmView = view;
        view.setOnClickListener(new AddrenConfirmClickListener(this, target));

        // The list order sets the indexes the activity relies on: 0 is the name field and 1 is the
        // phone field.
        target.contactFields = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.name_search, "field 'contactFields'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.tel_search, "field 'contactFields'", EditText.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddrenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call hit the check above.
        this.target = null;

        target.contactFields = null;

        // The listeners hold the activity, so they are removed from the views and the view
        // references are dropped.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
