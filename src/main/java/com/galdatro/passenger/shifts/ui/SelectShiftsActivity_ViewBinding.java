/*
 * Connects SelectShiftsActivity's annotated fields and click handlers to its views, and undoes
 * that connection. The constructor looks up each required view, assigns the four fields and
 * installs debounced listeners on the back and calendar views; unbind clears all of them.
 */
package com.galdatro.passenger.shifts.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectShiftsActivity_ViewBinding implements Unbinder {
    private SelectShiftsActivity target;

    private View calendarSelectView;
    private View backView;

    @UiThread
    public SelectShiftsActivity_ViewBinding(SelectShiftsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type; the quoted text
        // names the field or method in that error.
        target.pRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_shifts_list, "field 'pRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.timeRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_time_listview, "field 'timeRecyclerView'", RecyclerView.class);
        target.shiftsTitle = Utils.findRequiredViewAsType(source, R.id.shift_title, "field 'shiftsTitle'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // The two views are kept so that unbind can detach their listeners.
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_calendar_select, "method 'onClick'");
        calendarSelectView = view;
        view.setOnClickListener(new CalendarClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectShiftsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pRecyclerView = null;
        target.refreshLayout = null;
        target.timeRecyclerView = null;
        target.shiftsTitle = null;

        // Detaching the listeners leaves the views with no reference to the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
        calendarSelectView.setOnClickListener(null);
        calendarSelectView = null;
    }
}
