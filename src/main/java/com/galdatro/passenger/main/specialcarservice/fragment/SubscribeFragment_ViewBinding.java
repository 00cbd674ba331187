/*
 * Binds SubscribeFragment's time, start and end TextViews. It attaches click listeners on the
 * time, end and add-start views, each forwarding to input, which acts on the view's id. The three
 * clickable views are kept so unbind can remove their listeners. unbind also nulls the fields and
 * throws if called again.
 */
package com.galdatro.passenger.main.specialcarservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class SubscribeFragment_ViewBinding implements Unbinder {
    private SubscribeFragment target;
    private View addStartView;
    private View endPointView;
    private View selectTimeView;

    @UiThread
    public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
        this.target = target;
        View view;
        // The time view is both a field and a click target, so it is found once and cast.
        view = Utils.findRequiredView(source, R.id.time, "field 'selectTime' and method 'input'");
        target.selectTime = Utils.castView(view, R.id.time, "field 'selectTime'", TextView.class);
        selectTimeView = view;
        view.setOnClickListener(new SelectTimeClickListener(this, target));
        // The start TextView is only a field; clicks for the start go to the separate add-start
        // view bound below.
        target.startPoint = Utils.findRequiredViewAsType(source, R.id.start, "field 'startPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.end, "field 'endPoint' and method 'input'");
        target.endPoint = Utils.castView(view, R.id.end, "field 'endPoint'", TextView.class);
        endPointView = view;
        view.setOnClickListener(new EndPointClickListener(this, target));
        // add-start has no field; it is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.add_start, "method 'input'");
        addStartView = view;
        view.setOnClickListener(new StartPointClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeFragment target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectTime = null;
        target.startPoint = null;
        target.endPoint = null;

        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        endPointView.setOnClickListener(null);
        endPointView = null;
        addStartView.setOnClickListener(null);
        addStartView = null;

    }

}
