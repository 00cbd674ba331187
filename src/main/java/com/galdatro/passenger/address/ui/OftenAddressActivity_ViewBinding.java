/*
 * Binds OftenAddressActivity's refresh layout and address list into its fields and wires the
 * title's left button to a click listener. unbind clears those fields and detaches the listener,
 * and a second call throws because target is already null.
 */
package com.galdatro.passenger.address.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OftenAddressActivity_ViewBinding implements Unbinder {
    private OftenAddressActivity target;

    private View backClick;

    @UiThread
    public OftenAddressActivity_ViewBinding(final OftenAddressActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh,
                "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.pRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_p,
                "field 'pRecyclerView'", RecyclerView.class);

        // The button is only a click target; its view is kept so unbind can remove the listener.
        View backView = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
        backClick = backView;
        backView.setOnClickListener(new OftenAddressBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        OftenAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.pRecyclerView = null;

        backClick.setOnClickListener(null);
        backClick = null;
    }
}
