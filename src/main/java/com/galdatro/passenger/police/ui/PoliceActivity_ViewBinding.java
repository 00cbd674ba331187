/*
 * Binds PoliceActivity's address label and its two buttons, and clears them on unbind. Both
 * buttons get debounced listeners that call the activity's bao, which switches on the view id.
 */
package com.galdatro.passenger.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class PoliceActivity_ViewBinding implements Unbinder {
    private PoliceActivity target;
    // 取消
    private View cancelView;
    // 报警
    private View alarmView;

    @UiThread
    public PoliceActivity_ViewBinding(PoliceActivity target, View source) {
        this.target = target;
        // findRequiredView throws if an id is missing from the layout, naming the field or method
        // in its message.
        target.currentAddressView = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'currentAddressView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancle_police, "method 'bao'");
        cancelView = view;
        // Both listeners call the same bao method; the view passed in selects cancel or alarm.
        view.setOnClickListener(new PoliceCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_police, "method 'bao'");
        alarmView = view;
        view.setOnClickListener(new PoliceAlarmClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        PoliceActivity target = this.target;
        // A second unbind throws instead of clearing again, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.currentAddressView = null;
        // Listeners are removed before the references are dropped, so a later click cannot reach
        // the released activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        alarmView.setOnClickListener(null);
        alarmView = null;
    }
}
