/*
 * Finds the tab layout and pager in PickUpAndDeliverFragment's inflated view and assigns them to
 * its fields. No click listeners are attached. unbind clears both fields and throws if called a
 * second time.
 */
package com.galdatro.passenger.main.specialcarservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PickUpAndDeliverFragment_ViewBinding implements Unbinder {
    private PickUpAndDeliverFragment target;

    @UiThread
    public PickUpAndDeliverFragment_ViewBinding(PickUpAndDeliverFragment target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickUpAndDeliverFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.mViewPager = null;

    }

}
