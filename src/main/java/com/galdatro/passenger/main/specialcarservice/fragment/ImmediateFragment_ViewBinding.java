/*
 * Binds ImmediateFragment's views from its inflated layout. It finds the start and end TextViews,
 * stores them in the fragment's fields, and attaches click listeners on the end view and the
 * add-start view that forward to onClickAddress. unbind reverses all of this and may be called
 * only once.
 */
package com.galdatro.passenger.main.specialcarservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class ImmediateFragment_ViewBinding implements Unbinder {
    private ImmediateFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View destinationView;
    private View addStartView;

    @UiThread
    public ImmediateFragment_ViewBinding(final ImmediateFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the view is missing or has the
        // wrong type.
        target.address = Utils.findRequiredViewAsType(source, R.id.start, "field 'address'", TextView.class);
        // The end view is both a field and a click target, so it is found once, cast, and reused
        // for the listener.
        view = Utils.findRequiredView(source, R.id.end, "field 'destination' and method 'onClickAddress'");
        target.destination = Utils.castView(view, R.id.end, "field 'destination'", TextView.class);
        destinationView = view;
        view.setOnClickListener(new DestinationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.add_start, "method 'onClickAddress'");
        addStartView = view;
        view.setOnClickListener(new AddressClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ImmediateFragment target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address = null;
        target.destination = null;

        destinationView.setOnClickListener(null);
        destinationView = null;
        addStartView.setOnClickListener(null);
        addStartView = null;

    }

}
