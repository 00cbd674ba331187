/*
 * Wires the activity's select button to its onClick through a debounced listener, and undoes that
 * wiring in unbind.
 */
package com.galdatro.passenger.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class SelectCityActivity_ViewBinding implements  Unbinder{
    private SelectCityActivity target;

    private View clickView;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;
        View view;
        // Throws if the layout lacks selectBtn, and the text names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.selectBtn, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new SelectCityClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is nulled here, a second unbind reaches the throw above.
        this.target = null;
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
